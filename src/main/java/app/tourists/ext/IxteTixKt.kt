/*
 * Typed accessors for views in the tourists module, each pairing one id from
 * com.velnono.tourists.R with one widget class. The Activity and Fragment versions cast their
 * receiver to ViewFinder2, which throws ClassCastException if it does not implement it, then call
 * findViewCached with the cast value as both receiver and first argument. The ViewFinder2 versions
 * at the end call it directly with the same ids, so all three receiver kinds reach the same
 * lookup.
 */
package app.tourists.ext

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * let makes the cast happen once, and that one cast value serves as both receiver and first
 * argument of findViewCached.
 */
fun Activity.getBtnGrab(): MediumBoldTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.btn_grab) }

fun Fragment.getBtnGrab(): MediumBoldTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.btn_grab) }

/**
 * This has the same name and receivers as app.user.ext.getIvAvatar, but the id comes from
 * com.velnono.tourists.R. Importing both into one file makes calls ambiguous.
 */
fun Activity.getIvAvatar(): ImageView = (this as ViewFinder2).let { it.findViewCached(it, R.id.iv_avatar) }

fun Fragment.getIvAvatar(): ImageView = (this as ViewFinder2).let { it.findViewCached(it, R.id.iv_avatar) }

fun Activity.getLlCountDownTimer(): LinearLayout = (this as ViewFinder2).let { it.findViewCached(it, R.id.ll_count_down_timer) }

fun Fragment.getLlCountDownTimer(): LinearLayout = (this as ViewFinder2).let { it.findViewCached(it, R.id.ll_count_down_timer) }

fun Activity.getTvContent(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_content) }

fun Fragment.getTvContent(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_content) }

/**
 * The date, the hour, minute and second fields and their LinearLayout container are separate ids,
 * so each countdown part is fetched on its own.
 */
fun Activity.getTvDateTime(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_date_time) }

fun Fragment.getTvDateTime(): TextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_date_time) }

/**
 * BLTextView here is com.noober.background.view.BLTextView, not the
 * com.velnono.base.widget.BltTextView returned by getTvClear in app.trace.ext.
 */
fun Activity.getTvHour(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_hour) }

fun Fragment.getTvHour(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_hour) }

fun Activity.getTvMin(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_min) }

fun Fragment.getTvMin(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_min) }

fun Activity.getTvNickname(): MediumBoldTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_nickname) }

fun Fragment.getTvNickname(): MediumBoldTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_nickname) }

fun Activity.getTvSec(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_sec) }

fun Fragment.getTvSec(): BLTextView = (this as ViewFinder2).let { it.findViewCached(it, R.id.tv_sec) }

/**
 * From here on the receiver is already a ViewFinder2, so no cast can fail; these repeat the ids of
 * the Activity and Fragment accessors above.
 */
fun ViewFinder2.getTvSec(): BLTextView = this.findViewCached(this, R.id.tv_sec)

fun ViewFinder2.getBtnGrab(): MediumBoldTextView = this.findViewCached(this, R.id.btn_grab)

fun ViewFinder2.getIvAvatar(): ImageView = this.findViewCached(this, R.id.iv_avatar)

fun ViewFinder2.getLlCountDownTimer(): LinearLayout = this.findViewCached(this, R.id.ll_count_down_timer)

fun ViewFinder2.getTvContent(): TextView = this.findViewCached(this, R.id.tv_content)

fun ViewFinder2.getTvDateTime(): TextView = this.findViewCached(this, R.id.tv_date_time)

fun ViewFinder2.getTvHour(): BLTextView = this.findViewCached(this, R.id.tv_hour)

fun ViewFinder2.getTvMin(): BLTextView = this.findViewCached(this, R.id.tv_min)

fun ViewFinder2.getTvNickname(): MediumBoldTextView = this.findViewCached(this, R.id.tv_nickname)
