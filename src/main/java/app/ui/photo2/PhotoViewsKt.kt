/*
 * One getter returning the HamsikViewPager with id vp_photo, or null.
 */
package app.ui.photo2

import android.view.View
import com.velnono.base.widget.HamsikViewPager
import com.velnono.homemodule.R

inline val View.vp_photo: HamsikViewPager?
    get() = findViewById(R.id.vp_photo)
