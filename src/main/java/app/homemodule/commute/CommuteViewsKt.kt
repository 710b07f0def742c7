/*
 * Gives a typed, nullable lookup for each of many views in the homemodule resource set, from plain
 * ImageViews and TextViews to the app's own widget classes. Every function is a single
 * findViewById on the receiver, so it searches that view and its descendants, walks the tree again
 * on each call, and returns null when the id is absent. The declared return type fixes the generic
 * type parameter, so callers get the widget class without casting.
 */
package app.homemodule.commute

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.base.widget.CommuteCompanyLayout
import com.velnono.homemodule.widget.CommuteCompanyTextView
import com.velnono.homemodule.widget.CommuteTransportSelectorView
import com.velnono.homemodule.widget.CommuteTripSelectorView

/**
 * When an id repeats in the subtree, as with included layouts, the first match in depth-first
 * order is returned.
 */
fun View.findClFilter(): ConstraintLayout? {
    return this.findViewById(R.id.clFilter)
}

fun View.findCoordinatorLayout(): CoordinatorLayout? {
    return this.findViewById(R.id.coordinatorLayout)
}

fun View.findIvCustomerService(): ImageView? {
    return this.findViewById(R.id.ivCustomerService)
}

fun View.findIvExpand(): ImageView? {
    return this.findViewById(R.id.ivExpand)
}

fun View.findIvFilter(): ImageView? {
    return this.findViewById(R.id.ivFilter)
}

fun View.findIvShadow(): ImageView? {
    return this.findViewById(R.id.ivShadow)
}

fun View.findIvTripArrow(): ImageView? {
    return this.findViewById(R.id.ivTripArrow)
}

/**
 * The declared type comes from a different package than the other widgets here; a view with this
 * id but another class fails the cast instead of yielding null.
 */
fun View.findLlCompanyInfo(): CommuteCompanyLayout? {
    return this.findViewById(R.id.llCompanyInfo)
}

fun View.findMAppBarLayout(): AppBarLayout? {
    return this.findViewById(R.id.mAppBarLayout)
}

fun View.findRvHouse(): RecyclerView? {
    return this.findViewById(R.id.rvHouse)
}

/**
 * Same name and id name as the lookup in app.message.toolbar, but resolved against
 * com.velnono.homemodule.R, so the import decides which id set is used.
 */
fun View.findToolbar(): BltToolbar? {
    return this.findViewById(R.id.toolbar)
}

fun View.findTransportSelectorView(): CommuteTransportSelectorView? {
    return this.findViewById(R.id.transportSelectorView)
}

fun View.findTripSelectorView(): CommuteTripSelectorView? {
    return this.findViewById(R.id.tripSelectorView)
}

fun View.findTvApartment(): BltTextView? {
    return this.findViewById(R.id.tvApartment)
}

fun View.findTvCompany(): CommuteCompanyTextView? {
    return this.findViewById(R.id.tvCompany)
}

fun View.findTvCompanyTitle(): MediumBoldTextView? {
    return this.findViewById(R.id.tvCompanyTitle)
}

fun View.findTvHouseNumber(): TextView? {
    return this.findViewById(R.id.tvHouseNumber)
}

fun View.findTvRentWayAll(): BltTextView? {
    return this.findViewById(R.id.tvRentWayAll)
}

fun View.findTvShareRent(): BltTextView? {
    return this.findViewById(R.id.tvShareRent)
}

fun View.findTvTrip(): BltTextView? {
    return this.findViewById(R.id.tvTrip)
}

fun View.findTvTripAndTransport(): TextView? {
    return this.findViewById(R.id.tvTripAndTransport)
}

fun View.findTvTripTitle(): MediumBoldTextView? {
    return this.findViewById(R.id.tvTripTitle)
}

fun View.findTvWholeRent(): BltTextView? {
    return this.findViewById(R.id.tvWholeRent)
}

/**
 * Returns a plain View, so callers need their own cast to reach any subtype methods.
 */
fun View.findViewDivider1(): View? {
    return this.findViewById(R.id.viewDivider1)
}
