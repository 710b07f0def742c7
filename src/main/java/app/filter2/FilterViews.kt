package app.filter2

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.base.R.id as Ids
import com.velnono.base.widget.BltTextView

// Views are looked up through the cached lookup of the owner, which must implement ViewFinder2.

val Activity.clBottom: ConstraintLayout? get() = (this as ViewFinder2).findView(this, Ids.clBottom) as ConstraintLayout?

val Fragment.clBottom: ConstraintLayout? get() = (this as ViewFinder2).findView(this, Ids.clBottom) as ConstraintLayout?

val ViewFinder2.clBottom: ConstraintLayout? get() = findView(this, Ids.clBottom) as ConstraintLayout?

val Activity.divider: View? get() = (this as ViewFinder2).findView(this, Ids.divider)

/**
 * The cast to ViewFinder2 throws ClassCastException when the fragment does not implement ViewFinder2. The result
 * is returned as a plain View, so no view-type cast is needed.
 */
val Fragment.divider: View? get() = (this as ViewFinder2).findView(this, Ids.divider)

/**
 * The receiver is already ViewFinder2, so this needs no receiver cast and works for any ViewFinder2 owner.
 */
val ViewFinder2.divider: View? get() = findView(this, Ids.divider)

/**
 * A missing view stays null through the nullable cast, but a view of another type under this id
 * throws ClassCastException.
 */
val Activity.rvFilterSection: RecyclerView? get() = (this as ViewFinder2).findView(this, Ids.rvFilterSection) as RecyclerView?

val Fragment.rvFilterSection: RecyclerView? get() = (this as ViewFinder2).findView(this, Ids.rvFilterSection) as RecyclerView?

val ViewFinder2.rvFilterSection: RecyclerView? get() = findView(this, Ids.rvFilterSection) as RecyclerView?

val Activity.tvClear: BltTextView? get() = (this as ViewFinder2).findView(this, Ids.tvClear) as BltTextView?

val Fragment.tvClear: BltTextView? get() = (this as ViewFinder2).findView(this, Ids.tvClear) as BltTextView?

val ViewFinder2.tvClear: BltTextView? get() = findView(this, Ids.tvClear) as BltTextView?

val Activity.tvConfirm: BltTextView? get() = (this as ViewFinder2).findView(this, Ids.tvConfirm) as BltTextView?

val Fragment.tvConfirm: BltTextView? get() = (this as ViewFinder2).findView(this, Ids.tvConfirm) as BltTextView?

val ViewFinder2.tvConfirm: BltTextView? get() = findView(this, Ids.tvConfirm) as BltTextView?
