/*
 * Declares typed view accessors where each id gets three extension properties, on Activity,
 * Fragment and ViewFinder, and all of them call findCachedView with the receiver and the id from
 * the imported R class. The Activity and Fragment forms cast the receiver to ViewFinder, so on any
 * other receiver they throw ClassCastException. The getter runs on every read, so any caching is
 * left to findCachedView.
 */
package app.ui.rent

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder
import com.velnono.base.R
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.NoScrollRecyclerView

// Activities and fragments using these accessors implement ViewFinder.
val Activity.etRentMax: EditText? get() = (this as ViewFinder).findCachedView(this, R.id.etRentMax) as EditText?
val Fragment.etRentMax: EditText? get() = (this as ViewFinder).findCachedView(this, R.id.etRentMax) as EditText?
val ViewFinder.etRentMax: EditText? get() = findCachedView(this, R.id.etRentMax) as EditText?
val Activity.etRentMin: EditText? get() = (this as ViewFinder).findCachedView(this, R.id.etRentMin) as EditText?
val Fragment.etRentMin: EditText? get() = (this as ViewFinder).findCachedView(this, R.id.etRentMin) as EditText?
val ViewFinder.etRentMin: EditText? get() = findCachedView(this, R.id.etRentMin) as EditText?
val Activity.house_rent_cover: View? get() = (this as ViewFinder).findCachedView(this, R.id.house_rent_cover)
/**
 * There is no cast because the property is typed View, so the finder's result is returned as it
 * is.
 */
val Fragment.house_rent_cover: View? get() = (this as ViewFinder).findCachedView(this, R.id.house_rent_cover)
/**
 * The ViewFinder form skips the receiver cast, so it works on any ViewFinder, including ones that
 * are not activities or fragments.
 */
val ViewFinder.house_rent_cover: View? get() = findCachedView(this, R.id.house_rent_cover)
/**
 * The nullable cast lets a missing view come back as null, but a view of another class under this
 * id throws ClassCastException.
 */
val Activity.rvRentList: NoScrollRecyclerView? get() = (this as ViewFinder).findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val Fragment.rvRentList: NoScrollRecyclerView? get() = (this as ViewFinder).findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val ViewFinder.rvRentList: NoScrollRecyclerView? get() = findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val Activity.tvClear: BltTextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvClear) as BltTextView?
val Fragment.tvClear: BltTextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvClear) as BltTextView?
val ViewFinder.tvClear: BltTextView? get() = findCachedView(this, R.id.tvClear) as BltTextView?
val Activity.tvConfirm: BltTextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvConfirm) as BltTextView?
val Fragment.tvConfirm: BltTextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvConfirm) as BltTextView?
val ViewFinder.tvConfirm: BltTextView? get() = findCachedView(this, R.id.tvConfirm) as BltTextView?
val Activity.tvRentInterval: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvRentInterval) as TextView?
val Fragment.tvRentInterval: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvRentInterval) as TextView?
val ViewFinder.tvRentInterval: TextView? get() = findCachedView(this, R.id.tvRentInterval) as TextView?
val Activity.viewDivider: View? get() = (this as ViewFinder).findCachedView(this, R.id.viewDivider)
/**
 * Like house_rent_cover, this is returned as plain View without a cast.
 */
val Fragment.viewDivider: View? get() = (this as ViewFinder).findCachedView(this, R.id.viewDivider)
val ViewFinder.viewDivider: View? get() = findCachedView(this, R.id.viewDivider)
