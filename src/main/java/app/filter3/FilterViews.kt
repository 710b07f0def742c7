/*
 * Gives typed access to the rvFilterSection RecyclerView by an id from com.velnono.base.R. The
 * Activity and Fragment forms cast their receiver to ViewFinder2, so a receiver that doesn't
 * implement it throws ClassCastException.
 */
package app.filter3

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.base.R

val Activity.rvFilterSection get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvFilterSection) }
val Fragment.rvFilterSection get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvFilterSection) }
val ViewFinder2.rvFilterSection get() = findView<RecyclerView>(R.id.rvFilterSection)
