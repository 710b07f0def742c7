/*
 * Gives typed access to the views of a house item layout through extension functions, one group
 * per resource ID. Each group has three overloads with the same body shape: the Activity and
 * Fragment overloads cast the receiver to ViewFinder2, and the ViewFinder2 overload uses its
 * receiver directly. All three then pass the receiver and the ID to findCachedView, with the
 * declared view class as the type argument. Callers choose the overload that matches the receiver
 * they hold, and get back the view under the class named in the signature.
 */
package house.view.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import app.view.base.ViewFinder2

// Activity and Fragment receivers are expected to implement ViewFinder2, which caches the looked-up views.

fun Activity.findClContainer(): BLConstraintLayout =
    (this as ViewFinder2).findCachedView<BLConstraintLayout>(this, R.id.cl_container)

/**
 * The cast applies to the Fragment itself, not to its host Activity. A Fragment that does not
 * implement ViewFinder2 throws ClassCastException here, even when its Activity implements it.
 */
fun Fragment.findClContainer(): BLConstraintLayout =
    (this as ViewFinder2).findCachedView<BLConstraintLayout>(this, R.id.cl_container)

/**
 * This overload has no cast, so any ViewFinder2 that is neither an Activity nor a Fragment reaches
 * the same lookup through it.
 */
fun ViewFinder2.findClContainer(): BLConstraintLayout =
    findCachedView<BLConstraintLayout>(this, R.id.cl_container)

/**
 * FlexboxLayout comes from the Google flexbox library. The type argument is also the return type,
 * so changing it here changes what every caller of this group receives.
 */
fun Activity.findFlHouseTag(): FlexboxLayout =
    (this as ViewFinder2).findCachedView<FlexboxLayout>(this, R.id.fl_house_tag)

fun Fragment.findFlHouseTag(): FlexboxLayout =
    (this as ViewFinder2).findCachedView<FlexboxLayout>(this, R.id.fl_house_tag)

fun ViewFinder2.findFlHouseTag(): FlexboxLayout =
    findCachedView<FlexboxLayout>(this, R.id.fl_house_tag)

/**
 * The ID ivGrabOrders is camelCase while most IDs in this file are snake_case. Each function must
 * spell the ID exactly as R declares it, because the function name does not affect which resource
 * is looked up.
 */
fun Activity.findIvGrabOrders(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.ivGrabOrders)

fun Fragment.findIvGrabOrders(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.ivGrabOrders)

fun ViewFinder2.findIvGrabOrders(): ImageView =
    findCachedView<ImageView>(this, R.id.ivGrabOrders)

/**
 * All three brand-label overloads return a plain ImageView, so callers get only the ImageView API.
 */
fun Activity.findIvBrandLabel(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.iv_brand_label)

fun Fragment.findIvBrandLabel(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.iv_brand_label)

fun ViewFinder2.findIvBrandLabel(): ImageView =
    findCachedView<ImageView>(this, R.id.iv_brand_label)

/**
 * This RoundedImageView is imported from com.elvalio.baseui.widget, a different package from the
 * com.velnono.base.widget classes used elsewhere in this file.
 */
fun Activity.findIvHouseImage(): RoundedImageView =
    (this as ViewFinder2).findCachedView<RoundedImageView>(this, R.id.iv_house_image)

fun Fragment.findIvHouseImage(): RoundedImageView =
    (this as ViewFinder2).findCachedView<RoundedImageView>(this, R.id.iv_house_image)

fun ViewFinder2.findIvHouseImage(): RoundedImageView =
    findCachedView<RoundedImageView>(this, R.id.iv_house_image)

/**
 * The function and the resource are both spelled iv_vedio. Renaming only the function leaves the
 * lookup on the same ID.
 */
fun Activity.findIvVedio(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.iv_vedio)

fun Fragment.findIvVedio(): ImageView =
    (this as ViewFinder2).findCachedView<ImageView>(this, R.id.iv_vedio)

fun ViewFinder2.findIvVedio(): ImageView =
    findCachedView<ImageView>(this, R.id.iv_vedio)

/**
 * findLlHead returns ConstraintLayout despite its ll prefix. In contrast, findLlTitle returns
 * LinearLayout, so callers must go by the signature, not the prefix.
 */
fun Activity.findLlHead(): ConstraintLayout =
    (this as ViewFinder2).findCachedView<ConstraintLayout>(this, R.id.llHead)

fun Fragment.findLlHead(): ConstraintLayout =
    (this as ViewFinder2).findCachedView<ConstraintLayout>(this, R.id.llHead)

fun ViewFinder2.findLlHead(): ConstraintLayout =
    findCachedView<ConstraintLayout>(this, R.id.llHead)

/**
 * BLLinearLayout here and BLConstraintLayout in findClContainer come from
 * com.noober.background.view. They are distinct from the androidx ConstraintLayout returned by
 * findLlHead and findOverlayView.
 */
fun Activity.findLlShortRent(): BLLinearLayout =
    (this as ViewFinder2).findCachedView<BLLinearLayout>(this, R.id.llShortRent)

fun Fragment.findLlShortRent(): BLLinearLayout =
    (this as ViewFinder2).findCachedView<BLLinearLayout>(this, R.id.llShortRent)

fun ViewFinder2.findLlShortRent(): BLLinearLayout =
    findCachedView<BLLinearLayout>(this, R.id.llShortRent)

/**
 * LabelsRow comes from com.velnono.base.widget. Each of these three overloads must name the same
 * type, or callers of different receivers see different classes for ll_house_labels.
 */
fun Activity.findLlHouseLabels(): LabelsRow =
    (this as ViewFinder2).findCachedView<LabelsRow>(this, R.id.ll_house_labels)

fun Fragment.findLlHouseLabels(): LabelsRow =
    (this as ViewFinder2).findCachedView<LabelsRow>(this, R.id.ll_house_labels)

fun ViewFinder2.findLlHouseLabels(): LabelsRow =
    findCachedView<LabelsRow>(this, R.id.ll_house_labels)

/**
 * ll_title is typed as android.widget.LinearLayout, not the noober BLLinearLayout that
 * findLlShortRent returns.
 */
fun Activity.findLlTitle(): LinearLayout =
    (this as ViewFinder2).findCachedView<LinearLayout>(this, R.id.ll_title)

fun Fragment.findLlTitle(): LinearLayout =
    (this as ViewFinder2).findCachedView<LinearLayout>(this, R.id.ll_title)

fun ViewFinder2.findLlTitle(): LinearLayout =
    findCachedView<LinearLayout>(this, R.id.ll_title)

/**
 * overlayView is returned as the androidx ConstraintLayout, the same class findLlHead uses.
 */
fun Activity.findOverlayView(): ConstraintLayout =
    (this as ViewFinder2).findCachedView<ConstraintLayout>(this, R.id.overlayView)

fun Fragment.findOverlayView(): ConstraintLayout =
    (this as ViewFinder2).findCachedView<ConstraintLayout>(this, R.id.overlayView)

fun ViewFinder2.findOverlayView(): ConstraintLayout =
    findCachedView<ConstraintLayout>(this, R.id.overlayView)

/**
 * tvPriceUnit is a camelCase ID, while the price value itself sits under tv_house_price further
 * down.
 */
fun Activity.findTvPriceUnit(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvPriceUnit)

fun Fragment.findTvPriceUnit(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvPriceUnit)

fun ViewFinder2.findTvPriceUnit(): TextView =
    findCachedView<TextView>(this, R.id.tvPriceUnit)

/**
 * tvShortRent is a TextView, while llShortRent above is a BLLinearLayout. The two accessors reach
 * separate IDs with separate classes.
 */
fun Activity.findTvShortRent(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvShortRent)

fun Fragment.findTvShortRent(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvShortRent)

fun ViewFinder2.findTvShortRent(): TextView =
    findCachedView<TextView>(this, R.id.tvShortRent)

fun Activity.findTvTips(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvTips)

fun Fragment.findTvTips(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvTips)

fun ViewFinder2.findTvTips(): TextView =
    findCachedView<TextView>(this, R.id.tvTips)

/**
 * findTvTitle reads R.id.tvTitle, a different resource ID from R.id.tv_title used by
 * findTvTitleBold. The two accessors do not reach the same view.
 */
fun Activity.findTvTitle(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvTitle)

fun Fragment.findTvTitle(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tvTitle)

fun ViewFinder2.findTvTitle(): TextView =
    findCachedView<TextView>(this, R.id.tvTitle)

/**
 * As in every group, the three overloads of tv_activity_one differ only in receiver. The ID and
 * the type argument must stay identical across them.
 */
fun Activity.findTvActivityOne(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_activity_one)

fun Fragment.findTvActivityOne(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_activity_one)

fun ViewFinder2.findTvActivityOne(): TextView =
    findCachedView<TextView>(this, R.id.tv_activity_one)

fun Activity.findTvDesc(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_desc)

fun Fragment.findTvDesc(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_desc)

fun ViewFinder2.findTvDesc(): TextView =
    findCachedView<TextView>(this, R.id.tv_desc)

/**
 * This BLTextView is the noober background class. Returning it lets callers use that class's API
 * on tv_exclusive_house rather than only TextView's.
 */
fun Activity.findTvExclusiveHouse(): BLTextView =
    (this as ViewFinder2).findCachedView<BLTextView>(this, R.id.tv_exclusive_house)

fun Fragment.findTvExclusiveHouse(): BLTextView =
    (this as ViewFinder2).findCachedView<BLTextView>(this, R.id.tv_exclusive_house)

fun ViewFinder2.findTvExclusiveHouse(): BLTextView =
    findCachedView<BLTextView>(this, R.id.tv_exclusive_house)

/**
 * tv_house_price is a plain TextView. Its unit is reached separately through findTvPriceUnit.
 */
fun Activity.findTvHousePrice(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_house_price)

fun Fragment.findTvHousePrice(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_house_price)

fun ViewFinder2.findTvHousePrice(): TextView =
    findCachedView<TextView>(this, R.id.tv_house_price)

fun Activity.findTvProvider(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_provider)

fun Fragment.findTvProvider(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_provider)

fun ViewFinder2.findTvProvider(): TextView =
    findCachedView<TextView>(this, R.id.tv_provider)

/**
 * tv_publish_time is typed as TextView, so callers receive it under that class only.
 */
fun Activity.findTvPublishTime(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_publish_time)

fun Fragment.findTvPublishTime(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_publish_time)

fun ViewFinder2.findTvPublishTime(): TextView =
    findCachedView<TextView>(this, R.id.tv_publish_time)

fun Activity.findTvSecondTitle(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_second_title)

fun Fragment.findTvSecondTitle(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_second_title)

fun ViewFinder2.findTvSecondTitle(): TextView =
    findCachedView<TextView>(this, R.id.tv_second_title)

/**
 * BltTextView comes from com.velnono.base.widget. It is a different class from the
 * com.noober.background BLTextView returned by findTvExclusiveHouse, so the two imports must not
 * be swapped.
 */
fun Activity.findTvSubletLabel(): BltTextView =
    (this as ViewFinder2).findCachedView<BltTextView>(this, R.id.tv_sublet_label)

/**
 * The Fragment overload returns the same BltTextView class as the Activity overload above, keeping
 * tv_sublet_label consistent across receivers.
 */
fun Fragment.findTvSubletLabel(): BltTextView =
    (this as ViewFinder2).findCachedView<BltTextView>(this, R.id.tv_sublet_label)

fun ViewFinder2.findTvSubletLabel(): BltTextView =
    findCachedView<BltTextView>(this, R.id.tv_sublet_label)

/**
 * tv_subway_desc follows the plain TextView pattern of the other description fields, such as
 * tv_desc.
 */
fun Activity.findTvSubwayDesc(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_subway_desc)

fun Fragment.findTvSubwayDesc(): TextView =
    (this as ViewFinder2).findCachedView<TextView>(this, R.id.tv_subway_desc)

fun ViewFinder2.findTvSubwayDesc(): TextView =
    findCachedView<TextView>(this, R.id.tv_subway_desc)

/**
 * findTvTitleBold types R.id.tv_title as MediumBoldTextView from com.velnono.base.widget. Its name
 * differs from the ID, unlike most functions here, so search by ID rather than by name when
 * tracing this view.
 */
fun Activity.findTvTitleBold(): MediumBoldTextView =
    (this as ViewFinder2).findCachedView<MediumBoldTextView>(this, R.id.tv_title)

fun Fragment.findTvTitleBold(): MediumBoldTextView =
    (this as ViewFinder2).findCachedView<MediumBoldTextView>(this, R.id.tv_title)

/**
 * The last ViewFinder2 overload passes the same tv_title ID and MediumBoldTextView type as the
 * Activity and Fragment overloads above it.
 */
fun ViewFinder2.findTvTitleBold(): MediumBoldTextView =
    findCachedView<MediumBoldTextView>(this, R.id.tv_title)
