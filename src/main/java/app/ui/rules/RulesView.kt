package app.ui.rules

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.tourists.R

/**
 * Rules RecyclerView accessors, resolved through the cached view lookup.
 */

inline val Activity.rv_rules get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rv_rules) as RecyclerView?
inline val Fragment.rv_rules get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rv_rules) as RecyclerView?
inline val ViewFinder2.rv_rules get() = findViewByIdCached(this, R.id.rv_rules) as RecyclerView?
