package app.history

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.ViewFinder2

import com.velnono.tourists.R

// Activity and Fragment receivers must implement ViewFinder2, which caches the looked-up views.

fun Activity.getTvHistory(): TextView? {
	// Uses com.velnono.tourists.R. Casting an Activity that does not implement ViewFinder2 throws.
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tvHistory) as TextView?
}

fun Fragment.getTvHistory(): TextView? {
	val finder = this as ViewFinder2
	return finder.findCachedViewById(finder, R.id.tvHistory) as TextView?
}

fun ViewFinder2.getTvHistory(): TextView? =
	this.findCachedViewById(this, R.id.tvHistory) as TextView?
