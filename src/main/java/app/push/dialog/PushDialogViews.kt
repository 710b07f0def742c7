package app.push.dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * Activity and Fragment receivers must implement UntypedViewFinder, or the cast throws
 * ClassCastException. The UntypedViewFinder overloads avoid that cast. A null from findView stays null
 * through the nullable cast, but a view of another class throws. The tvConfirm helpers expect a
 * BLTextView, unlike the plain TextView fields, so that layout view must be a BLTextView or a
 * subclass.
 */
fun Activity.findTvPushStatus() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushStatus) } as TextView?
fun Fragment.findTvPushStatus() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushStatus) } as TextView?
fun UntypedViewFinder.findTvPushStatus() = findView(this, R.id.tvPushStatus) as TextView?

fun Activity.findTvPushId() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushId) } as TextView?
fun Fragment.findTvPushId() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushId) } as TextView?
fun UntypedViewFinder.findTvPushId() = findView(this, R.id.tvPushId) as TextView?

fun Activity.findTvPushTime() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushTime) } as TextView?
fun Fragment.findTvPushTime() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushTime) } as TextView?
fun UntypedViewFinder.findTvPushTime() = findView(this, R.id.tvPushTime) as TextView?

fun Activity.findTvPushHouse() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushHouse) } as TextView?
fun Fragment.findTvPushHouse() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushHouse) } as TextView?
fun UntypedViewFinder.findTvPushHouse() = findView(this, R.id.tvPushHouse) as TextView?

fun Activity.findTvPushAddress() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushAddress) } as TextView?
fun Fragment.findTvPushAddress() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushAddress) } as TextView?
fun UntypedViewFinder.findTvPushAddress() = findView(this, R.id.tvPushAddress) as TextView?

fun Activity.findTvPushPhone() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushPhone) } as TextView?
fun Fragment.findTvPushPhone() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvPushPhone) } as TextView?
fun UntypedViewFinder.findTvPushPhone() = findView(this, R.id.tvPushPhone) as TextView?


fun Activity.findTvConfirm() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvConfirm) } as BLTextView?
fun Fragment.findTvConfirm() = (this as UntypedViewFinder).let { it.findView(it, R.id.tvConfirm) } as BLTextView?
fun UntypedViewFinder.findTvConfirm() = findView(this, R.id.tvConfirm) as BLTextView?
