/*
 * Gives Activity, Fragment and ViewFinder2 receivers typed access to four views whose ids come
 * from the base module's R. Each accessor hands its receiver, cast where needed, to
 * findCachedViewById and casts the result to ImageView or TextView.
 */
package app.profile

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.base.R

// Activity and Fragment receivers must implement ViewFinder2, which caches the looked-up views.

fun Activity.getIvHeaderPortrait(): ImageView? {
	val finder = this as ViewFinder2
	// Null comes back when no view has this id. A view of another class under it throws
	// ClassCastException.
	return finder.findCachedViewById(finder, R.id.iv_header_portrait) as ImageView?
}

fun Fragment.getIvHeaderPortrait(): ImageView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.iv_header_portrait) as ImageView?
}

/**
 * The ViewFinder2 form skips the receiver cast, so only the result cast can fail.
 */
fun ViewFinder2.getIvHeaderPortrait(): ImageView? =
	this.findCachedViewById(this, R.id.iv_header_portrait) as ImageView?


fun Activity.getTvContent(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_content) as TextView?
}

fun Fragment.getTvContent(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_content) as TextView?
}

fun ViewFinder2.getTvContent(): TextView? =
	this.findCachedViewById(this, R.id.tv_content) as TextView?


fun Activity.getTvName(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_name) as TextView?
}

fun Fragment.getTvName(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_name) as TextView?
}

fun ViewFinder2.getTvName(): TextView? =
	this.findCachedViewById(this, R.id.tv_name) as TextView?


fun Activity.getTvTime(): TextView? {
	// app.trace declares getTvTime with the same receivers against its own R. A caller gets
	// whichever one it imports, and importing both by name makes calls ambiguous.
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_time) as TextView?
}

fun Fragment.getTvTime(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tv_time) as TextView?
}

fun ViewFinder2.getTvTime(): TextView? =
	this.findCachedViewById(this, R.id.tv_time) as TextView?
