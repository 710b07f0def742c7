package app.ui.photo

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.HamsikViewPager
import com.velnono.homemodule.R

/**
 * Photo ViewPager accessors, resolved through the cached view lookup.
 */

inline val Activity.vp_photo get() = (this as ViewFinder2).findViewByIdCached(this, R.id.vp_photo) as HamsikViewPager?
inline val Fragment.vp_photo get() = (this as ViewFinder2).findViewByIdCached(this, R.id.vp_photo) as HamsikViewPager?
inline val ViewFinder2.vp_photo get() = findViewByIdCached(this, R.id.vp_photo) as HamsikViewPager?
