package app.renters

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.base.ViewFinder2
import com.velnono.tourists.R

val Activity.ll_current_privivio get() = (this as ViewFinder2).run { findView<LinearLayout>(R.id.ll_current_privivio) }
val Fragment.ll_current_privivio get() = (this as ViewFinder2).run { findView<LinearLayout>(R.id.ll_current_privivio) }
val ViewFinder2.ll_current_privivio get() = findView<LinearLayout>(R.id.ll_current_privivio)

/**
 * This matches app.focus.refreshLayout except for the R class. This one reads com.velnono.tourists.R
 * and that one reads com.velnono.trace.R, so the two may resolve to different id values.
 */
val Activity.refreshLayout get() = (this as ViewFinder2).run { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val Fragment.refreshLayout get() = (this as ViewFinder2).run { findView<SwipeRefreshLayout>(R.id.refreshLayout) }
val ViewFinder2.refreshLayout get() = findView<SwipeRefreshLayout>(R.id.refreshLayout)

val Activity.rvRenters get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvRenters) }
val Fragment.rvRenters get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvRenters) }
val ViewFinder2.rvRenters get() = findView<RecyclerView>(R.id.rvRenters)
