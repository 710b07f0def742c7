package app.filter2

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2 as b_2
import com.velnono.base.R.id as Ids
import com.velnono.base.widget.BltTextView

// Views are looked up through the cached lookup of the owner, which must implement b_2.

val Activity.clBottom: ConstraintLayout? get() = (this as b_2).i(this, Ids.clBottom) as ConstraintLayout?

val Fragment.clBottom: ConstraintLayout? get() = (this as b_2).i(this, Ids.clBottom) as ConstraintLayout?

val b_2.clBottom: ConstraintLayout? get() = i(this, Ids.clBottom) as ConstraintLayout?

val Activity.divider: View? get() = (this as b_2).i(this, Ids.divider)

/**
 * The cast to b_2 throws ClassCastException when the fragment does not implement b_2. The result
 * is returned as a plain View, so no view-type cast is needed.
 */
val Fragment.divider: View? get() = (this as b_2).i(this, Ids.divider)

/**
 * The receiver is already b_2, so this needs no receiver cast and works for any b_2 owner.
 */
val b_2.divider: View? get() = i(this, Ids.divider)

/**
 * A missing view stays null through the nullable cast, but a view of another type under this id
 * throws ClassCastException.
 */
val Activity.rvFilterSection: RecyclerView? get() = (this as b_2).i(this, Ids.rvFilterSection) as RecyclerView?

val Fragment.rvFilterSection: RecyclerView? get() = (this as b_2).i(this, Ids.rvFilterSection) as RecyclerView?

val b_2.rvFilterSection: RecyclerView? get() = i(this, Ids.rvFilterSection) as RecyclerView?

val Activity.tvClear: BltTextView? get() = (this as b_2).i(this, Ids.tvClear) as BltTextView?

val Fragment.tvClear: BltTextView? get() = (this as b_2).i(this, Ids.tvClear) as BltTextView?

val b_2.tvClear: BltTextView? get() = i(this, Ids.tvClear) as BltTextView?

val Activity.tvConfirm: BltTextView? get() = (this as b_2).i(this, Ids.tvConfirm) as BltTextView?

val Fragment.tvConfirm: BltTextView? get() = (this as b_2).i(this, Ids.tvConfirm) as BltTextView?

val b_2.tvConfirm: BltTextView? get() = i(this, Ids.tvConfirm) as BltTextView?
