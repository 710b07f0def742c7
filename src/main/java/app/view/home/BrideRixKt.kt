package app.view.home

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Activity扩展View
 */
val Activity.cl_top_content: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_top_content) as ConstraintLayout?

/**
 * Fragment扩展View
 */
val Fragment.cl_top_content: ConstraintLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.cl_top_content) as ConstraintLayout?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.cl_top_content: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_top_content) as ConstraintLayout?

/**
 * Activity扩展View
 */
val Activity.ll_middle_content: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ll_middle_content) as LinearLayout?

/**
 * Fragment扩展View
 */
val Fragment.ll_middle_content: LinearLayout?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ll_middle_content) as LinearLayout?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.ll_middle_content: LinearLayout?
    get() = findViewByIdCached(this, R.id.ll_middle_content) as LinearLayout?

/**
 * Activity扩展View
 */
val Activity.tool_bar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tool_bar) as BltToolbar?

/**
 * Fragment扩展View
 */
val Fragment.tool_bar: BltToolbar?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tool_bar) as BltToolbar?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tool_bar: BltToolbar?
    get() = findViewByIdCached(this, R.id.tool_bar) as BltToolbar?

/**
 * Activity扩展View
 */
val Activity.tv_broadcast_text: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_broadcast_text) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_broadcast_text: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_broadcast_text) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_broadcast_text: TextView?
    get() = findViewByIdCached(this, R.id.tv_broadcast_text) as TextView?

/**
 * Activity扩展View
 */
val Activity.tv_fir: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_fir) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_fir: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_fir) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_fir: TextView?
    get() = findViewByIdCached(this, R.id.tv_fir) as TextView?

/**
 * Activity扩展View
 */
val Activity.tv_sec: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sec) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_sec: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sec) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_sec: TextView?
    get() = findViewByIdCached(this, R.id.tv_sec) as TextView?

/**
 * Activity扩展View
 */
val Activity.tv_send_house: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_send_house) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_send_house: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_send_house) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_send_house: TextView?
    get() = findViewByIdCached(this, R.id.tv_send_house) as TextView?

/**
 * Activity扩展View
 */
val Activity.tv_take_photo: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_take_photo) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_take_photo: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_take_photo) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_take_photo: TextView?
    get() = findViewByIdCached(this, R.id.tv_take_photo) as TextView?

/**
 * Activity扩展View
 */
val Activity.tv_top_des: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_top_des) as TextView?

/**
 * Fragment扩展View
 */
val Fragment.tv_top_des: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_top_des) as TextView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.tv_top_des: TextView?
    get() = findViewByIdCached(this, R.id.tv_top_des) as TextView?
