package app.clues.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.CommuteCompanyLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

// Cached view lookups; the Activity and Fragment receivers must implement ViewFinder2.
fun Activity.getClContainer(): ConstraintLayout? = (this as ViewFinder2).findViewCached(this,R.id.cl_container) as ConstraintLayout?
fun Fragment.getClContainer(): ConstraintLayout? = (this as ViewFinder2).findViewCached(this,R.id.cl_container) as ConstraintLayout?
fun ViewFinder2.getClContainer(): ConstraintLayout? = findViewCached(this,R.id.cl_container) as ConstraintLayout?
fun Activity.getIvHeadPortrait(): ImageView? = (this as ViewFinder2).findViewCached(this,R.id.iv_head_portrait) as ImageView?
fun Fragment.getIvHeadPortrait(): ImageView? = (this as ViewFinder2).findViewCached(this,R.id.iv_head_portrait) as ImageView?
fun ViewFinder2.getIvHeadPortrait(): ImageView? = findViewCached(this,R.id.iv_head_portrait) as ImageView?
fun Activity.getLlTitle(): CommuteCompanyLayout? = (this as ViewFinder2).findViewCached(this,R.id.ll_title) as CommuteCompanyLayout?
fun Fragment.getLlTitle(): CommuteCompanyLayout? = (this as ViewFinder2).findViewCached(this,R.id.ll_title) as CommuteCompanyLayout?
fun ViewFinder2.getLlTitle(): CommuteCompanyLayout? = findViewCached(this,R.id.ll_title) as CommuteCompanyLayout?
fun Activity.getTvAddress(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_address) as BltTextView?
fun Fragment.getTvAddress(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_address) as BltTextView?
fun ViewFinder2.getTvAddress(): BltTextView? = findViewCached(this,R.id.tv_address) as BltTextView?
fun Activity.getTvCallStatus(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_call_status) as BltTextView?
fun Fragment.getTvCallStatus(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_call_status) as BltTextView?
fun ViewFinder2.getTvCallStatus(): BltTextView? = findViewCached(this,R.id.tv_call_status) as BltTextView?
fun Activity.getTvDate(): TextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_date) as TextView?
fun Fragment.getTvDate(): TextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_date) as TextView?
fun ViewFinder2.getTvDate(): TextView? = findViewCached(this,R.id.tv_date) as TextView?
fun Activity.getTvGrob(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_grob) as BltTextView?
fun Fragment.getTvGrob(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_grob) as BltTextView?
fun ViewFinder2.getTvGrob(): BltTextView? = findViewCached(this,R.id.tv_grob) as BltTextView?
fun Activity.getTvGrobStatus(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_grob_status) as BltTextView?
fun Fragment.getTvGrobStatus(): BltTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_grob_status) as BltTextView?
fun ViewFinder2.getTvGrobStatus(): BltTextView? = findViewCached(this,R.id.tv_grob_status) as BltTextView?
fun Activity.getTvTitle(): MediumBoldTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_title) as MediumBoldTextView?
fun Fragment.getTvTitle(): MediumBoldTextView? = (this as ViewFinder2).findViewCached(this,R.id.tv_title) as MediumBoldTextView?
fun ViewFinder2.getTvTitle(): MediumBoldTextView? = findViewCached(this,R.id.tv_title) as MediumBoldTextView?
