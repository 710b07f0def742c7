package ui.demandviews

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.UntypedViewFinder
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

/**
 * Activity and Fragment receivers must implement UntypedViewFinder or the cast throws. A missing view
 * yields null, and a view of the wrong type throws.
 */
inline val UntypedViewFinder.rvDemand: RecyclerView? get() = findView(this, R.id.rvDemand) as RecyclerView?
inline val Activity.rvDemand: RecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rvDemand) } as RecyclerView?
inline val Fragment.rvDemand: RecyclerView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.rvDemand) } as RecyclerView?

inline val UntypedViewFinder.tvConfirm: BLTextView? get() = findView(this, R.id.tvConfirm) as BLTextView?
inline val Activity.tvConfirm: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvConfirm) } as BLTextView?
inline val Fragment.tvConfirm: BLTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvConfirm) } as BLTextView?

inline val UntypedViewFinder.tvDesc: TextView? get() = findView(this, R.id.tvDesc) as TextView?
inline val Activity.tvDesc: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvDesc) } as TextView?
inline val Fragment.tvDesc: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvDesc) } as TextView?

inline val UntypedViewFinder.tvMore: TextView? get() = findView(this, R.id.tvMore) as TextView?
inline val Activity.tvMore: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvMore) } as TextView?
inline val Fragment.tvMore: TextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvMore) } as TextView?
