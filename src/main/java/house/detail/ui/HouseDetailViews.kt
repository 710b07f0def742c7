/*
 * Gives typed access to the views of the house detail layout, each looked up by an id from
 * com.velnono.homemodule.R.id under the alias HouseViewIds. Accessors come in three receiver
 * forms. The Activity and Fragment forms cast the receiver to ViewFinder2 and call
 * findCachedViewById with that same object as both the call target and the first argument. The
 * ViewFinder2 form makes that call directly, without a receiver cast. The result then goes through
 * a nullable `as`, so a null lookup result comes back as null, while a view of an unexpected class
 * throws ClassCastException. None of these functions keeps state; any reuse of found views happens
 * inside findCachedViewById.
 */
package house.detail.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.view.DragFloatActionButton
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.base.widget.NoSwipeBackLayout
import com.velnono.base.widget.VerticalScrollTextView
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R.id as HouseViewIds
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

/**
 * View lookups for the house detail screen. The Activity or Fragment must implement
 * [ViewFinder2]; every view is fetched through its cached lookup.
 */
fun Activity.getIvLandlordOtherRoomArrow() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivLandlordOtherRoomArrow) } as ImageView?

fun Fragment.getLlOtherRoomVip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llOtherRoomVip) } as LinearLayout?

fun Activity.getTvHideHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHideHouse) } as TextView?

fun Fragment.getTvScroll() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvScroll) } as VerticalScrollTextView?

fun Activity.getClLandlordInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clLandlordInfo) } as BLConstraintLayout?

fun Fragment.getIvLandlordOtherRoomArrow() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivLandlordOtherRoomArrow) } as ImageView?

fun Activity.getRvPhotos() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvPhotos) } as NoScrollRecyclerView?

fun Fragment.getTvHideHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHideHouse) } as TextView?

fun Activity.getTvPayText1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_pay_text1) } as TextView?

fun Fragment.getClLandlordInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clLandlordInfo) } as BLConstraintLayout?

fun Activity.getLlPriceHalf() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llPriceHalf) } as BLLinearLayout?

fun Fragment.getRvPhotos() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvPhotos) } as NoScrollRecyclerView?

fun Activity.getTvSendFriendCircle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendFriendCircle) } as TextView?

fun Fragment.getTvPayText1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_pay_text1) } as TextView?

fun Activity.getIvOtherRoomArrow() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivOtherRoomArrow) } as ImageView?

fun Fragment.getLlPriceHalf() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llPriceHalf) } as BLLinearLayout?

fun Activity.getTvHouseCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseCommission) } as TextView?

fun Fragment.getTvSendFriendCircle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendFriendCircle) } as TextView?

fun Activity.getClParent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clParent) } as ConstraintLayout?

fun Fragment.getIvOtherRoomArrow() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivOtherRoomArrow) } as ImageView?

fun Activity.getRvRoomListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvRoomListings) } as RecyclerView?

fun Fragment.getTvHouseCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseCommission) } as TextView?

fun Activity.getTvPublishTime() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_publish_time) } as TextView?

fun Fragment.getClParent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clParent) } as ConstraintLayout?

fun Activity.getLlProtectHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llProtectHouse) } as BLLinearLayout?

fun Fragment.getRvRoomListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvRoomListings) } as RecyclerView?

fun Activity.getTvSendImageRender() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendImageRender) } as TextView?

fun Fragment.getTvPublishTime() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_publish_time) } as TextView?

fun Activity.getIvTriangle2() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivTriangle2) } as ImageView?

fun Fragment.getLlProtectHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llProtectHouse) } as BLLinearLayout?

fun Activity.getTvHouseCommissionLabel() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseCommissionLabel) } as TextView?

fun Fragment.getTvSendImageRender() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendImageRender) } as TextView?

fun Activity.getClFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_faq) } as BLConstraintLayout?

fun Fragment.getIvTriangle2() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivTriangle2) } as ImageView?

fun Activity.getRvCategory() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_category) } as RecyclerView?

fun Fragment.getTvHouseCommissionLabel() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseCommissionLabel) } as TextView?

fun Activity.getTvPublishTimeLabel() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_publish_time_label) } as TextView?

fun Fragment.getClFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_faq) } as BLConstraintLayout?

fun Activity.getLlSendImageRender() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llSendImageRender) } as BLLinearLayout?

fun Fragment.getRvCategory() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_category) } as RecyclerView?

fun Activity.getTvSendPhotos() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendPhotos) } as TextView?

fun Fragment.getTvPublishTimeLabel() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_publish_time_label) } as TextView?

fun Activity.getIvBack() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_back) } as ImageView?

fun Fragment.getLlSendImageRender() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llSendImageRender) } as BLLinearLayout?

fun Activity.getTvHouseDescs() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseDescs) } as TextView?

fun Fragment.getTvSendPhotos() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendPhotos) } as TextView?

fun Activity.getClLocaTransInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_loca_trans_info) } as BLConstraintLayout?

fun Fragment.getIvBack() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_back) } as ImageView?

fun Activity.getRvLineList() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_line_list) } as RecyclerView?

fun Fragment.getTvHouseDescs() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseDescs) } as TextView?

fun Activity.getTvUnit() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_unit) } as TextView?

fun Fragment.getClLocaTransInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_loca_trans_info) } as BLConstraintLayout?

fun Activity.getLlShareButtons() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llShareButtons) } as LinearLayout?

fun Fragment.getRvLineList() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_line_list) } as RecyclerView?

fun Activity.getTvSendTiktok() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendTiktok) } as TextView?

fun Fragment.getTvUnit() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_unit) } as TextView?

fun Activity.getIvChat() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_chat) } as ImageView?

fun Fragment.getLlShareButtons() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llShareButtons) } as LinearLayout?

fun Activity.getTvHouseIdentifier() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseIdentifier) } as TextView?

fun Fragment.getTvSendTiktok() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSendTiktok) } as TextView?

fun Activity.getClSvTop() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_sv_top) } as BLConstraintLayout?

fun Fragment.getIvChat() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_chat) } as ImageView?

fun Activity.getRvPhotoes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_photoes) } as RecyclerView?

fun Fragment.getTvHouseIdentifier() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseIdentifier) } as TextView?

fun Activity.getTvUnit1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_unit1) } as TextView?

fun Fragment.getClSvTop() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_sv_top) } as BLConstraintLayout?

fun Activity.getLlShortRent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llShortRent) } as BLLinearLayout?

fun Fragment.getRvPhotoes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rv_photoes) } as RecyclerView?

fun Activity.getTvShortRent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvShortRent) } as TextView?

fun Fragment.getTvUnit1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_unit1) } as TextView?

fun Activity.getIvCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_commission) } as ImageView?

fun Fragment.getLlShortRent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llShortRent) } as BLLinearLayout?

fun Activity.getTvHouseIdentifier1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseIdentifier1) } as TextView?

fun Fragment.getTvShortRent() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvShortRent) } as TextView?

fun Activity.getClSvTopBottom() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_sv_top_bottom) } as BLConstraintLayout?

fun Fragment.getIvCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_commission) } as ImageView?

fun Activity.getToolBar() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.toolBar) } as BltToolbar?

fun Fragment.getTvHouseIdentifier1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseIdentifier1) } as TextView?

fun Activity.getTvVillageName() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_village_name) } as MediumBoldTextView?

fun Fragment.getClSvTopBottom() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.cl_sv_top_bottom) } as BLConstraintLayout?

fun Activity.getLlTab() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTab) } as LinearLayout?

fun Fragment.getToolBar() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.toolBar) } as BltToolbar?

fun Activity.getTvTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvTip) } as TextView?

fun Fragment.getTvVillageName() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_village_name) } as MediumBoldTextView?

fun Activity.getIvHeart() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_heart) } as ImageView?

fun Fragment.getLlTab() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTab) } as LinearLayout?

fun Activity.getTvHouseInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseInfo) } as TextView?

fun Fragment.getTvTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvTip) } as TextView?

fun Activity.getDragFeedback() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.dragFeedback) } as ImageView?

fun Fragment.getIvHeart() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_heart) } as ImageView?

fun Activity.getTvCallLandlord() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCallLandlord) } as TextView?

fun Fragment.getTvHouseInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseInfo) } as TextView?

fun Activity.getViewBt() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.viewBt) } as BLView?

fun Fragment.getDragFeedback() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.dragFeedback) } as ImageView?

fun Activity.getLlTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTip) } as LinearLayout?

fun Fragment.getTvCallLandlord() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCallLandlord) } as TextView?

fun Activity.getTvCollecting() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_collecting) } as TextView?

fun Fragment.getViewBt() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.viewBt) } as BLView?

fun Activity.getIvMap() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_map) } as SimpleDraweeView?

fun Fragment.getLlTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTip) } as LinearLayout?

fun Activity.getTvHouseInfoTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseInfoTitle) } as TextView?

fun Fragment.getTvCollecting() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_collecting) } as TextView?

fun Activity.getDragView() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.dragView) } as DragFloatActionButton?

fun Fragment.getIvMap() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_map) } as SimpleDraweeView?

fun Activity.getTvChatLandlord() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvChatLandlord) } as TextView?

fun Fragment.getTvHouseInfoTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvHouseInfoTitle) } as TextView?

fun Activity.getViewTop(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.viewTop) }

/**
 * The trailing `as DragFloatActionButton?` applies to the value the `let` block returns, which is
 * the result of findCachedViewById, not to the Fragment. The only cast on the Fragment is the
 * inner `this as ViewFinder2`. Two different runtime failures are possible. A Fragment that does
 * not implement ViewFinder2 throws ClassCastException before any lookup runs. A view found at
 * dragView that is not a DragFloatActionButton, or a subclass of it, throws after the lookup. A
 * null lookup result passes the nullable cast unchanged and reaches the caller as null.
 */
fun Fragment.getDragView() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.dragView) } as DragFloatActionButton?

fun Activity.getLlTip2() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTip2) } as LinearLayout?

fun Fragment.getTvChatLandlord() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvChatLandlord) } as TextView?

fun Activity.getTvCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_commission) } as TextView?

fun Fragment.getViewTop(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.viewTop) }

/**
 * Unlike getViewTop just above, which declares `: View?` and returns the lookup result without
 * checking its class, this getter narrows the result to ImageView?. Its return type is inferred
 * from that cast, so callers can use ImageView members such as setImageResource directly. The
 * narrowing is a runtime check. An ImageView, or any subclass of it, at iv_phone comes back typed
 * as ImageView. A TextView at that id throws ClassCastException instead of returning null. If the
 * widget class in the layout changes, the cast here must change too, along with the Fragment and
 * ViewFinder2 copies.
 */
fun Activity.getIvPhone() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_phone) } as ImageView?

fun Fragment.getLlTip2() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llTip2) } as LinearLayout?

fun Activity.getTvLandlordOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvLandlordOtherRoomTitle) } as TextView?

fun Fragment.getTvCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_commission) } as TextView?

fun Activity.getFaqLine(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.faq_line) }

/**
 * Makes the same lookup as the Activity version, but the receiver cast is applied to the Fragment
 * instance itself. The ViewFinder2 requirement therefore sits on the Fragment subclass, not on its
 * host Activity: if the Fragment does not implement the interface, the cast throws even when the
 * hosting Activity does. Because `let` exposes the cast Fragment as `it`, findCachedViewById
 * receives the Fragment both as its call target and as its first argument. What that argument is
 * used for is decided by the ViewFinder2 implementation, not by this getter.
 */
fun Fragment.getIvPhone() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.iv_phone) } as ImageView?

fun Activity.getTvCollect() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCollect) } as TextView?

fun Fragment.getTvLandlordOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvLandlordOtherRoomTitle) } as TextView?

fun Activity.getBanner() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.banner) } as Banner?

fun Fragment.getFaqLine(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.faq_line) }

/**
 * This getter casts to BLLinearLayout?, not to the platform LinearLayout?, so the view at
 * ll_add_wechat_group must be a BLLinearLayout or a subclass of it. A plain LinearLayout at that
 * id resolves fine but fails the cast, because a LinearLayout instance is not a BLLinearLayout. In
 * return, callers get BLLinearLayout members with no second cast. A wider type, as in getLlTip2
 * with LinearLayout?, accepts more widget classes but exposes fewer members. That trade-off
 * applies whenever the cast for an entry is chosen or changed.
 */
fun Activity.getLlAddWechatGroup() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ll_add_wechat_group) } as BLLinearLayout?

fun Fragment.getTvCollect() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCollect) } as TextView?

fun Activity.getTvFaqTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_faq_title) } as TextView?

fun Fragment.getBanner() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.banner) } as Banner?

fun Activity.getLayoutPeripheryMap(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.layout_periphery_map) }

/**
 * The result is nullable, so call sites must handle null with `?.`, `?:` or an explicit check.
 * Null comes back whenever findCachedViewById yields null for ll_add_wechat_group. For example,
 * `getLlAddWechatGroup()?.visibility = View.GONE` does nothing when the result is null, while
 * `getLlAddWechatGroup()!!.visibility = View.GONE` turns the same case into a
 * NullPointerException. Each invocation repeats the receiver cast and the lookup and stores
 * nothing locally, so repeated calls rely on findCachedViewById for any reuse of the found view.
 */
fun Fragment.getLlAddWechatGroup() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ll_add_wechat_group) } as BLLinearLayout?

fun Activity.getTvMslk() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvMslk) } as TextView?

fun Fragment.getTvFaqTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_faq_title) } as TextView?

fun Activity.getFlCloseCall() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.flCloseCall) } as BLFrameLayout?

fun Fragment.getLayoutPeripheryMap(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.layout_periphery_map) }

/**
 * The cast decides what callers receive. This getter returns BLImageView?, so the view at tvCopy
 * must be a BLImageView or a subclass for the cast to pass, and callers work with BLImageView
 * members. Its neighbour getTvCopy1 reads a separate id, tvCopy1, and casts to BLTextView?. The
 * two look up different views with different types, so they cannot replace each other even though
 * their names differ only by the trailing digit. A layout change at either id affects only that
 * id's three getters.
 */
fun Activity.getTvCopy() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCopy) } as BLImageView?

fun Fragment.getTvMslk() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvMslk) } as TextView?

fun Activity.getBclDistancebyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclDistancebyListings) } as BLConstraintLayout?

fun Fragment.getFlCloseCall() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.flCloseCall) } as BLFrameLayout?

fun Activity.getLlCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ll_commission) } as BLLinearLayout?

fun Fragment.getTvCopy() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCopy) } as BLImageView?

fun Activity.getTvHosuePrice() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_hosue_price) } as MediumBoldTextView?

fun Fragment.getBclDistancebyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclDistancebyListings) } as BLConstraintLayout?

fun Activity.getLineMapLocation(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_location) }

/**
 * The id comes through the HouseViewIds alias, which is com.velnono.homemodule.R.id, so
 * ll_commission must be declared in that module's resources; an id that exists only in another
 * module's R does not compile here. Ids keep their resource spelling, snake_case as in
 * ll_commission next to camelCase as in llBack, while every getter name is camelCase. To find the
 * view a getter reads in the layout XML, search for the id written inside the call, not for a form
 * derived from the function name.
 */
fun Fragment.getLlCommission() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ll_commission) } as BLLinearLayout?

fun Activity.getTvNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNearbyListings) } as TextView?

fun Fragment.getTvHosuePrice() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_hosue_price) } as MediumBoldTextView?

fun Activity.getFlFreeCallTimes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.flFreeCallTimes) } as BLFrameLayout?

fun Fragment.getLineMapLocation(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_location) }

/**
 * Casts to BLTextView?, as getTvGetAllHouses and getTvSaveAll also do, while most tv getters here
 * cast to plain TextView?. A getter typed TextView? accepts any TextView or subclass at its id.
 * One typed BLTextView? accepts only BLTextView and its subclasses. If the widget at tvCopy1 were
 * replaced by a plain TextView, this call would throw ClassCastException, whereas a getter typed
 * TextView? would keep working. When a layout widget changes to a different text class, check each
 * getter's cast, not just its name.
 */
fun Activity.getTvCopy1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCopy1) } as BLTextView?

fun Fragment.getTvNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNearbyListings) } as TextView?

fun Activity.getBclLandlordOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclLandlordOtherRoomTitle) } as BLConstraintLayout?

fun Fragment.getFlFreeCallTimes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.flFreeCallTimes) } as BLFrameLayout?

fun Activity.getNsvContainer() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.nsvContainer) } as BltNestedScrollView?

fun Fragment.getTvCopy1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvCopy1) } as BLTextView?

fun Activity.getTvHosuePrice1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_hosue_price1) } as MediumBoldTextView?

fun Fragment.getBclLandlordOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclLandlordOtherRoomTitle) } as BLConstraintLayout?

fun Activity.getLineMapSurround(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_surround) }

/**
 * Returns the view at nsvContainer as BltNestedScrollView?, a class imported from
 * com.velnono.base.widget, so its members are reachable without a second cast. Every call repeats
 * the Fragment-to-ViewFinder2 cast and the findCachedViewById call. Code that touches the
 * container many times, for example inside a scroll listener, can read it once into a local val.
 * After a single null check, that local val is smart-cast to the non-null type, which a repeated
 * getter call would not be.
 */
fun Fragment.getNsvContainer() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.nsvContainer) } as BltNestedScrollView?

fun Activity.getTvNoMoreDistanceHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNoMoreDistanceHouses) } as TextView?

fun Fragment.getTvHosuePrice1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_hosue_price1) } as MediumBoldTextView?

fun Activity.getFlHouseTag() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_house_tag) } as FlexboxLayout?

fun Fragment.getLineMapSurround(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_surround) }

/**
 * `let` only binds the cast receiver to `it`, so the receiver can be passed twice, as the call
 * target and as the first argument, without writing the cast twice. The block's value is the
 * lookup result, and the trailing `as TextView?` applies to that value. The ViewFinder2 form of
 * the same getter needs no `let`, because `this` is already a ViewFinder2 and is passed directly.
 * Both forms end in the identical call `findCachedViewById(x, HouseViewIds.tvDistancebyTitle)`
 * with x being the receiver.
 */
fun Activity.getTvDistancebyTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvDistancebyTitle) } as TextView?

fun Fragment.getTvNoMoreDistanceHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNoMoreDistanceHouses) } as TextView?

fun Activity.getBclNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclNearbyListings) } as BLConstraintLayout?

fun Fragment.getFlHouseTag() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_house_tag) } as FlexboxLayout?

fun Activity.getRlCategory() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rl_category) } as RelativeLayout?

fun Fragment.getTvDistancebyTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvDistancebyTitle) } as TextView?

fun Activity.getTvHouseTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_house_title) } as MediumBoldTextView?

fun Fragment.getBclNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclNearbyListings) } as BLConstraintLayout?

fun Activity.getLineMapTrans(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_trans) }

/**
 * Casts to android.widget.RelativeLayout?, the platform class, so a RelativeLayout or any subclass
 * at rl_category satisfies it. A view of another class, such as a ConstraintLayout, at that id
 * throws ClassCastException. The id rv_category is read by its own getter, getRvCategory, typed
 * RecyclerView?. The two lookups are independent: one can return null while the other returns a
 * view, so code that uses both results checks each one separately.
 */
fun Fragment.getRlCategory() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rl_category) } as RelativeLayout?

fun Activity.getTvNoMoreHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNoMoreHouses) } as TextView?

fun Fragment.getTvHouseTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_house_title) } as MediumBoldTextView?

fun Activity.getFlHouseTag1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_house_tag1) } as FlexboxLayout?

fun Fragment.getLineMapTrans(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.line_map_trans) }

/**
 * Several getters read ids that mention faq: getClFaq, getRvFaq, getTvFaqTitle, getTvGoFaq,
 * getFaqLine and this one. Each resolves its own id with its own cast. getFaqLine declares `:
 * View?` and applies no cast to the result, so it returns whatever view class sits at faq_line.
 * This getter requires a TextView or subclass at tvFaqExpand and throws on anything else. When
 * widgets in that area change class, only the getters whose casts no longer match need editing.
 */
fun Activity.getTvFaqExpand() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvFaqExpand) } as TextView?

fun Fragment.getTvNoMoreHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvNoMoreHouses) } as TextView?

fun Activity.getBclOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclOtherRoomTitle) } as BLConstraintLayout?

fun Fragment.getFlHouseTag1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_house_tag1) } as FlexboxLayout?

fun Activity.getRvDistancebyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvDistancebyListings) } as NoScrollRecyclerView?

fun Fragment.getTvFaqExpand() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvFaqExpand) } as TextView?

fun Activity.getTvHouseTitle1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_house_title1) } as MediumBoldTextView?

fun Fragment.getBclOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bclOtherRoomTitle) } as BLConstraintLayout?

fun Activity.getLlBack() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llBack) } as LinearLayout?

fun Fragment.getRvDistancebyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvDistancebyListings) } as NoScrollRecyclerView?

fun Activity.getTvOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvOtherRoomTitle) } as TextView?

fun Fragment.getTvHouseTitle1() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_house_title1) } as MediumBoldTextView?

fun Activity.getFlPhoto() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_photo) } as NoSwipeBackLayout?

fun Fragment.getLlBack() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llBack) } as LinearLayout?

fun Activity.getTvFreeCallTimes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvFreeCallTimes) } as TextView?

fun Fragment.getTvOtherRoomTitle() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvOtherRoomTitle) } as TextView?

fun Activity.getBlLevelOne() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one) } as BLConstraintLayout?

fun Fragment.getFlPhoto() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_photo) } as NoSwipeBackLayout?

fun Activity.getRvFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvFaq) } as RecyclerView?

fun Fragment.getTvFreeCallTimes() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvFreeCallTimes) } as TextView?

fun Activity.getTvMapLocation() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_location) } as BltTextView?

fun Fragment.getBlLevelOne() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one) } as BLConstraintLayout?

fun Activity.getLlBottomTab() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llBottomTab) } as BLConstraintLayout?

fun Fragment.getRvFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvFaq) } as RecyclerView?

fun Activity.getTvPriceHalf() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvPriceHalf) } as TextView?

fun Fragment.getTvMapLocation() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_location) } as BltTextView?

fun Activity.getFlPhotoMengceng() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_photo_mengceng) } as NoSwipeBackLayout?

fun Fragment.getLlBottomTab() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llBottomTab) } as BLConstraintLayout?

fun Activity.getTvGetAllDistanceHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGetAllDistanceHouses) } as BLTextView?

fun Fragment.getTvPriceHalf() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvPriceHalf) } as TextView?

fun Activity.getBlLevelOneBottom() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one_bottom) } as BLConstraintLayout?

fun Fragment.getFlPhotoMengceng() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.fl_photo_mengceng) } as NoSwipeBackLayout?

fun Activity.getRvHouseInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvHouseInfo) } as NoScrollRecyclerView?

fun Fragment.getTvGetAllDistanceHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGetAllDistanceHouses) } as BLTextView?

fun Activity.getTvMapSurround() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_surround) } as BltTextView?

fun Fragment.getBlLevelOneBottom() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one_bottom) } as BLConstraintLayout?

fun Activity.getLlLandlordOtherRoomVip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llLandlordOtherRoomVip) } as LinearLayout?

fun Fragment.getRvHouseInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvHouseInfo) } as NoScrollRecyclerView?

fun Activity.getTvProtectHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvProtectHouse) } as TextView?

fun Fragment.getTvMapSurround() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_surround) } as BltTextView?

fun Activity.getIncQuestion(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.incQuestion) }

/**
 * Reads llLandlordOtherRoomVip as the platform LinearLayout?. The similarly named
 * getLlOtherRoomVip reads a different id, llOtherRoomVip, with the same cast. They are separate
 * lookups, so changing one view has no effect on the other. As with the other Fragment getters,
 * the receiver is statically a Fragment. Whether it implements ViewFinder2 is therefore checked by
 * the cast at runtime on every call, not by the compiler.
 */
fun Fragment.getLlLandlordOtherRoomVip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llLandlordOtherRoomVip) } as LinearLayout?

fun Activity.getTvGetAllHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGetAllHouses) } as BLTextView?

fun Fragment.getTvProtectHouse() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvProtectHouse) } as TextView?

fun Activity.getBlLevelOneTop() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one_top) } as BLConstraintLayout?

fun Fragment.getIncQuestion(): View? = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.incQuestion) }

/**
 * Returns androidx RecyclerView? for rvLandlordOtherRoomListings. Getters such as
 * getRvNearbyListings, getRvDistancebyListings, getRvPhotos and getRvHouseInfo cast to
 * NoScrollRecyclerView? instead. Those throw ClassCastException when the layout holds a plain
 * RecyclerView, because the cast checks the runtime class. This getter checks only for
 * RecyclerView, so after a null check the caller can set an adapter or a layoutManager directly on
 * the result.
 */
fun Activity.getRvLandlordOtherRoomListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvLandlordOtherRoomListings) } as RecyclerView?

fun Fragment.getTvGetAllHouses() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGetAllHouses) } as BLTextView?

fun Activity.getTvMapTrans() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_trans) } as BltTextView?

fun Fragment.getBlLevelOneTop() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.bl_level_one_top) } as BLConstraintLayout?

fun Activity.getLlMoreInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llMoreInfo) } as LinearLayout?

fun Fragment.getRvLandlordOtherRoomListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvLandlordOtherRoomListings) } as RecyclerView?

fun Activity.getTvSaveAll() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSaveAll) } as BLTextView?

fun Fragment.getTvMapTrans() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_map_trans) } as BltTextView?

fun Activity.getIvDelTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivDelTip) } as ImageView?

fun Fragment.getLlMoreInfo() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llMoreInfo) } as LinearLayout?

fun Activity.getTvGoFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGoFaq) } as BLTextView?

fun Fragment.getTvSaveAll() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvSaveAll) } as BLTextView?

fun Activity.getClHouseIdentifier() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clHouseIdentifier) } as BLConstraintLayout?

fun Fragment.getIvDelTip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.ivDelTip) } as ImageView?

fun Activity.getRvNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvNearbyListings) } as NoScrollRecyclerView?

fun Fragment.getTvGoFaq() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvGoFaq) } as BLTextView?

fun Activity.getTvPayText() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_pay_text) } as TextView?

fun Fragment.getClHouseIdentifier() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.clHouseIdentifier) } as BLConstraintLayout?

fun Activity.getLlOtherRoomVip() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.llOtherRoomVip) } as LinearLayout?

fun Fragment.getRvNearbyListings() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.rvNearbyListings) } as NoScrollRecyclerView?

fun Activity.getTvScroll() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tvScroll) } as VerticalScrollTextView?

fun Fragment.getTvPayText() = (this as ViewFinder2).let { it.findCachedViewById(it, HouseViewIds.tv_pay_text) } as TextView?

fun ViewFinder2.getClHouseIdentifier() = findCachedViewById(this, HouseViewIds.clHouseIdentifier) as BLConstraintLayout?

fun ViewFinder2.getRvNearbyListings() = findCachedViewById(this, HouseViewIds.rvNearbyListings) as NoScrollRecyclerView?

fun ViewFinder2.getTvPayText() = findCachedViewById(this, HouseViewIds.tv_pay_text) as TextView?

fun ViewFinder2.getLlOtherRoomVip() = findCachedViewById(this, HouseViewIds.llOtherRoomVip) as LinearLayout?

fun ViewFinder2.getTvScroll() = findCachedViewById(this, HouseViewIds.tvScroll) as VerticalScrollTextView?

fun ViewFinder2.getIvLandlordOtherRoomArrow() = findCachedViewById(this, HouseViewIds.ivLandlordOtherRoomArrow) as ImageView?

fun ViewFinder2.getTvHideHouse() = findCachedViewById(this, HouseViewIds.tvHideHouse) as TextView?

fun ViewFinder2.getClLandlordInfo() = findCachedViewById(this, HouseViewIds.clLandlordInfo) as BLConstraintLayout?

fun ViewFinder2.getRvPhotos() = findCachedViewById(this, HouseViewIds.rvPhotos) as NoScrollRecyclerView?

fun ViewFinder2.getTvPayText1() = findCachedViewById(this, HouseViewIds.tv_pay_text1) as TextView?

fun ViewFinder2.getLlPriceHalf() = findCachedViewById(this, HouseViewIds.llPriceHalf) as BLLinearLayout?

fun ViewFinder2.getTvSendFriendCircle() = findCachedViewById(this, HouseViewIds.tvSendFriendCircle) as TextView?

fun ViewFinder2.getIvOtherRoomArrow() = findCachedViewById(this, HouseViewIds.ivOtherRoomArrow) as ImageView?

fun ViewFinder2.getTvHouseCommission() = findCachedViewById(this, HouseViewIds.tvHouseCommission) as TextView?

fun ViewFinder2.getClParent() = findCachedViewById(this, HouseViewIds.clParent) as ConstraintLayout?

fun ViewFinder2.getRvRoomListings() = findCachedViewById(this, HouseViewIds.rvRoomListings) as RecyclerView?

fun ViewFinder2.getTvPublishTime() = findCachedViewById(this, HouseViewIds.tv_publish_time) as TextView?

fun ViewFinder2.getLlProtectHouse() = findCachedViewById(this, HouseViewIds.llProtectHouse) as BLLinearLayout?

fun ViewFinder2.getTvSendImageRender() = findCachedViewById(this, HouseViewIds.tvSendImageRender) as TextView?

fun ViewFinder2.getIvTriangle2() = findCachedViewById(this, HouseViewIds.ivTriangle2) as ImageView?

fun ViewFinder2.getTvHouseCommissionLabel() = findCachedViewById(this, HouseViewIds.tvHouseCommissionLabel) as TextView?

fun ViewFinder2.getClFaq() = findCachedViewById(this, HouseViewIds.cl_faq) as BLConstraintLayout?

fun ViewFinder2.getRvCategory() = findCachedViewById(this, HouseViewIds.rv_category) as RecyclerView?

fun ViewFinder2.getTvPublishTimeLabel() = findCachedViewById(this, HouseViewIds.tv_publish_time_label) as TextView?

fun ViewFinder2.getLlSendImageRender() = findCachedViewById(this, HouseViewIds.llSendImageRender) as BLLinearLayout?

fun ViewFinder2.getTvSendPhotos() = findCachedViewById(this, HouseViewIds.tvSendPhotos) as TextView?

fun ViewFinder2.getIvBack() = findCachedViewById(this, HouseViewIds.iv_back) as ImageView?

fun ViewFinder2.getTvHouseDescs() = findCachedViewById(this, HouseViewIds.tvHouseDescs) as TextView?

fun ViewFinder2.getClLocaTransInfo() = findCachedViewById(this, HouseViewIds.cl_loca_trans_info) as BLConstraintLayout?

fun ViewFinder2.getRvLineList() = findCachedViewById(this, HouseViewIds.rv_line_list) as RecyclerView?

fun ViewFinder2.getTvUnit() = findCachedViewById(this, HouseViewIds.tv_unit) as TextView?

fun ViewFinder2.getLlShareButtons() = findCachedViewById(this, HouseViewIds.llShareButtons) as LinearLayout?

fun ViewFinder2.getTvSendTiktok() = findCachedViewById(this, HouseViewIds.tvSendTiktok) as TextView?

fun ViewFinder2.getIvChat() = findCachedViewById(this, HouseViewIds.iv_chat) as ImageView?

fun ViewFinder2.getTvHouseIdentifier() = findCachedViewById(this, HouseViewIds.tvHouseIdentifier) as TextView?

fun ViewFinder2.getClSvTop() = findCachedViewById(this, HouseViewIds.cl_sv_top) as BLConstraintLayout?

fun ViewFinder2.getRvPhotoes() = findCachedViewById(this, HouseViewIds.rv_photoes) as RecyclerView?

fun ViewFinder2.getTvUnit1() = findCachedViewById(this, HouseViewIds.tv_unit1) as TextView?

fun ViewFinder2.getLlShortRent() = findCachedViewById(this, HouseViewIds.llShortRent) as BLLinearLayout?

fun ViewFinder2.getTvShortRent() = findCachedViewById(this, HouseViewIds.tvShortRent) as TextView?

fun ViewFinder2.getIvCommission() = findCachedViewById(this, HouseViewIds.iv_commission) as ImageView?

fun ViewFinder2.getTvHouseIdentifier1() = findCachedViewById(this, HouseViewIds.tvHouseIdentifier1) as TextView?

fun ViewFinder2.getClSvTopBottom() = findCachedViewById(this, HouseViewIds.cl_sv_top_bottom) as BLConstraintLayout?

fun ViewFinder2.getToolBar() = findCachedViewById(this, HouseViewIds.toolBar) as BltToolbar?

fun ViewFinder2.getTvVillageName() = findCachedViewById(this, HouseViewIds.tv_village_name) as MediumBoldTextView?

fun ViewFinder2.getLlTab() = findCachedViewById(this, HouseViewIds.llTab) as LinearLayout?

fun ViewFinder2.getTvTip() = findCachedViewById(this, HouseViewIds.tvTip) as TextView?

fun ViewFinder2.getIvHeart() = findCachedViewById(this, HouseViewIds.iv_heart) as ImageView?

fun ViewFinder2.getTvHouseInfo() = findCachedViewById(this, HouseViewIds.tvHouseInfo) as TextView?

fun ViewFinder2.getDragFeedback() = findCachedViewById(this, HouseViewIds.dragFeedback) as ImageView?

fun ViewFinder2.getTvCallLandlord() = findCachedViewById(this, HouseViewIds.tvCallLandlord) as TextView?

fun ViewFinder2.getViewBt() = findCachedViewById(this, HouseViewIds.viewBt) as BLView?

fun ViewFinder2.getLlTip() = findCachedViewById(this, HouseViewIds.llTip) as LinearLayout?

fun ViewFinder2.getTvCollecting() = findCachedViewById(this, HouseViewIds.tv_collecting) as TextView?

fun ViewFinder2.getIvMap() = findCachedViewById(this, HouseViewIds.iv_map) as SimpleDraweeView?

fun ViewFinder2.getTvHouseInfoTitle() = findCachedViewById(this, HouseViewIds.tvHouseInfoTitle) as TextView?

fun ViewFinder2.getDragView() = findCachedViewById(this, HouseViewIds.dragView) as DragFloatActionButton?

fun ViewFinder2.getTvChatLandlord() = findCachedViewById(this, HouseViewIds.tvChatLandlord) as TextView?

fun ViewFinder2.getViewTop(): View? = findCachedViewById(this, HouseViewIds.viewTop)

/**
 * The ViewFinder2 overloads need no receiver cast, because `this` is already statically a
 * ViewFinder2. They can be called on any implementation, including one that is neither an Activity
 * nor a Fragment, and the receiver side cannot fail. Only the result cast can fail. A null from
 * findCachedViewById returns null, a LinearLayout or subclass at llTip2 comes back typed as
 * LinearLayout, and a view of any other class throws ClassCastException.
 */
fun ViewFinder2.getLlTip2() = findCachedViewById(this, HouseViewIds.llTip2) as LinearLayout?

fun ViewFinder2.getTvCommission() = findCachedViewById(this, HouseViewIds.tv_commission) as TextView?

fun ViewFinder2.getIvPhone() = findCachedViewById(this, HouseViewIds.iv_phone) as ImageView?

fun ViewFinder2.getTvLandlordOtherRoomTitle() = findCachedViewById(this, HouseViewIds.tvLandlordOtherRoomTitle) as TextView?

fun ViewFinder2.getFaqLine(): View? = findCachedViewById(this, HouseViewIds.faq_line)

/**
 * Reads tvCollect, an id separate from tv_collecting, which getTvCollecting reads. The names
 * differ in suffix and spelling style but point at different views, and both cast to TextView?.
 * The receiver is both the call target and the first argument. So `finder.getTvCollect()` searches
 * through that finder's implementation, whichever object the call is written in, and two different
 * finders may return different views for the same id.
 */
fun ViewFinder2.getTvCollect() = findCachedViewById(this, HouseViewIds.tvCollect) as TextView?

fun ViewFinder2.getBanner() = findCachedViewById(this, HouseViewIds.banner) as Banner?

fun ViewFinder2.getLlAddWechatGroup() = findCachedViewById(this, HouseViewIds.ll_add_wechat_group) as BLLinearLayout?

fun ViewFinder2.getTvFaqTitle() = findCachedViewById(this, HouseViewIds.tv_faq_title) as TextView?

fun ViewFinder2.getLayoutPeripheryMap(): View? = findCachedViewById(this, HouseViewIds.layout_periphery_map)

/**
 * Reads tvMslk as TextView?. Just above it, getLayoutPeripheryMap is one of the getters declared
 * `: View?` with no result cast. Those getters have an explicit return type, and the value is
 * returned as findCachedViewById produced it, with no class check. Cast getters like this one take
 * their inferred return type from the `as` expression. To turn an uncast getter into a typed one,
 * replace the explicit `: View?` with a trailing `as SomeType?`. If the declared type stays View?,
 * callers still see only View members.
 */
fun ViewFinder2.getTvMslk() = findCachedViewById(this, HouseViewIds.tvMslk) as TextView?

fun ViewFinder2.getFlCloseCall() = findCachedViewById(this, HouseViewIds.flCloseCall) as BLFrameLayout?

fun ViewFinder2.getTvCopy() = findCachedViewById(this, HouseViewIds.tvCopy) as BLImageView?

fun ViewFinder2.getBclDistancebyListings() = findCachedViewById(this, HouseViewIds.bclDistancebyListings) as BLConstraintLayout?

fun ViewFinder2.getLlCommission() = findCachedViewById(this, HouseViewIds.ll_commission) as BLLinearLayout?

fun ViewFinder2.getTvHosuePrice() = findCachedViewById(this, HouseViewIds.tv_hosue_price) as MediumBoldTextView?

fun ViewFinder2.getLineMapLocation(): View? = findCachedViewById(this, HouseViewIds.line_map_location)

/**
 * Reads tvNearbyListings as TextView?. Ids containing NearbyListings are split across three
 * getters with three casts: TextView? here, BLConstraintLayout? for bclNearbyListings and
 * NoScrollRecyclerView? for rvNearbyListings. Each lookup is nullable on its own. A non-null
 * result from this getter says nothing about whether the list or its container resolved, so code
 * filling that area checks each result.
 */
fun ViewFinder2.getTvNearbyListings() = findCachedViewById(this, HouseViewIds.tvNearbyListings) as TextView?

fun ViewFinder2.getFlFreeCallTimes() = findCachedViewById(this, HouseViewIds.flFreeCallTimes) as BLFrameLayout?

fun ViewFinder2.getTvCopy1() = findCachedViewById(this, HouseViewIds.tvCopy1) as BLTextView?

fun ViewFinder2.getBclLandlordOtherRoomTitle() = findCachedViewById(this, HouseViewIds.bclLandlordOtherRoomTitle) as BLConstraintLayout?

fun ViewFinder2.getNsvContainer() = findCachedViewById(this, HouseViewIds.nsvContainer) as BltNestedScrollView?

fun ViewFinder2.getTvHosuePrice1() = findCachedViewById(this, HouseViewIds.tv_hosue_price1) as MediumBoldTextView?

fun ViewFinder2.getLineMapSurround(): View? = findCachedViewById(this, HouseViewIds.line_map_surround)

/**
 * Five ViewFinder2 getters read ids containing Distance, with four different casts.
 * bclDistancebyListings is cast to BLConstraintLayout?, tvDistancebyTitle and
 * tvNoMoreDistanceHouses to TextView?, rvDistancebyListings to NoScrollRecyclerView?, and
 * tvGetAllDistanceHouses to BLTextView?. For example, if tvGetAllDistanceHouses held a plain
 * TextView, this getter would still succeed. getTvGetAllDistanceHouses would throw
 * ClassCastException, because a plain TextView is not a BLTextView.
 */
fun ViewFinder2.getTvNoMoreDistanceHouses() = findCachedViewById(this, HouseViewIds.tvNoMoreDistanceHouses) as TextView?

fun ViewFinder2.getFlHouseTag() = findCachedViewById(this, HouseViewIds.fl_house_tag) as FlexboxLayout?

fun ViewFinder2.getTvDistancebyTitle() = findCachedViewById(this, HouseViewIds.tvDistancebyTitle) as TextView?

fun ViewFinder2.getBclNearbyListings() = findCachedViewById(this, HouseViewIds.bclNearbyListings) as BLConstraintLayout?

fun ViewFinder2.getRlCategory() = findCachedViewById(this, HouseViewIds.rl_category) as RelativeLayout?

fun ViewFinder2.getTvHouseTitle() = findCachedViewById(this, HouseViewIds.tv_house_title) as MediumBoldTextView?

fun ViewFinder2.getLineMapTrans(): View? = findCachedViewById(this, HouseViewIds.line_map_trans)

/**
 * Reads tvNoMoreHouses as TextView?, with three possible outcomes. If the lookup yields null, the
 * getter returns null. If it yields a TextView or subclass, the view comes back typed as TextView.
 * If it yields another class, for example an ImageView, the call throws ClassCastException. A call
 * site written as `getTvNoMoreHouses()?.visibility = View.VISIBLE` quietly skips the null case.
 * Wrapping the call in requireNotNull makes a missing view throw IllegalArgumentException instead,
 * which is the choice when the screen cannot work without it.
 */
fun ViewFinder2.getTvNoMoreHouses() = findCachedViewById(this, HouseViewIds.tvNoMoreHouses) as TextView?

fun ViewFinder2.getFlHouseTag1() = findCachedViewById(this, HouseViewIds.fl_house_tag1) as FlexboxLayout?

fun ViewFinder2.getTvFaqExpand() = findCachedViewById(this, HouseViewIds.tvFaqExpand) as TextView?

fun ViewFinder2.getBclOtherRoomTitle() = findCachedViewById(this, HouseViewIds.bclOtherRoomTitle) as BLConstraintLayout?

fun ViewFinder2.getRvDistancebyListings() = findCachedViewById(this, HouseViewIds.rvDistancebyListings) as NoScrollRecyclerView?

fun ViewFinder2.getTvHouseTitle1() = findCachedViewById(this, HouseViewIds.tv_house_title1) as MediumBoldTextView?

fun ViewFinder2.getLlBack() = findCachedViewById(this, HouseViewIds.llBack) as LinearLayout?

fun ViewFinder2.getTvOtherRoomTitle() = findCachedViewById(this, HouseViewIds.tvOtherRoomTitle) as TextView?

fun ViewFinder2.getFlPhoto() = findCachedViewById(this, HouseViewIds.fl_photo) as NoSwipeBackLayout?

fun ViewFinder2.getTvFreeCallTimes() = findCachedViewById(this, HouseViewIds.tvFreeCallTimes) as TextView?

fun ViewFinder2.getBlLevelOne() = findCachedViewById(this, HouseViewIds.bl_level_one) as BLConstraintLayout?

fun ViewFinder2.getRvFaq() = findCachedViewById(this, HouseViewIds.rvFaq) as RecyclerView?

fun ViewFinder2.getTvMapLocation() = findCachedViewById(this, HouseViewIds.tv_map_location) as BltTextView?

fun ViewFinder2.getLlBottomTab() = findCachedViewById(this, HouseViewIds.llBottomTab) as BLConstraintLayout?

fun ViewFinder2.getTvPriceHalf() = findCachedViewById(this, HouseViewIds.tvPriceHalf) as TextView?

fun ViewFinder2.getFlPhotoMengceng() = findCachedViewById(this, HouseViewIds.fl_photo_mengceng) as NoSwipeBackLayout?

fun ViewFinder2.getTvGetAllDistanceHouses() = findCachedViewById(this, HouseViewIds.tvGetAllDistanceHouses) as BLTextView?

fun ViewFinder2.getBlLevelOneBottom() = findCachedViewById(this, HouseViewIds.bl_level_one_bottom) as BLConstraintLayout?

fun ViewFinder2.getRvHouseInfo() = findCachedViewById(this, HouseViewIds.rvHouseInfo) as NoScrollRecyclerView?

fun ViewFinder2.getTvMapSurround() = findCachedViewById(this, HouseViewIds.tv_map_surround) as BltTextView?

fun ViewFinder2.getLlLandlordOtherRoomVip() = findCachedViewById(this, HouseViewIds.llLandlordOtherRoomVip) as LinearLayout?

fun ViewFinder2.getTvProtectHouse() = findCachedViewById(this, HouseViewIds.tvProtectHouse) as TextView?

fun ViewFinder2.getIncQuestion(): View? = findCachedViewById(this, HouseViewIds.incQuestion)

/**
 * Reads tvGetAllHouses as BLTextView?, as getTvSaveAll and getTvGoFaq below also do. The
 * ViewFinder2 getters suit code that holds only the interface, such as a helper that takes a
 * ViewFinder2 parameter. The Activity and Fragment getters wrap the same findCachedViewById call
 * in a receiver cast. For one object that is both an Activity and a ViewFinder2, both forms pass
 * that object and the same id, and apply the same result cast.
 */
fun ViewFinder2.getTvGetAllHouses() = findCachedViewById(this, HouseViewIds.tvGetAllHouses) as BLTextView?

fun ViewFinder2.getBlLevelOneTop() = findCachedViewById(this, HouseViewIds.bl_level_one_top) as BLConstraintLayout?

fun ViewFinder2.getRvLandlordOtherRoomListings() = findCachedViewById(this, HouseViewIds.rvLandlordOtherRoomListings) as RecyclerView?

fun ViewFinder2.getTvMapTrans() = findCachedViewById(this, HouseViewIds.tv_map_trans) as BltTextView?

fun ViewFinder2.getLlMoreInfo() = findCachedViewById(this, HouseViewIds.llMoreInfo) as LinearLayout?

fun ViewFinder2.getTvSaveAll() = findCachedViewById(this, HouseViewIds.tvSaveAll) as BLTextView?

fun ViewFinder2.getIvDelTip() = findCachedViewById(this, HouseViewIds.ivDelTip) as ImageView?

fun ViewFinder2.getTvGoFaq() = findCachedViewById(this, HouseViewIds.tvGoFaq) as BLTextView?
