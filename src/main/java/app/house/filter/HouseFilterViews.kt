/*
 * Looks up the views of a filter bar by resource id and returns each one cast to its widget class,
 * with every lookup going through ViewFinder2.findView. Each id has three overloads, for an
 * Activity, a Fragment or a ViewFinder2, and each passes the same object both as receiver and as
 * first argument of findView. Nothing is cached here, so the functions can be called in any order
 * and as often as needed. The Activity and Fragment forms require the host to also implement
 * ViewFinder2. The ids form groups of a LinearLayout, a text view and an ImageView for house type,
 * location, more and rent, plus two sort views.
 */
package app.house.filter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R
import com.velnono.base.widget.MediumBoldTextView
import com.map.view.IconFontView

fun findLlSort(activity: Activity): LinearLayout? {
    // The bare cast both checks the host and smart-casts activity to ViewFinder2 for the next
    // line, so an Activity that does not implement ViewFinder2 throws ClassCastException here
    // instead of returning null.
    activity as ViewFinder2
    // The nullable cast passes a null result from findView through as null, but a non-null view
    // that is not a LinearLayout or subclass throws ClassCastException.
    return activity.findView(activity, R.id.ll_sort) as LinearLayout?
}

fun findLlSort(fragment: Fragment): LinearLayout? {
    // Same rule as the Activity form: a Fragment that is not a ViewFinder2 fails with
    // ClassCastException before any lookup.
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.ll_sort) as LinearLayout?
}

/**
 * This form has no host cast, so it can fail only on the class of the view found, never on the
 * host's type.
 */
fun findLlSort(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.ll_sort) as LinearLayout?
}

/**
 * The tv_ ids for house type, location, more and rent are all cast to MediumBoldTextView, so
 * changing that widget in the layout means changing these return types and their callers.
 */
fun findTvHouseFilterHouseType(activity: Activity): MediumBoldTextView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.tv_house_filter_house_type) as MediumBoldTextView?
}

fun findTvHouseFilterHouseType(fragment: Fragment): MediumBoldTextView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.tv_house_filter_house_type) as MediumBoldTextView?
}

fun findTvHouseFilterHouseType(viewFinder2: ViewFinder2): MediumBoldTextView? {
    return viewFinder2.findView(viewFinder2, R.id.tv_house_filter_house_type) as MediumBoldTextView?
}

fun findTvHouseFilterLocation(activity: Activity): MediumBoldTextView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.tv_house_filter_location) as MediumBoldTextView?
}

fun findTvHouseFilterLocation(fragment: Fragment): MediumBoldTextView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.tv_house_filter_location) as MediumBoldTextView?
}

fun findTvHouseFilterLocation(viewFinder2: ViewFinder2): MediumBoldTextView? {
    return viewFinder2.findView(viewFinder2, R.id.tv_house_filter_location) as MediumBoldTextView?
}

fun findTvHouseFilterMore(activity: Activity): MediumBoldTextView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.tv_house_filter_more) as MediumBoldTextView?
}

fun findTvHouseFilterMore(fragment: Fragment): MediumBoldTextView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.tv_house_filter_more) as MediumBoldTextView?
}

fun findTvHouseFilterMore(viewFinder2: ViewFinder2): MediumBoldTextView? {
    return viewFinder2.findView(viewFinder2, R.id.tv_house_filter_more) as MediumBoldTextView?
}

fun findTvHouseFilterRent(activity: Activity): MediumBoldTextView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.tv_house_filter_rent) as MediumBoldTextView?
}

fun findTvHouseFilterRent(fragment: Fragment): MediumBoldTextView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.tv_house_filter_rent) as MediumBoldTextView?
}

fun findTvHouseFilterRent(viewFinder2: ViewFinder2): MediumBoldTextView? {
    return viewFinder2.findView(viewFinder2, R.id.tv_house_filter_rent) as MediumBoldTextView?
}

/**
 * Unlike the other tv_ lookups, this id is cast to IconFontView, so the view under
 * tv_house_filter_sort must be an IconFontView or subclass, else a non-null result throws
 * ClassCastException.
 */
fun findTvHouseFilterSort(activity: Activity): IconFontView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.tv_house_filter_sort) as IconFontView?
}

fun findTvHouseFilterSort(fragment: Fragment): IconFontView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.tv_house_filter_sort) as IconFontView?
}

fun findTvHouseFilterSort(viewFinder2: ViewFinder2): IconFontView? {
    return viewFinder2.findView(viewFinder2, R.id.tv_house_filter_sort) as IconFontView?
}

/**
 * Ids without a prefix are cast to LinearLayout; for example, a LinearLayout found under
 * house_filter_house_type is returned as is, and a null from findView comes back as null.
 */
fun findHouseFilterHouseType(activity: Activity): LinearLayout? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.house_filter_house_type) as LinearLayout?
}

fun findHouseFilterHouseType(fragment: Fragment): LinearLayout? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.house_filter_house_type) as LinearLayout?
}

fun findHouseFilterHouseType(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.house_filter_house_type) as LinearLayout?
}

/**
 * house_filter_layout is resolved straight from the host like every other id here, not searched
 * inside another result of these functions.
 */
fun findHouseFilterLayout(activity: Activity): LinearLayout? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.house_filter_layout) as LinearLayout?
}

fun findHouseFilterLayout(fragment: Fragment): LinearLayout? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.house_filter_layout) as LinearLayout?
}

fun findHouseFilterLayout(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.house_filter_layout) as LinearLayout?
}

fun findHouseFilterLocation(activity: Activity): LinearLayout? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.house_filter_location) as LinearLayout?
}

fun findHouseFilterLocation(fragment: Fragment): LinearLayout? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.house_filter_location) as LinearLayout?
}

fun findHouseFilterLocation(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.house_filter_location) as LinearLayout?
}

fun findHouseFilterMore(activity: Activity): LinearLayout? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.house_filter_more) as LinearLayout?
}

fun findHouseFilterMore(fragment: Fragment): LinearLayout? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.house_filter_more) as LinearLayout?
}

fun findHouseFilterMore(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.house_filter_more) as LinearLayout?
}

fun findHouseFilterRent(activity: Activity): LinearLayout? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.house_filter_rent) as LinearLayout?
}

fun findHouseFilterRent(fragment: Fragment): LinearLayout? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.house_filter_rent) as LinearLayout?
}

fun findHouseFilterRent(viewFinder2: ViewFinder2): LinearLayout? {
    return viewFinder2.findView(viewFinder2, R.id.house_filter_rent) as LinearLayout?
}

/**
 * The iv_ ids are cast to ImageView, so any ImageView subclass passes the cast while a plain View
 * does not.
 */
fun findIvHouseFilterHouseType(activity: Activity): ImageView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.iv_house_filter_house_type) as ImageView?
}

fun findIvHouseFilterHouseType(fragment: Fragment): ImageView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.iv_house_filter_house_type) as ImageView?
}

fun findIvHouseFilterHouseType(viewFinder2: ViewFinder2): ImageView? {
    return viewFinder2.findView(viewFinder2, R.id.iv_house_filter_house_type) as ImageView?
}

fun findIvHouseFilterLocation(activity: Activity): ImageView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.iv_house_filter_location) as ImageView?
}

fun findIvHouseFilterLocation(fragment: Fragment): ImageView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.iv_house_filter_location) as ImageView?
}

fun findIvHouseFilterLocation(viewFinder2: ViewFinder2): ImageView? {
    return viewFinder2.findView(viewFinder2, R.id.iv_house_filter_location) as ImageView?
}

fun findIvHouseFilterMore(activity: Activity): ImageView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.iv_house_filter_more) as ImageView?
}

fun findIvHouseFilterMore(fragment: Fragment): ImageView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.iv_house_filter_more) as ImageView?
}

fun findIvHouseFilterMore(viewFinder2: ViewFinder2): ImageView? {
    return viewFinder2.findView(viewFinder2, R.id.iv_house_filter_more) as ImageView?
}

/**
 * Each id is written out in all three overloads, so renaming iv_house_filter_rent in the layout
 * means editing every one of them.
 */
fun findIvHouseFilterRent(activity: Activity): ImageView? {
    activity as ViewFinder2
    return activity.findView(activity, R.id.iv_house_filter_rent) as ImageView?
}

fun findIvHouseFilterRent(fragment: Fragment): ImageView? {
    fragment as ViewFinder2
    return fragment.findView(fragment, R.id.iv_house_filter_rent) as ImageView?
}

fun findIvHouseFilterRent(viewFinder2: ViewFinder2): ImageView? {
    return viewFinder2.findView(viewFinder2, R.id.iv_house_filter_rent) as ImageView?
}
