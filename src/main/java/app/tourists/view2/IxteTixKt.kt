package app.tourists.view2

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2

/**
 * The Activity and Fragment forms cast the receiver to ViewFinder2 and throw ClassCastException
 * when it does not implement it. The ViewFinder2 forms, grouped at the end of the file, call
 * findViewByIdCached directly. Ids come from com.velnono.tourists.R. Each result is cast with as T?,
 * so a lookup that returns null gives null, while a view whose class differs from the declared
 * type throws ClassCastException. The declared types must therefore match the layout:
 * cl_disable_content is read as LinearLayout, cl_enable_content as ConstraintLayout, space as
 * android.widget.Space, and the other ids as TextView, which also accepts any TextView subclass.
 * If a view's class changes in the layout, the three functions for that id must change together.
 */
fun Activity.findTvPlate(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_plate) as TextView?

fun Fragment.findTvPlate(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_plate) as TextView?

fun Activity.findTvVillage(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_village) as TextView?

fun Fragment.findTvVillage(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_village) as TextView?

fun Activity.findClDisableContent(): LinearLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.cl_disable_content) as LinearLayout?

fun Fragment.findClDisableContent(): LinearLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.cl_disable_content) as LinearLayout?

fun Activity.findClEnableContent(): ConstraintLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.cl_enable_content) as ConstraintLayout?

fun Fragment.findClEnableContent(): ConstraintLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.cl_enable_content) as ConstraintLayout?

fun Activity.findSpace(): Space? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.space) as Space?

fun Fragment.findSpace(): Space? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.space) as Space?

fun Activity.findTvBlt(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_blt) as TextView?

fun Fragment.findTvBlt(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_blt) as TextView?

fun Activity.findTvConfirm(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_confirm) as TextView?

fun Fragment.findTvConfirm(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_confirm) as TextView?

fun Activity.findTvDisablePhone(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_phone) as TextView?

fun Fragment.findTvDisablePhone(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_phone) as TextView?

fun Activity.findTvDisablePlate(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_plate) as TextView?

fun Fragment.findTvDisablePlate(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_plate) as TextView?

fun Activity.findTvDisableVillage(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_village) as TextView?

fun Fragment.findTvDisableVillage(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_village) as TextView?

fun Activity.findTvPhone(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_phone) as TextView?

fun Fragment.findTvPhone(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.tourists.R.id.tv_phone) as TextView?

fun ViewFinder2.findTvPhone(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_phone) as TextView?

fun ViewFinder2.findTvPlate(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_plate) as TextView?

fun ViewFinder2.findTvVillage(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_village) as TextView?

fun ViewFinder2.findClDisableContent(): LinearLayout? =
  findViewByIdCached(this, com.velnono.tourists.R.id.cl_disable_content) as LinearLayout?

fun ViewFinder2.findClEnableContent(): ConstraintLayout? =
  findViewByIdCached(this, com.velnono.tourists.R.id.cl_enable_content) as ConstraintLayout?

fun ViewFinder2.findSpace(): Space? =
  findViewByIdCached(this, com.velnono.tourists.R.id.space) as Space?

fun ViewFinder2.findTvBlt(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_blt) as TextView?

fun ViewFinder2.findTvConfirm(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_confirm) as TextView?

fun ViewFinder2.findTvDisablePhone(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_phone) as TextView?

fun ViewFinder2.findTvDisablePlate(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_plate) as TextView?

fun ViewFinder2.findTvDisableVillage(): TextView? =
  findViewByIdCached(this, com.velnono.tourists.R.id.tv_disable_village) as TextView?
