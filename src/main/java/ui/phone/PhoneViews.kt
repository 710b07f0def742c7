/*
 * Gives typed, nullable access to the phone layout's views by resource id from the R class
 * imported here. Each id gets three accessors that share one pattern. The Activity and Fragment
 * versions cast the receiver to ViewFinder2, which throws ClassCastException if it is not one,
 * then call findView(receiver, id). The ViewFinder2 version skips that cast. Each result is cast
 * with as T?, so a missing view yields null, while a view of another class throws.
 */
package ui.phone

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import app.view.base.ViewFinder2

// region tv_phone_num
fun Activity.getTvPhoneNum(): MediumBoldTextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_phone_num) as MediumBoldTextView? }
/**
 * The cast is to MediumBoldTextView, so tv_phone_num in the layout must be that class or a
 * subclass of it, not a plain TextView.
 */
fun Fragment.getTvPhoneNum(): MediumBoldTextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_phone_num) as MediumBoldTextView? }
/**
 * This overload passes itself as both the receiver and the first argument of findView, so it works
 * for any implementer without a cast.
 */
fun ViewFinder2.getTvPhoneNum(): MediumBoldTextView? = this.findView(this, R.id.tv_phone_num) as MediumBoldTextView?
// endregion



// region tv_title_phone_num
fun Activity.getTvTitlePhoneNum(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_title_phone_num) as TextView? }
fun Fragment.getTvTitlePhoneNum(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_title_phone_num) as TextView? }
fun ViewFinder2.getTvTitlePhoneNum(): TextView? = this.findView(this, R.id.tv_title_phone_num) as TextView?
// endregion



// region barrier
fun Activity.getBarrier(): Barrier? = (this as ViewFinder2).let { it.findView(it, R.id.barrier) as Barrier? }
/**
 * Barrier is a ConstraintLayout helper rather than a visible widget, yet it is looked up by id
 * here like any other view.
 */
fun Fragment.getBarrier(): Barrier? = (this as ViewFinder2).let { it.findView(it, R.id.barrier) as Barrier? }
fun ViewFinder2.getBarrier(): Barrier? = this.findView(this, R.id.barrier) as Barrier?
// endregion



// region et_phone_num
fun Activity.getEtPhoneNum(): EditText? = (this as ViewFinder2).let { it.findView(it, R.id.et_phone_num) as EditText? }
/**
 * This is the only input field in this file, so check the returned reference for null before
 * reading or setting its text.
 */
fun Fragment.getEtPhoneNum(): EditText? = (this as ViewFinder2).let { it.findView(it, R.id.et_phone_num) as EditText? }
fun ViewFinder2.getEtPhoneNum(): EditText? = this.findView(this, R.id.et_phone_num) as EditText?
// endregion

// region iv_close
fun Activity.getIvClose(): ImageView? = (this as ViewFinder2).let { it.findView(it, R.id.iv_close) as ImageView? }
fun Fragment.getIvClose(): ImageView? = (this as ViewFinder2).let { it.findView(it, R.id.iv_close) as ImageView? }
fun ViewFinder2.getIvClose(): ImageView? = this.findView(this, R.id.iv_close) as ImageView?
// endregion

// region ll_call_usual
fun Activity.getLlCallUsual(): LinearLayout? = (this as ViewFinder2).let { it.findView(it, R.id.ll_call_usual) as LinearLayout? }
/**
 * ll_call_usual and ll_change are both LinearLayout, so mixing up their ids would still cast
 * without error and return the wrong container.
 */
fun Fragment.getLlCallUsual(): LinearLayout? = (this as ViewFinder2).let { it.findView(it, R.id.ll_call_usual) as LinearLayout? }
fun ViewFinder2.getLlCallUsual(): LinearLayout? = this.findView(this, R.id.ll_call_usual) as LinearLayout?
// endregion

// region ll_change
fun Activity.getLlChange(): LinearLayout? = (this as ViewFinder2).let { it.findView(it, R.id.ll_change) as LinearLayout? }
fun Fragment.getLlChange(): LinearLayout? = (this as ViewFinder2).let { it.findView(it, R.id.ll_change) as LinearLayout? }
fun ViewFinder2.getLlChange(): LinearLayout? = this.findView(this, R.id.ll_change) as LinearLayout?
// endregion

// region tvTitle
fun Activity.getTvTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tvTitle) as TextView? }
fun Fragment.getTvTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tvTitle) as TextView? }
fun ViewFinder2.getTvTitle(): TextView? = this.findView(this, R.id.tvTitle) as TextView?
// endregion




// region tv_call_backup
fun Activity.getTvCallBackup(): BltTextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_call_backup) as BltTextView? }
/**
 * The return type is BltTextView from the base widget package, which is a different class from the
 * BLTextView used for the advert views. The cast only succeeds when the layout declares this
 * class.
 */
fun Fragment.getTvCallBackup(): BltTextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_call_backup) as BltTextView? }
fun ViewFinder2.getTvCallBackup(): BltTextView? = this.findView(this, R.id.tv_call_backup) as BltTextView?
// endregion

// region tv_call_title
fun Activity.getTvCallTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_call_title) as TextView? }
fun Fragment.getTvCallTitle(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_call_title) as TextView? }
fun ViewFinder2.getTvCallTitle(): TextView? = this.findView(this, R.id.tv_call_title) as TextView?
// endregion

// region tv_change_phone_num
fun Activity.getTvChangePhoneNum(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_change_phone_num) as TextView? }
fun Fragment.getTvChangePhoneNum(): TextView? = (this as ViewFinder2).let { it.findView(it, R.id.tv_change_phone_num) as TextView? }
fun ViewFinder2.getTvChangePhoneNum(): TextView? = this.findView(this, R.id.tv_change_phone_num) as TextView?
// endregion
