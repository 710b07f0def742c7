/*
 * Gives typed access to an order date row, a selection image, a toolbar and several texts through
 * extension properties on Activity, Fragment and ViewFinder2. Every property reads its id from
 * com.velnono.homemodule.R and returns the result of findCachedViewById, cast to the declared
 * widget type with a nullable cast. The Activity and Fragment forms first cast the receiver to
 * ViewFinder2, so they work only in classes that implement that interface.
 */
package order.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

/**
 * Example: on an Activity that implements ViewFinder2, clOrderDate becomes
 * findCachedViewById(activity, R.id.cl_order_date) cast to ConstraintLayout?. An Activity without
 * the interface throws at the receiver cast, before any lookup runs.
 */
val <VIEW : Activity> VIEW.clOrderDate: ConstraintLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.cl_order_date) as ConstraintLayout? }

val <VIEW : Fragment> VIEW.clOrderDate: ConstraintLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.cl_order_date) as ConstraintLayout? }

/**
 * Reads straight through the interface, so it also serves receivers that are neither an Activity
 * nor a Fragment.
 */
val ViewFinder2.clOrderDate: ConstraintLayout?
    get() = findCachedViewById(this, R.id.cl_order_date) as ConstraintLayout?

val <VIEW : Activity> VIEW.ivSel: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.iv_sel) as ImageView? }

/**
 * Passes the Fragment itself as both the receiver and the argument of findCachedViewById.
 */
val <VIEW : Fragment> VIEW.ivSel: ImageView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.iv_sel) as ImageView? }

val ViewFinder2.ivSel: ImageView?
    get() = findCachedViewById(this, R.id.iv_sel) as ImageView?

val <VIEW : Activity> VIEW.llParent: LinearLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ll_parent) as LinearLayout? }

val <VIEW : Fragment> VIEW.llParent: LinearLayout?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ll_parent) as LinearLayout? }

val ViewFinder2.llParent: LinearLayout?
    get() = findCachedViewById(this, R.id.ll_parent) as LinearLayout?

val <VIEW : Activity> VIEW.toolBar: BltToolbar?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.toolBar) as BltToolbar? }

val <VIEW : Fragment> VIEW.toolBar: BltToolbar?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.toolBar) as BltToolbar? }

/**
 * The id here is R.id.toolBar in camel case, unlike the snake-case ids beside it.
 */
val ViewFinder2.toolBar: BltToolbar?
    get() = findCachedViewById(this, R.id.toolBar) as BltToolbar?

val <VIEW : Activity> VIEW.tvOrder: BltTextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_order) as BltTextView? }

val <VIEW : Fragment> VIEW.tvOrder: BltTextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_order) as BltTextView? }

/**
 * Casts to BltTextView, so a view of any other class under tv_order throws ClassCastException;
 * only a null lookup result yields null.
 */
val ViewFinder2.tvOrder: BltTextView?
    get() = findCachedViewById(this, R.id.tv_order) as BltTextView?

val <VIEW : Activity> VIEW.tvOrderDate: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_order_date) as TextView? }

val <VIEW : Fragment> VIEW.tvOrderDate: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_order_date) as TextView? }

val ViewFinder2.tvOrderDate: TextView?
    get() = findCachedViewById(this, R.id.tv_order_date) as TextView?

val <VIEW : Activity> VIEW.tvTips: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_tips) as TextView? }

val <VIEW : Fragment> VIEW.tvTips: TextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_tips) as TextView? }

val ViewFinder2.tvTips: TextView?
    get() = findCachedViewById(this, R.id.tv_tips) as TextView?

val <VIEW : Activity> VIEW.tvTitleOrderLook: MediumBoldTextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_title_order_look) as MediumBoldTextView? }

val <VIEW : Fragment> VIEW.tvTitleOrderLook: MediumBoldTextView?
    get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tv_title_order_look) as MediumBoldTextView? }

/**
 * The declared type MediumBoldTextView is checked at this cast on each read.
 */
val ViewFinder2.tvTitleOrderLook: MediumBoldTextView?
    get() = findCachedViewById(this, R.id.tv_title_order_look) as MediumBoldTextView?
