/*
 * Gives home-screen code typed, nullable shortcuts to views, one extension property per id, with
 * ids taken from the home module's R. Each getter calls findViewById on the receiver, searching it
 * and its descendants anew on every read, so repeated reads repeat the search. A missing id yields
 * null. A found view is returned as the declared type.
 */
package app.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.velnono.base.widget.BltTextView
import com.view.DragFloatActionButton
import com.velnono.base.widget.IconView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.base.widget.ScrollProgressView
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R
import com.velnono.homemodule.widget.HomeTitleView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/**
 * The receiver need not be the root: a call on a child view only searches that child and its
 * descendants.
 */
val View.homeContainer: CoordinatorLayout? get() = findViewById(R.id.home_container)
val View.appbarLayout: AppBarLayout? get() = findViewById(R.id.appbarLayout)
val View.spv: ScrollProgressView? get() = findViewById(R.id.spv)
val View.tagInquiryHours: BLConstraintLayout? get() = findViewById(R.id.tagInquiryHours)
val View.titleView: HomeTitleView? get() = findViewById(R.id.titleView)
/**
 * Declared as LinearLayout, so only LinearLayout members are reachable through this property.
 */
val View.blSearchTwo: LinearLayout? get() = findViewById(R.id.blSearchTwo)
val View.houseSearch: TextView? get() = findViewById(R.id.house_search)
val View.ivHomeActivity: ImageView? get() = findViewById(R.id.ivHomeActivity)
/**
 * Typed as plain View, so any widget class under this id is accepted.
 */
val View.filterDivider: View? get() = findViewById(R.id.filter_divider)
/**
 * Shares its name with refreshLayout in app.filter.ui but is bound to the home module's R, so the
 * import a caller uses decides which id is searched.
 */
val View.refreshLayout: SwipeRefreshLayout? get() = findViewById(R.id.refresh_layout)
val View.clNotice: BLConstraintLayout? get() = findViewById(R.id.clNotice)
val View.tv_notice: TextView? get() = findViewById(R.id.tv_notice)
val View.homeBanner: Banner? get() = findViewById(R.id.homeBanner)
val View.homeBanner2: Banner? get() = findViewById(R.id.homeBanner2)
val View.tvInquiryHoursDesc: TextView? get() = findViewById(R.id.tvInquiryHoursDesc)
val View.tvInquiryHours: MediumBoldTextView? get() = findViewById(R.id.tvInquiryHours)
/**
 * Declared as NoScrollRecyclerView rather than RecyclerView, so that class's own members are
 * reachable without a further cast.
 */
val View.rvCenterBanners: NoScrollRecyclerView? get() = findViewById(R.id.rvCenterBanners)
val View.ivBigSubmodule1: ImageView? get() = findViewById(R.id.iv_big_submodule1)
val View.ivBigSubmodule2: ImageView? get() = findViewById(R.id.iv_big_submodule2)
val View.llBigModules: LinearLayout? get() = findViewById(R.id.ll_big_modules)
val View.rvMoudle1: RecyclerView? get() = findViewById(R.id.rvMoudle1)
val View.rvMoudle2: RecyclerView? get() = findViewById(R.id.rvMoudle2)
val View.ivInquiryAvtTips: ImageView? get() = findViewById(R.id.ivInquiryAvtTips)
/**
 * Separate from viewPagerBottomBanner; the two ViewPager2 properties use different ids and are
 * found independently.
 */
val View.viewPager2flInquiry: ViewPager2? get() = findViewById(R.id.viewPager2flInquiry)
val View.tvMatchHoursTips: TextView? get() = findViewById(R.id.tvMatchHoursTips)
val View.tvInquiry: TextView? get() = findViewById(R.id.tvInquiry)
val View.flInquiry: BLFrameLayout? get() = findViewById(R.id.flInquiry)
val View.viewPagerBottomBanner: ViewPager2? get() = findViewById(R.id.viewPagerBottomBanner)
val View.ivBottomBannerClose: IconView? get() = findViewById(R.id.ivBottomBannerClose)
val View.flBottomBanner: BLFrameLayout? get() = findViewById(R.id.flBottomBanner)
/**
 * dragFloatButton and dragFloatButtonTwo use distinct ids, so each lookup can return null on its
 * own.
 */
val View.dragFloatButton: DragFloatActionButton? get() = findViewById(R.id.dragFloatButton)
val View.dragFloatButtonTwo: DragFloatActionButton? get() = findViewById(R.id.dragFloatButtonTwo)
val View.rvHouseList: RecyclerView? get() = findViewById(R.id.rvHouseList)
val View.ivToTop: ImageView? get() = findViewById(R.id.ivToTop)
val View.bltTvCheck: BltTextView? get() = findViewById(R.id.bltTvCheck)
val View.rvGonggeBtns: RecyclerView? get() = findViewById(R.id.rvGonggeBtns)
val View.ivDel: ImageView? get() = findViewById(R.id.ivDel)
val View.llModule: BLLinearLayout? get() = findViewById(R.id.llModule)
val View.btnSearch: BLTextView? get() = findViewById(R.id.btnSearch)
val View.ivSearchDelete: ImageView? get() = findViewById(R.id.iv_search_delete)
/**
 * Barrier is a View subclass, so findViewById returns it like any other widget.
 */
val View.barrier1: Barrier? get() = findViewById(R.id.barrier1)
