/*
 * Gives typed, nullable lookups of views by id, each id exposed three ways: as an extension on
 * Activity, on ViewFinder2 and on Fragment. The Activity and Fragment forms cast the receiver to
 * ViewFinder2 and call findView with that finder as both receiver and first argument. The
 * ViewFinder2 form does the same with this, so all three forms of one getter resolve the same id
 * the same way. Nothing is stored here; each call asks findView again and casts the result to the
 * widget class the layout is expected to hold.
 */
package ixtetix

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

// Activities and fragments are expected to implement ViewFinder2, which looks the views up.

fun Activity.getBltTvContact(): BltTextView? {
    // The cast is not checked at compile time: an Activity that doesn't implement ViewFinder2
    // throws ClassCastException here instead of returning null, and nothing falls back to
    // findViewById.
    val finder = this as ViewFinder2
    // The nullable cast passes a null lookup through as null, but a view of some other class under
    // this id throws ClassCastException.
    return finder.findView(finder, R.id.bltTvContact) as BltTextView?
}

/**
 * Same lookup with no receiver cast, so it can be called from any ViewFinder2, not only an
 * Activity or Fragment.
 */
fun ViewFinder2.getBltTvContact(): BltTextView? = findView(this, R.id.bltTvContact) as BltTextView?

fun Fragment.getBltTvContact(): BltTextView? {
    // A Fragment that doesn't implement ViewFinder2 fails on this cast the same way as the
    // Activity form.
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.bltTvContact) as BltTextView?
}

/**
 * Ids come from com.velnono.tourists.R, so these getters only find views declared in this module's
 * resources.
 */
fun Activity.getClTouristDetail(): ConstraintLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.cl_tourist_detail) as ConstraintLayout?
}

/**
 * Every getter keeps this three-way shape; adding an id means adding all three forms with the same
 * id and cast, or the overloads stop agreeing.
 */
fun ViewFinder2.getClTouristDetail(): ConstraintLayout? = findView(this, R.id.cl_tourist_detail) as ConstraintLayout?

fun Fragment.getClTouristDetail(): ConstraintLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.cl_tourist_detail) as ConstraintLayout?
}

fun Activity.getFlBottom(): FrameLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.fl_bottom) as FrameLayout?
}

fun ViewFinder2.getFlBottom(): FrameLayout? = findView(this, R.id.fl_bottom) as FrameLayout?

fun Fragment.getFlBottom(): FrameLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.fl_bottom) as FrameLayout?
}

fun Activity.getHeaderDivider(): View? {
    val finder = this as ViewFinder2
    // No widget cast here: the result is returned as plain View, so any class the layout uses for
    // header_divider is accepted, and only the receiver cast above can throw.
    return finder.findView(finder, R.id.header_divider)
}

fun ViewFinder2.getHeaderDivider(): View? = findView(this, R.id.header_divider)

fun Fragment.getHeaderDivider(): View? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.header_divider)
}

fun Activity.getIvBackup(): ImageView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.iv_backup) as ImageView?
}

/**
 * The ImageView cast accepts any ImageView subclass the layout declares under iv_backup.
 */
fun ViewFinder2.getIvBackup(): ImageView? = findView(this, R.id.iv_backup) as ImageView?

fun Fragment.getIvBackup(): ImageView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.iv_backup) as ImageView?
}

fun Activity.getIvHeader(): ImageView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.iv_header) as ImageView?
}

fun ViewFinder2.getIvHeader(): ImageView? = findView(this, R.id.iv_header) as ImageView?

fun Fragment.getIvHeader(): ImageView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.iv_header) as ImageView?
}

fun Activity.getLlTouristsDetail(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.ll_tourists_detail) as LinearLayout?
}

fun ViewFinder2.getLlTouristsDetail(): LinearLayout? = findView(this, R.id.ll_tourists_detail) as LinearLayout?

fun Fragment.getLlTouristsDetail(): LinearLayout? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.ll_tourists_detail) as LinearLayout?
}

/**
 * This looks up R.id.tool_bar, unlike the obdelio getToolBar, which uses R.id.toolBar. Both
 * share a name in different packages, so importing both needs qualification.
 */
fun Activity.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tool_bar) as BltToolbar?
}

/**
 * The ViewFinder2 and Fragment forms are bound to tool_bar too, so all three forms stay consistent
 * within this package.
 */
fun ViewFinder2.getToolBar(): BltToolbar? = findView(this, R.id.tool_bar) as BltToolbar?

fun Fragment.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tool_bar) as BltToolbar?
}

fun Activity.getTvArea(): BltTextView? {
    val finder = this as ViewFinder2
    // tv_area, like bltTvContact and tv_rent_budget, is cast to BltTextView, so changing the
    // layout's widget to a plain TextView makes these casts throw.
    return finder.findView(finder, R.id.tv_area) as BltTextView?
}

fun ViewFinder2.getTvArea(): BltTextView? = findView(this, R.id.tv_area) as BltTextView?

fun Fragment.getTvArea(): BltTextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_area) as BltTextView?
}

fun Activity.getTvCallRecord(): TextView? {
    val finder = this as ViewFinder2
    // A plain TextView cast accepts any TextView subclass, so this getter keeps working if the
    // layout switches to a subclass.
    return finder.findView(finder, R.id.tv_call_record) as TextView?
}

fun ViewFinder2.getTvCallRecord(): TextView? = findView(this, R.id.tv_call_record) as TextView?

fun Fragment.getTvCallRecord(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_call_record) as TextView?
}

fun Activity.getTvCreateTime(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_create_time) as TextView?
}

fun ViewFinder2.getTvCreateTime(): TextView? = findView(this, R.id.tv_create_time) as TextView?

fun Fragment.getTvCreateTime(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_create_time) as TextView?
}

fun Activity.getTvPhoneNum(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_phone_num) as TextView?
}

fun ViewFinder2.getTvPhoneNum(): TextView? = findView(this, R.id.tv_phone_num) as TextView?

fun Fragment.getTvPhoneNum(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_phone_num) as TextView?
}

fun Activity.getTvRemark(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_remark) as TextView?
}

fun ViewFinder2.getTvRemark(): TextView? = findView(this, R.id.tv_remark) as TextView?

fun Fragment.getTvRemark(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_remark) as TextView?
}

fun Activity.getTvRentBudget(): BltTextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_rent_budget) as BltTextView?
}

fun ViewFinder2.getTvRentBudget(): BltTextView? = findView(this, R.id.tv_rent_budget) as BltTextView?

fun Fragment.getTvRentBudget(): BltTextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_rent_budget) as BltTextView?
}

fun Activity.getTvSubdistrictName(): TextView? {
    val finder = this as ViewFinder2
    return finder.findView(finder, R.id.tv_subdistrict_name) as TextView?
}

fun ViewFinder2.getTvSubdistrictName(): TextView? = findView(this, R.id.tv_subdistrict_name) as TextView?

fun Fragment.getTvSubdistrictName(): TextView? {
    val finder = this as ViewFinder2
    // Like every getter here, this returns null only when the lookup yields null, never on a type
    // mismatch, which throws.
    return finder.findView(finder, R.id.tv_subdistrict_name) as TextView?
}
