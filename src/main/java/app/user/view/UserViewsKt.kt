package app.user.view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.noober.background.view.BLConstraintLayout

/**
 * Each view id gets three lookups: one on an Activity, one on a Fragment and one on any
 * ViewFinder2. The Activity and Fragment forms cast the receiver to ViewFinder2 with a plain cast,
 * so the receiver must implement ViewFinder2 or the call throws ClassCastException. The result is
 * cast with as T?, so a null lookup gives null, but a view of another class under the same id
 * throws ClassCastException. Ids come from com.velnono.user.R, and tvUserID is read as
 * MediumBoldTextView, not a plain TextView.
 */
fun Activity.findBlcl(): BLConstraintLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.blcl) as BLConstraintLayout?

fun Fragment.findBlcl(): BLConstraintLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.blcl) as BLConstraintLayout?

fun ViewFinder2.findBlcl(): BLConstraintLayout? =
  findViewByIdCached(this, com.velnono.user.R.id.blcl) as BLConstraintLayout?

fun Activity.findFlMyself(): FrameLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.fl_myself) as FrameLayout?

fun Fragment.findFlMyself(): FrameLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.fl_myself) as FrameLayout?

fun ViewFinder2.findFlMyself(): FrameLayout? =
  findViewByIdCached(this, com.velnono.user.R.id.fl_myself) as FrameLayout?

fun Activity.findFlRanking(): FrameLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.fl_ranking) as FrameLayout?

fun Fragment.findFlRanking(): FrameLayout? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.fl_ranking) as FrameLayout?

fun ViewFinder2.findFlRanking(): FrameLayout? =
  findViewByIdCached(this, com.velnono.user.R.id.fl_ranking) as FrameLayout?

fun Activity.findIvRanking(): ImageView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.iv_ranking) as ImageView?

fun Fragment.findIvRanking(): ImageView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.iv_ranking) as ImageView?

fun ViewFinder2.findIvRanking(): ImageView? =
  findViewByIdCached(this, com.velnono.user.R.id.iv_ranking) as ImageView?

fun Activity.findTvUserID(): MediumBoldTextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tvUserID) as MediumBoldTextView?

fun Fragment.findTvUserID(): MediumBoldTextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tvUserID) as MediumBoldTextView?

fun ViewFinder2.findTvUserID(): MediumBoldTextView? =
  findViewByIdCached(this, com.velnono.user.R.id.tvUserID) as MediumBoldTextView?

fun Activity.findTvMyself(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tv_myself) as TextView?

fun Fragment.findTvMyself(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tv_myself) as TextView?

fun ViewFinder2.findTvMyself(): TextView? =
  findViewByIdCached(this, com.velnono.user.R.id.tv_myself) as TextView?

fun Activity.findTvRanking(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tv_ranking) as TextView?

fun Fragment.findTvRanking(): TextView? =
  (this as ViewFinder2).findViewByIdCached(this, com.velnono.user.R.id.tv_ranking) as TextView?

fun ViewFinder2.findTvRanking(): TextView? =
  findViewByIdCached(this, com.velnono.user.R.id.tv_ranking) as TextView?
