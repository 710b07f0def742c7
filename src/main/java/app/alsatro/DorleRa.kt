/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed access to three views from the home
 * module's layouts. Every variant casts its receiver to ViewFinder2, passes it as both finder and
 * owner to findCachedViewById, and casts the returned view to the declared widget type.
 */
package app.alsatro

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.widget.SWImageView
import com.velnono.homemodule.R

// Activity and Fragment receivers must implement ViewFinder2, which caches the looked-up views.

fun Activity.getIvPlayVideo(): ImageView? {
	// Ids come from com.velnono.homemodule.R, not the base module's R. An Activity without
	// ViewFinder2 throws here.
	val finder = this as ViewFinder2
	// A missing id yields null through the nullable cast. A view of another class under
	// ivPlayVideo throws ClassCastException instead.
	return finder.findCachedViewById(finder, R.id.ivPlayVideo) as ImageView?
}

fun Fragment.getIvPlayVideo(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.ivPlayVideo) as ImageView?
}

fun ViewFinder2.getIvPlayVideo(): ImageView? =
	this.findCachedViewById(this, R.id.ivPlayVideo) as ImageView?


fun Activity.getIvHouseImage(): SWImageView? {
	val finder = this as ViewFinder2
	// This id is cast to SWImageView, so the layout must use SWImageView or a subclass there. A
	// plain ImageView would fail the cast.
	return finder.findCachedViewById(finder, R.id.iv_house_image) as SWImageView?
}

fun Fragment.getIvHouseImage(): SWImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_house_image) as SWImageView?
}

fun ViewFinder2.getIvHouseImage(): SWImageView? =
	this.findCachedViewById(this, R.id.iv_house_image) as SWImageView?


fun Activity.getIvStatusTag(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_status_tag) as ImageView?
}

fun Fragment.getIvStatusTag(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_status_tag) as ImageView?
}

fun ViewFinder2.getIvStatusTag(): ImageView? =
	this.findCachedViewById(this, R.id.iv_status_tag) as ImageView?
