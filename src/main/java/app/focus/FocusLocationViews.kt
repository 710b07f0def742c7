/*
 * Gives typed access to four views by ids from com.velnono.trace.R, each under three receivers.
 * The Activity and Fragment forms cast the receiver to ViewFinder2 and then make the same findView
 * call as the ViewFinder2 form. A host that doesn't implement ViewFinder2 therefore throws
 * ClassCastException. Each read calls findView again, and nothing is stored here.
 */
package app.focus

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.base.ViewFinder2
import com.velnono.trace.R
import com.noober.background.view.BLFrameLayout

val Activity.llFocusLocation get() = (this as ViewFinder2).run { findView<BLFrameLayout>(R.id.llFocusLocation) }
val Fragment.llFocusLocation get() = (this as ViewFinder2).run { findView<BLFrameLayout>(R.id.llFocusLocation) }
val ViewFinder2.llFocusLocation get() = findView<BLFrameLayout>(R.id.llFocusLocation)

/**
 * app.renters declares another top-level refreshLayout with the same receivers, so a file needing
 * both must import one under an alias.
 */
val Activity.refreshLayout get() = (this as ViewFinder2).run { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Fragment.refreshLayout get() = (this as ViewFinder2).run { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val ViewFinder2.refreshLayout get() = findView<SwipeRefreshLayout>(R.id.refreshLayout)

val Activity.rvCollectHouse get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvCollectHouse) }
val Fragment.rvCollectHouse get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvCollectHouse) }
val ViewFinder2.rvCollectHouse get() = findView<RecyclerView>(R.id.rvCollectHouse)

val Activity.tv_add_focus_location get() = (this as ViewFinder2).run { findView<TextView>(R.id.tv_add_focus_location) }
val Fragment.tv_add_focus_location get() = (this as ViewFinder2).run { findView<TextView>(R.id.tv_add_focus_location) }
val ViewFinder2.tv_add_focus_location get() = findView<TextView>(R.id.tv_add_focus_location)
