/*
 * Extension properties that let any View look up named child widgets by resource id, each already
 * typed as its widget class. Every getter calls findViewById again when it is read, with nothing
 * cached, so each read searches the view itself and then its descendants. The result is null when
 * the receiver's hierarchy has no view with that id, for example when it is read on the wrong root
 * or before the layout is inflated. No call order is needed between these properties, but the
 * caller must read each one on a view that contains the id and must handle the null.
 */
package house.view.lookup

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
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
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

/**
 * The declared type sets the type argument of findViewById, so if the view with this id is of
 * another class, reading the property fails with a cast error rather than returning null.
 */
val View.ivBack: ImageView? get() = findViewById(R.id.iv_back)

val View.ivChat: ImageView? get() = findViewById(R.id.iv_chat)

val View.ivCommission: ImageView? get() = findViewById(R.id.iv_commission)

val View.ivHeart: ImageView? get() = findViewById(R.id.iv_heart)

/**
 * Typed as SimpleDraweeView, so a caller can load an image into the map preview through that
 * view's own image-loading calls without a further cast.
 */
val View.ivMap: SimpleDraweeView? get() = findViewById(R.id.iv_map)

val View.ivPhone: ImageView? get() = findViewById(R.id.iv_phone)

/**
 * Typed only as View, so any widget class under this id satisfies the getter and the cast cannot
 * fail, but callers get only the base View members.
 */
val View.layoutPeripheryMap: View? get() = findViewById(R.id.layout_periphery_map)

val View.llAddWechatGroup: BLLinearLayout? get() = findViewById(R.id.ll_add_wechat_group)

val View.llCommission: BLLinearLayout? get() = findViewById(R.id.ll_commission)

val View.rlCategory: RelativeLayout? get() = findViewById(R.id.rl_category)

val View.blLevelOne: BLConstraintLayout? get() = findViewById(R.id.bl_level_one)

val View.blLevelOneBottom: BLConstraintLayout? get() = findViewById(R.id.bl_level_one_bottom)

val View.blLevelOneTop: BLConstraintLayout? get() = findViewById(R.id.bl_level_one_top)

val View.clParent: ConstraintLayout? get() = findViewById(R.id.clParent)

val View.clSvTop: BLConstraintLayout? get() = findViewById(R.id.cl_sv_top)

val View.clSvTopBottom: BLConstraintLayout? get() = findViewById(R.id.cl_sv_top_bottom)

/**
 * Only the declared type ties this id to DragFloatActionButton; any drag behaviour belongs to that
 * class, not to this lookup.
 */
val View.dragView: DragFloatActionButton? get() = findViewById(R.id.dragView)

val View.flPhoto: NoSwipeBackLayout? get() = findViewById(R.id.fl_photo)

val View.flPhotoMengceng: NoSwipeBackLayout? get() = findViewById(R.id.fl_photo_mengceng)

val View.llBack: LinearLayout? get() = findViewById(R.id.llBack)

val View.llBottomTab: BLConstraintLayout? get() = findViewById(R.id.llBottomTab)

val View.llMoreInfo: LinearLayout? get() = findViewById(R.id.llMoreInfo)

val View.llPriceHalf: BLLinearLayout? get() = findViewById(R.id.llPriceHalf)

val View.llProtectHouse: BLLinearLayout? get() = findViewById(R.id.llProtectHouse)

val View.llShareButtons: LinearLayout? get() = findViewById(R.id.llShareButtons)

val View.llShortRent: BLLinearLayout? get() = findViewById(R.id.llShortRent)

val View.llTab: LinearLayout? get() = findViewById(R.id.llTab)

val View.llTip: LinearLayout? get() = findViewById(R.id.llTip)

val View.llTip2: LinearLayout? get() = findViewById(R.id.llTip2)

/**
 * Reading this inside a scroll listener repeats the hierarchy search on every callback, so keep
 * the result in a local value when it is used often.
 */
val View.nsvContainer: BltNestedScrollView? get() = findViewById(R.id.nsvContainer)

val View.rvCategory: RecyclerView? get() = findViewById(R.id.rv_category)

val View.rvPhotoes: RecyclerView? get() = findViewById(R.id.rv_photoes)

val View.toolBar: BltToolbar? get() = findViewById(R.id.toolBar)

val View.tvCallLandlord: TextView? get() = findViewById(R.id.tvCallLandlord)

val View.tvChatLandlord: TextView? get() = findViewById(R.id.tvChatLandlord)

val View.tvCollect: TextView? get() = findViewById(R.id.tvCollect)

/**
 * Paired names such as tvCopy1 and tvCopy point at separate ids, and each one resolves on its own.
 * A null from one says nothing about the other.
 */
val View.tvCopy1: BLTextView? get() = findViewById(R.id.tvCopy1)

val View.tvGetAllDistanceHouses: BLTextView? get() = findViewById(R.id.tvGetAllDistanceHouses)

val View.tvGetAllHouses: BLTextView? get() = findViewById(R.id.tvGetAllHouses)

val View.tvGoFaq: BLTextView? get() = findViewById(R.id.tvGoFaq)

val View.tvHouseCommission: TextView? get() = findViewById(R.id.tvHouseCommission)

val View.tvHouseCommissionLabel: TextView? get() = findViewById(R.id.tvHouseCommissionLabel)

val View.tvHouseDescs: TextView? get() = findViewById(R.id.tvHouseDescs)

/**
 * tvHouseIdentifier1 and tvHouseIdentifier are separate ids. When both exist in one hierarchy,
 * each getter returns the first match for its own id in search order.
 */
val View.tvHouseIdentifier1: TextView? get() = findViewById(R.id.tvHouseIdentifier1)

val View.tvHouseInfo: TextView? get() = findViewById(R.id.tvHouseInfo)

val View.tvHouseInfoTitle: TextView? get() = findViewById(R.id.tvHouseInfoTitle)

val View.tvMslk: TextView? get() = findViewById(R.id.tvMslk)

val View.tvNearbyListings: TextView? get() = findViewById(R.id.tvNearbyListings)

val View.tvNoMoreDistanceHouses: TextView? get() = findViewById(R.id.tvNoMoreDistanceHouses)

val View.tvNoMoreHouses: TextView? get() = findViewById(R.id.tvNoMoreHouses)

val View.tvOtherRoomTitle: TextView? get() = findViewById(R.id.tvOtherRoomTitle)

val View.tvPriceHalf: TextView? get() = findViewById(R.id.tvPriceHalf)

val View.tvProtectHouse: TextView? get() = findViewById(R.id.tvProtectHouse)

val View.tvSaveAll: BLTextView? get() = findViewById(R.id.tvSaveAll)

val View.tvSendImageRender: TextView? get() = findViewById(R.id.tvSendImageRender)

val View.tvShortRent: TextView? get() = findViewById(R.id.tvShortRent)

val View.tvTip: TextView? get() = findViewById(R.id.tvTip)

val View.tv_collecting: TextView? get() = findViewById(R.id.tv_collecting)

val View.tv_commission: TextView? get() = findViewById(R.id.tv_commission)

/**
 * The suffixed twins (tv_hosue_price1, tv_house_title1, tv_pay_text1, tv_unit1) each need their
 * own lookup and update. Setting one never changes its counterpart.
 */
val View.tv_hosue_price: MediumBoldTextView? get() = findViewById(R.id.tv_hosue_price)

val View.tv_hosue_price1: MediumBoldTextView? get() = findViewById(R.id.tv_hosue_price1)

val View.tv_house_title: MediumBoldTextView? get() = findViewById(R.id.tv_house_title)

val View.tv_house_title1: MediumBoldTextView? get() = findViewById(R.id.tv_house_title1)

val View.tv_pay_text: TextView? get() = findViewById(R.id.tv_pay_text)

val View.tv_pay_text1: TextView? get() = findViewById(R.id.tv_pay_text1)

val View.tv_unit: TextView? get() = findViewById(R.id.tv_unit)

val View.tv_unit1: TextView? get() = findViewById(R.id.tv_unit1)

/**
 * Typed as VerticalScrollTextView, so callers reach that class's own scrolling members directly.
 * Whether it scrolls depends on that class, not on this getter.
 */
val View.tvScroll: VerticalScrollTextView? get() = findViewById(R.id.tvScroll)

/**
 * If a banner with this id sits inside a recycled item as well as in the page, the search returns
 * whichever comes first. Read it on the narrowest root that holds the intended one.
 */
val View.banner: Banner? get() = findViewById(R.id.banner)

/**
 * The fully qualified android.widget.ImageView is the same type as the imported ImageView, so this
 * getter behaves like the others.
 */
val View.dragFeedback: android.widget.ImageView? get() = findViewById(R.id.dragFeedback)


/**
 * The getter on a separate line behaves exactly like the one-line form above. Each read still
 * performs a fresh lookup.
 */
val View.ivTriangle2: ImageView?
    get() = findViewById(R.id.ivTriangle2)
val View.llLandlordOtherRoomVip: LinearLayout?
    get() = findViewById(R.id.llLandlordOtherRoomVip)
val View.tvLandlordOtherRoomTitle: TextView?
    get() = findViewById(R.id.tvLandlordOtherRoomTitle)
val View.rvLandlordOtherRoomListings: RecyclerView?
    get() = findViewById(R.id.rvLandlordOtherRoomListings)
val View.clHouseIdentifier: BLConstraintLayout?
    get() = findViewById(R.id.clHouseIdentifier)
/**
 * NoScrollRecyclerView is still read as a nullable value, so a missing list must be handled before
 * an adapter or layout manager is set on it.
 */
val View.rvHouseInfo: NoScrollRecyclerView?
    get() = findViewById(R.id.rvHouseInfo)
val View.tvHideHouse: TextView?
    get() = findViewById(R.id.tvHideHouse)

val View.ivOtherRoomArrow: ImageView?
    get() = findViewById(R.id.ivOtherRoomArrow)
val View.clLandlordInfo: BLConstraintLayout?
    get() = findViewById(R.id.clLandlordInfo)
val View.bclOtherRoomTitle: BLConstraintLayout?
    get() = findViewById(R.id.bclOtherRoomTitle)
val View.llOtherRoomVip: LinearLayout?
    get() = findViewById(R.id.llOtherRoomVip)
val View.ivLandlordOtherRoomArrow: ImageView?
    get() = findViewById(R.id.ivLandlordOtherRoomArrow)
val View.bclLandlordOtherRoomTitle: BLConstraintLayout?
    get() = findViewById(R.id.bclLandlordOtherRoomTitle)
val View.rvRoomListings: RecyclerView?
    get() = findViewById(R.id.rvRoomListings)
/**
 * The nearby and distance listing groups each pair a list with a BLConstraintLayout container.
 * Callers can hide the container when the list is null or empty.
 */
val View.rvNearbyListings: NoScrollRecyclerView?
    get() = findViewById(R.id.rvNearbyListings)
val View.bclNearbyListings: BLConstraintLayout?
    get() = findViewById(R.id.bclNearbyListings)
val View.rvDistancebyListings: NoScrollRecyclerView?
    get() = findViewById(R.id.rvDistancebyListings)
val View.bclDistancebyListings: BLConstraintLayout?
    get() = findViewById(R.id.bclDistancebyListings)
val View.tvDistancebyTitle: TextView?
    get() = findViewById(R.id.tvDistancebyTitle)
val View.tvHouseIdentifier: TextView?
    get() = findViewById(R.id.tvHouseIdentifier)
/**
 * The line_map_* views are typed as plain View, matching their use as markers that only need
 * visibility or layout changes. Their tv_map_* labels are read as BltTextView.
 */
val View.line_map_location: View?
    get() = findViewById(R.id.line_map_location)
val View.tv_map_location: BltTextView?
    get() = findViewById(R.id.tv_map_location)
val View.line_map_surround: View?
    get() = findViewById(R.id.line_map_surround)
val View.tv_map_surround: BltTextView?
    get() = findViewById(R.id.tv_map_surround)
val View.line_map_trans: View?
    get() = findViewById(R.id.line_map_trans)
val View.tv_map_trans: BltTextView?
    get() = findViewById(R.id.tv_map_trans)
val View.cl_loca_trans_info: BLConstraintLayout?
    get() = findViewById(R.id.cl_loca_trans_info)
val View.rv_line_list: RecyclerView?
    get() = findViewById(R.id.rv_line_list)
val View.cl_faq: BLConstraintLayout?
    get() = findViewById(R.id.cl_faq)
val View.rvFaq: RecyclerView?
    get() = findViewById(R.id.rvFaq)
val View.tv_faq_title: TextView?
    get() = findViewById(R.id.tv_faq_title)
val View.fl_house_tag: FlexboxLayout?
    get() = findViewById(R.id.fl_house_tag)
/**
 * incQuestion is typed as plain View, so its children must be looked up from the returned view or
 * from the receiver with the other getters.
 */
val View.incQuestion: View?
    get() = findViewById(R.id.incQuestion)
val View.ivDelTip: ImageView?
    get() = findViewById(R.id.ivDelTip)
val View.fl_house_tag1: FlexboxLayout?
    get() = findViewById(R.id.fl_house_tag1)
val View.tv_village_name: MediumBoldTextView?
    get() = findViewById(R.id.tv_village_name)
val View.tvSendFriendCircle: TextView?
    get() = findViewById(R.id.tvSendFriendCircle)
val View.llSendImageRender: BLLinearLayout?
    get() = findViewById(R.id.llSendImageRender)
val View.tvSendTiktok: TextView?
    get() = findViewById(R.id.tvSendTiktok)
val View.tvSendPhotos: TextView?
    get() = findViewById(R.id.tvSendPhotos)
/**
 * Typed as BLView, the background-drawing view class from the same library as the BL layouts here.
 */
val View.viewBt: BLView?
    get() = findViewById(R.id.viewBt)
val View.viewTop: View?
    get() = findViewById(R.id.viewTop)
val View.rvPhotos: NoScrollRecyclerView?
    get() = findViewById(R.id.rvPhotos)
val View.tv_publish_time: TextView?
    get() = findViewById(R.id.tv_publish_time)
val View.tv_publish_time_label: TextView?
    get() = findViewById(R.id.tv_publish_time_label)
val View.flFreeCallTimes: BLFrameLayout?
    get() = findViewById(R.id.flFreeCallTimes)
/**
 * Typed as BLImageView, so reading tvCopy as a TextView fails the cast. Use the declared type.
 */
val View.tvCopy: BLImageView?
    get() = findViewById(R.id.tvCopy)
val View.tvFreeCallTimes: TextView?
    get() = findViewById(R.id.tvFreeCallTimes)
val View.flCloseCall: BLFrameLayout?
    get() = findViewById(R.id.flCloseCall)
val View.faq_line: View?
    get() = findViewById(R.id.faq_line)
/**
 * The last getter follows the same rule as all the others: a fresh search on each read, and null
 * when the receiver does not contain tvFaqExpand.
 */
val View.tvFaqExpand: TextView?
    get() = findViewById(R.id.tvFaqExpand)
