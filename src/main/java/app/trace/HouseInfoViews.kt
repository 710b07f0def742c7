/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed access to thirteen views, all looked up
 * by ids from com.velnono.trace.R. Every view has three accessors that end in the same
 * findCachedViewById call: the Activity and Fragment forms first cast the receiver to ViewFinder2,
 * and the third form uses it directly. The returned view goes through a nullable cast, so an
 * absent id gives null while a view of the wrong class throws. No accessor holds state of its own;
 * any reuse between calls comes from ViewFinder2.
 */
package app.trace

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R

// Activity and Fragment receivers must implement ViewFinder2, which caches the looked-up views.

fun Activity.getTvLocation(): TextView? {
	// Ids come from com.velnono.trace.R. A receiver that does not implement ViewFinder2 throws
	// ClassCastException.
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_location) as TextView?
}

fun Fragment.getTvLocation(): TextView? {
	val finder = this as ViewFinder2
	// The Fragment itself is cast, not its host Activity. A Fragment inside a ViewFinder2 Activity
	// still throws unless it implements ViewFinder2 too.
	return finder.findCachedViewById(finder, R.id.tv_location) as TextView?
}

fun ViewFinder2.getTvLocation(): TextView? =
	this.findCachedViewById(this, R.id.tv_location) as TextView?


fun Activity.getTvMoney(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_money) as TextView?
}

fun Fragment.getTvMoney(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_money) as TextView?
}

fun ViewFinder2.getTvMoney(): TextView? =
	this.findCachedViewById(this, R.id.tv_money) as TextView?


fun Activity.getTvTime(): TextView? {
	// app.profile has getTvTime with identical receivers but resolves tv_time against the base
	// module's R, so which one runs depends on the caller's import.
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_time) as TextView?
}

fun Fragment.getTvTime(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_time) as TextView?
}

fun ViewFinder2.getTvTime(): TextView? =
	this.findCachedViewById(this, R.id.tv_time) as TextView?


fun Activity.getTvTitle(): MediumBoldTextView? {
	val finder = this as ViewFinder2
	// tv_title must be a MediumBoldTextView or subclass in the layout. A plain TextView under this
	// id fails the cast.
	return finder.findCachedViewById(finder, R.id.tv_title) as MediumBoldTextView?
}

fun Fragment.getTvTitle(): MediumBoldTextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_title) as MediumBoldTextView?
}

fun ViewFinder2.getTvTitle(): MediumBoldTextView? =
	this.findCachedViewById(this, R.id.tv_title) as MediumBoldTextView?


fun Activity.getIvLocation(): ImageView? {
	val finder = this as ViewFinder2
	// Ids mix camelCase and snake_case, and R.id.ivLocation and R.id.iv_location would be separate
	// ids. Renaming one in the layout needs the matching change here.
	return finder.findCachedViewById(finder, R.id.ivLocation) as ImageView?
}

fun Fragment.getIvLocation(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.ivLocation) as ImageView?
}

fun ViewFinder2.getIvLocation(): ImageView? =
	this.findCachedViewById(this, R.id.ivLocation) as ImageView?


fun Activity.getIvHouseType(): ImageView? {
	val finder = this as ViewFinder2
	// House type has three ids: iv_house_type, llHouseType and tv_house_type. Each is fetched by
	// its own accessor with its own widget type.
	return finder.findCachedViewById(finder, R.id.iv_house_type) as ImageView?
}

fun Fragment.getIvHouseType(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_house_type) as ImageView?
}

fun ViewFinder2.getIvHouseType(): ImageView? =
	this.findCachedViewById(this, R.id.iv_house_type) as ImageView?


fun Activity.getIvMoney(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_money) as ImageView?
}

fun Fragment.getIvMoney(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_money) as ImageView?
}

fun ViewFinder2.getIvMoney(): ImageView? =
	this.findCachedViewById(this, R.id.iv_money) as ImageView?


fun Activity.getLlHouseType(): LinearLayout? {
	val finder = this as ViewFinder2
	// Cast to LinearLayout, so switching this container to another ViewGroup in the layout makes
	// every llHouseType accessor throw.
	return finder.findCachedViewById(finder, R.id.llHouseType) as LinearLayout?
}

fun Fragment.getLlHouseType(): LinearLayout? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.llHouseType) as LinearLayout?
}

fun ViewFinder2.getLlHouseType(): LinearLayout? =
	this.findCachedViewById(this, R.id.llHouseType) as LinearLayout?


fun Activity.getLlLocation(): LinearLayout? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.llLocation) as LinearLayout?
}

fun Fragment.getLlLocation(): LinearLayout? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.llLocation) as LinearLayout?
}

fun ViewFinder2.getLlLocation(): LinearLayout? =
	this.findCachedViewById(this, R.id.llLocation) as LinearLayout?


fun Activity.getLlMoney(): LinearLayout? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.llMoney) as LinearLayout?
}

fun Fragment.getLlMoney(): LinearLayout? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.llMoney) as LinearLayout?
}

fun ViewFinder2.getLlMoney(): LinearLayout? =
	this.findCachedViewById(this, R.id.llMoney) as LinearLayout?


fun Activity.getTvSendTiktok(): BltTextView? {
	val finder = this as ViewFinder2
	// tvSendTiktok and tvSendWechat are both typed BltTextView. The layout must declare that class
	// or a subclass for them.
	return finder.findCachedViewById(finder, R.id.tvSendTiktok) as BltTextView?
}

fun Fragment.getTvSendTiktok(): BltTextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tvSendTiktok) as BltTextView?
}

fun ViewFinder2.getTvSendTiktok(): BltTextView? =
	this.findCachedViewById(this, R.id.tvSendTiktok) as BltTextView?


fun Activity.getTvSendWechat(): BltTextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tvSendWechat) as BltTextView?
}

fun Fragment.getTvSendWechat(): BltTextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tvSendWechat) as BltTextView?
}

fun ViewFinder2.getTvSendWechat(): BltTextView? =
	this.findCachedViewById(this, R.id.tvSendWechat) as BltTextView?


fun Activity.getTvHouseType(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_house_type) as TextView?
}

fun Fragment.getTvHouseType(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_house_type) as TextView?
}

/**
 * Like every accessor here, this passes through a null from findCachedViewById. Callers need a
 * null check or safe call before using the view.
 */
fun ViewFinder2.getTvHouseType(): TextView? =
	this.findCachedViewById(this, R.id.tv_house_type) as TextView?
