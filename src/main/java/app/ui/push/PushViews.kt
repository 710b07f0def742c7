package app.ui.push

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.base.UntypedViewFinder
import com.velnono.tourists.R

/**
 * These getters follow the same pattern: the Activity or Fragment must implement UntypedViewFinder, and
 * rvPush and srlLayout resolve through com.velnono.tourists.R.
 */
inline val Activity.getRvPush: RecyclerView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.rvPush) } as RecyclerView?

inline val Fragment.getRvPush: RecyclerView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.rvPush) } as RecyclerView?

inline val UntypedViewFinder.getRvPush: RecyclerView?
    get() = findViewByIdCached(this, R.id.rvPush) as RecyclerView?


inline val Activity.getSrlLayout: SwipeRefreshLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.srlLayout) } as SwipeRefreshLayout?

inline val Fragment.getSrlLayout: SwipeRefreshLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.srlLayout) } as SwipeRefreshLayout?

inline val UntypedViewFinder.getSrlLayout: SwipeRefreshLayout?
    get() = findViewByIdCached(this, R.id.srlLayout) as SwipeRefreshLayout?
