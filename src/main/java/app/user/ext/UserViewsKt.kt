/*
 * Typed accessors for views in the user module, each pairing one id from com.velnono.user.R with
 * one widget class, among them two RatingBars and their description texts. The Activity and
 * Fragment versions cast their receiver to ViewFinder2, which throws ClassCastException if it does
 * not implement it, then call findViewCached with the cast value as both receiver and first
 * argument. The ViewFinder2 versions call it directly. Ids mix snake_case and camelCase and must
 * be written exactly as the generated R fields.
 */
package app.user.ext

import android.app.Activity
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.user.R

fun Activity.getIvAvatar(): ImageView = (this as ViewFinder2).let { it.findViewCached(it, R.id.iv_avatar) }

fun Fragment.getIvAvatar(): ImageView = (this as ViewFinder2).let { it.findViewCached(it, R.id.iv_avatar) }

/**
 * Each rating bar has a description TextView of matching name: rbCostHouse with tvCostHouseDes,
 * rbServiceAttitude with tvServiceAttitudeDes.
 */
fun Activity.getRbCostHouse(): RatingBar = (this as ViewFinder2).let { it.findViewCached(it, R.id.rbCostHouse) }

fun Fragment.getRbCostHouse(): RatingBar = (this as ViewFinder2).let { it.findViewCached(it, R.id.rbCostHouse) }

fun Activity.getRbServiceAttitude(): RatingBar = (this as ViewFinder2).let { it.findViewCached(it, R.id.rbServiceAttitude) }

fun Fragment.getRbServiceAttitude(): RatingBar = (this as ViewFinder2).let { it.findViewCached(it, R.id.rbServiceAttitude) }

fun Activity.getTvActionMore(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvActionMore) }

fun Fragment.getTvActionMore(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvActionMore) }

fun Activity.getTvCostHouseDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvCostHouseDes) }

fun Fragment.getTvCostHouseDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvCostHouseDes) }

fun Activity.getTvDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvDes) }

fun Fragment.getTvDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvDes) }

/**
 * The accessor keeps the spelling of its id, so renaming getTvEvalPersion alone leaves
 * R.id.tvEvalPersion as it is.
 */
fun Activity.getTvEvalPersion(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvEvalPersion) }

fun Fragment.getTvEvalPersion(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvEvalPersion) }

fun Activity.getTvEvalTime(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvEvalTime) }

fun Fragment.getTvEvalTime(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvEvalTime) }

fun Activity.getTvServiceAttitudeDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvServiceAttitudeDes) }

fun Fragment.getTvServiceAttitudeDes(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tvServiceAttitudeDes) }

/**
 * The ViewFinder2 group starts here and repeats the ids of the accessors above without any cast.
 */
fun ViewFinder2.getTvServiceAttitudeDes(): TextView = this.findViewCached(this, R.id.tvServiceAttitudeDes)

/**
 * app.tourists.ext declares getIvAvatar with the same receivers but reads com.velnono.tourists.R.
 * The import at the call site decides which module's iv_avatar id is used.
 */
fun ViewFinder2.getIvAvatar(): ImageView = this.findViewCached(this, R.id.iv_avatar)

fun ViewFinder2.getRbCostHouse(): RatingBar = this.findViewCached(this, R.id.rbCostHouse)

fun ViewFinder2.getRbServiceAttitude(): RatingBar = this.findViewCached(this, R.id.rbServiceAttitude)

fun ViewFinder2.getTvActionMore(): TextView = this.findViewCached(this, R.id.tvActionMore)

fun ViewFinder2.getTvCostHouseDes(): TextView = this.findViewCached(this, R.id.tvCostHouseDes)

fun ViewFinder2.getTvDes(): TextView = this.findViewCached(this, R.id.tvDes)

fun ViewFinder2.getTvEvalPersion(): TextView = this.findViewCached(this, R.id.tvEvalPersion)

fun ViewFinder2.getTvEvalTime(): TextView = this.findViewCached(this, R.id.tvEvalTime)
