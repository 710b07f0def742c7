package nn0

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import app.view.base.UntypedViewFinder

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

// Activity and Fragment receivers are expected to implement UntypedViewFinder, which caches the looked-up views.

fun Activity.findRvCenterBanners() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvCenterBanners) } as NoScrollRecyclerView?

fun Activity.findFlBottomBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.flBottomBanner) } as BLFrameLayout?

fun Fragment.findRvCenterBanners() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvCenterBanners) } as NoScrollRecyclerView?

fun Fragment.findFlBottomBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.flBottomBanner) } as BLFrameLayout?

fun Activity.findRvGonggeBtns() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvGonggeBtns) } as RecyclerView?

fun Activity.findFlInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.flInquiry) } as BLFrameLayout?

fun Fragment.findRvGonggeBtns() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvGonggeBtns) } as RecyclerView?

fun Fragment.findFlInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.flInquiry) } as BLFrameLayout?

fun Activity.findRvHouseList() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvHouseList) } as RecyclerView?

fun Activity.findHomeBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.homeBanner) } as Banner?

fun Fragment.findRvHouseList() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvHouseList) } as RecyclerView?

fun Fragment.findHomeBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.homeBanner) } as Banner?

fun Activity.findRvMoudle1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvMoudle1) } as RecyclerView?

fun Activity.findHomeBanner2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.homeBanner2) } as Banner?

fun Fragment.findRvMoudle1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvMoudle1) } as RecyclerView?

fun Fragment.findHomeBanner2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.homeBanner2) } as Banner?

fun Activity.findRvMoudle2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvMoudle2) } as RecyclerView?

fun Activity.findHomeContainer() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.home_container) } as CoordinatorLayout?

fun Fragment.findRvMoudle2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.rvMoudle2) } as RecyclerView?

fun Fragment.findHomeContainer() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.home_container) } as CoordinatorLayout?

fun Activity.findScrollProgress() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.spv) } as ScrollProgressView?

fun Activity.findHouseSearch() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.house_search) } as TextView?

fun Fragment.findScrollProgress() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.spv) } as ScrollProgressView?

fun Fragment.findHouseSearch() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.house_search) } as TextView?

fun Activity.findTagInquiryHours() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tagInquiryHours) } as BLConstraintLayout?

fun Activity.findIvBottomBannerClose() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivBottomBannerClose) } as IconView?

fun Fragment.findTagInquiryHours() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tagInquiryHours) } as BLConstraintLayout?

fun Fragment.findIvBottomBannerClose() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivBottomBannerClose) } as IconView?

fun Activity.findTitleView() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.titleView) } as HomeTitleView?

fun Activity.findIvDel() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivDel) } as ImageView?

fun Fragment.findTitleView() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.titleView) } as HomeTitleView?

fun Fragment.findIvDel() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivDel) } as ImageView?

fun Activity.findTvInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiry) } as TextView?

fun Activity.findIvHomeActivity() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivHomeActivity) } as ImageView?

fun Fragment.findTvInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiry) } as TextView?

fun Activity.findAppbarLayout() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.appbarLayout) } as AppBarLayout?

fun Fragment.findIvHomeActivity() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivHomeActivity) } as ImageView?

fun Fragment.findAppbarLayout() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.appbarLayout) } as AppBarLayout?

fun Activity.findTvInquiryHours() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiryHours) } as MediumBoldTextView?

fun Activity.findIvInquiryAvtTips() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivInquiryAvtTips) } as ImageView?

fun Fragment.findTvInquiryHours() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiryHours) } as MediumBoldTextView?

fun Activity.findBarrier1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.barrier1) } as Barrier?

fun Fragment.findIvInquiryAvtTips() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivInquiryAvtTips) } as ImageView?

fun Fragment.findBarrier1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.barrier1) } as Barrier?

fun Activity.findTvInquiryHoursDesc() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiryHoursDesc) } as TextView?

fun Activity.findIvToTop() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivToTop) } as ImageView?

fun Fragment.findTvInquiryHoursDesc() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvInquiryHoursDesc) } as TextView?

fun Activity.findBlSearchTwo() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.blSearchTwo) } as LinearLayout?

fun Fragment.findIvToTop() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ivToTop) } as ImageView?

fun Fragment.findBlSearchTwo() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.blSearchTwo) } as LinearLayout?

fun Activity.findTvMatchHoursTips() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvMatchHoursTips) } as TextView?

fun Activity.findIvBigSubmodule1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_big_submodule1) } as ImageView?

fun Fragment.findTvMatchHoursTips() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tvMatchHoursTips) } as TextView?

fun Activity.findBltTvCheck() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.bltTvCheck) } as BltTextView?

fun Fragment.findIvBigSubmodule1() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_big_submodule1) } as ImageView?

fun Fragment.findBltTvCheck() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.bltTvCheck) } as BltTextView?

fun Activity.findTvNotice() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tv_notice) } as TextView?

fun Activity.findIvBigSubmodule2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_big_submodule2) } as ImageView?

fun Fragment.findTvNotice() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.tv_notice) } as TextView?

fun Activity.findBtnSearch() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.btnSearch) } as BLTextView?

fun Fragment.findIvBigSubmodule2() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_big_submodule2) } as ImageView?

fun Fragment.findBtnSearch() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.btnSearch) } as BLTextView?

fun Activity.findViewPager2FlInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.viewPager2flInquiry) } as ViewPager2?

fun Activity.findIvSearchDelete() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_search_delete) } as ImageView?

fun Fragment.findViewPager2FlInquiry() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.viewPager2flInquiry) } as ViewPager2?

fun Activity.findClNotice() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.clNotice) } as BLConstraintLayout?

fun Fragment.findIvSearchDelete() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.iv_search_delete) } as ImageView?

fun Fragment.findClNotice() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.clNotice) } as BLConstraintLayout?

fun Activity.findViewPagerBottomBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.viewPagerBottomBanner) } as ViewPager2?

fun Activity.findLlModule() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.llModule) } as BLLinearLayout?

fun Fragment.findViewPagerBottomBanner() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.viewPagerBottomBanner) } as ViewPager2?

fun Activity.findDragFloatButton() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.dragFloatButton) } as DragFloatActionButton?

fun Fragment.findLlModule() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.llModule) } as BLLinearLayout?

fun Fragment.findDragFloatButton() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.dragFloatButton) } as DragFloatActionButton?

fun Activity.findLlBigModules() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ll_big_modules) } as LinearLayout?

fun Activity.findDragFloatButtonTwo() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.dragFloatButtonTwo) } as DragFloatActionButton?

fun Fragment.findLlBigModules() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.ll_big_modules) } as LinearLayout?

fun Fragment.findDragFloatButtonTwo() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.dragFloatButtonTwo) } as DragFloatActionButton?

fun Activity.findRefreshLayout() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.refresh_layout) } as SwipeRefreshLayout?

fun Activity.findFilterDivider(): View? = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.filter_divider) }

/**
 * The cast `this as UntypedViewFinder` throws ClassCastException when the Fragment does not implement
 * UntypedViewFinder, so only call this on such Fragments. The trailing `as SwipeRefreshLayout?` lets a
 * null lookup result through as null. It still throws ClassCastException if the view under
 * R.id.refresh_layout is not a SwipeRefreshLayout, so the layout type and this cast must change
 * together. The Activity and Fragment variants above follow the same two rules, except
 * findFilterDivider, which returns a plain View? and has no type cast to break.
 */
fun Fragment.findRefreshLayout() = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.refresh_layout) } as SwipeRefreshLayout?

fun Fragment.findFilterDivider(): View? = (this as UntypedViewFinder).let { it.findCachedView(it, R.id.filter_divider) }

// from UntypedViewFinder

fun UntypedViewFinder.findFilterDivider(): View? = this.findCachedView(this, R.id.filter_divider)

/**
 * These UntypedViewFinder variants skip the receiver cast, because the receiver already is the
 * UntypedViewFinder, and pass it both as caller and as argument to findCachedView. Each still casts the
 * found view to the stated type with a nullable cast. A missing view therefore yields null, but a
 * view of another type under the same id throws ClassCastException. Each id here maps to the same
 * type as in its Activity and Fragment variants above, so a layout change has to update all three.
 */
fun UntypedViewFinder.findRvCenterBanners() = this.findCachedView(this, R.id.rvCenterBanners) as NoScrollRecyclerView?

fun UntypedViewFinder.findFlBottomBanner() = this.findCachedView(this, R.id.flBottomBanner) as BLFrameLayout?

fun UntypedViewFinder.findRvGonggeBtns() = this.findCachedView(this, R.id.rvGonggeBtns) as RecyclerView?

fun UntypedViewFinder.findFlInquiry() = this.findCachedView(this, R.id.flInquiry) as BLFrameLayout?

fun UntypedViewFinder.findRvHouseList() = this.findCachedView(this, R.id.rvHouseList) as RecyclerView?

fun UntypedViewFinder.findHomeBanner() = this.findCachedView(this, R.id.homeBanner) as Banner?

fun UntypedViewFinder.findRvMoudle1() = this.findCachedView(this, R.id.rvMoudle1) as RecyclerView?

fun UntypedViewFinder.findHomeBanner2() = this.findCachedView(this, R.id.homeBanner2) as Banner?

fun UntypedViewFinder.findRvMoudle2() = this.findCachedView(this, R.id.rvMoudle2) as RecyclerView?

fun UntypedViewFinder.findHomeContainer() = this.findCachedView(this, R.id.home_container) as CoordinatorLayout?

fun UntypedViewFinder.findScrollProgress() = this.findCachedView(this, R.id.spv) as ScrollProgressView?

fun UntypedViewFinder.findHouseSearch() = this.findCachedView(this, R.id.house_search) as TextView?

fun UntypedViewFinder.findTagInquiryHours() = this.findCachedView(this, R.id.tagInquiryHours) as BLConstraintLayout?

fun UntypedViewFinder.findIvBottomBannerClose() = this.findCachedView(this, R.id.ivBottomBannerClose) as IconView?

fun UntypedViewFinder.findTitleView() = this.findCachedView(this, R.id.titleView) as HomeTitleView?

fun UntypedViewFinder.findIvDel() = this.findCachedView(this, R.id.ivDel) as ImageView?

fun UntypedViewFinder.findTvInquiry() = this.findCachedView(this, R.id.tvInquiry) as TextView?

fun UntypedViewFinder.findIvHomeActivity() = this.findCachedView(this, R.id.ivHomeActivity) as ImageView?

fun UntypedViewFinder.findAppbarLayout() = this.findCachedView(this, R.id.appbarLayout) as AppBarLayout?

fun UntypedViewFinder.findTvInquiryHours() = this.findCachedView(this, R.id.tvInquiryHours) as MediumBoldTextView?

fun UntypedViewFinder.findIvInquiryAvtTips() = this.findCachedView(this, R.id.ivInquiryAvtTips) as ImageView?

fun UntypedViewFinder.findBarrier1() = this.findCachedView(this, R.id.barrier1) as Barrier?

fun UntypedViewFinder.findTvInquiryHoursDesc() = this.findCachedView(this, R.id.tvInquiryHoursDesc) as TextView?

fun UntypedViewFinder.findIvToTop() = this.findCachedView(this, R.id.ivToTop) as ImageView?

fun UntypedViewFinder.findBlSearchTwo() = this.findCachedView(this, R.id.blSearchTwo) as LinearLayout?

fun UntypedViewFinder.findTvMatchHoursTips() = this.findCachedView(this, R.id.tvMatchHoursTips) as TextView?

fun UntypedViewFinder.findIvBigSubmodule1() = this.findCachedView(this, R.id.iv_big_submodule1) as ImageView?

fun UntypedViewFinder.findBltTvCheck() = this.findCachedView(this, R.id.bltTvCheck) as BltTextView?

fun UntypedViewFinder.findTvNotice() = this.findCachedView(this, R.id.tv_notice) as TextView?

fun UntypedViewFinder.findIvBigSubmodule2() = this.findCachedView(this, R.id.iv_big_submodule2) as ImageView?

fun UntypedViewFinder.findBtnSearch() = this.findCachedView(this, R.id.btnSearch) as BLTextView?

fun UntypedViewFinder.findViewPager2FlInquiry() = this.findCachedView(this, R.id.viewPager2flInquiry) as ViewPager2?

fun UntypedViewFinder.findIvSearchDelete() = this.findCachedView(this, R.id.iv_search_delete) as ImageView?

fun UntypedViewFinder.findClNotice() = this.findCachedView(this, R.id.clNotice) as BLConstraintLayout?

fun UntypedViewFinder.findViewPagerBottomBanner() = this.findCachedView(this, R.id.viewPagerBottomBanner) as ViewPager2?

fun UntypedViewFinder.findLlModule() = this.findCachedView(this, R.id.llModule) as BLLinearLayout?

fun UntypedViewFinder.findDragFloatButton() = this.findCachedView(this, R.id.dragFloatButton) as DragFloatActionButton?

fun UntypedViewFinder.findLlBigModules() = this.findCachedView(this, R.id.ll_big_modules) as LinearLayout?

fun UntypedViewFinder.findDragFloatButtonTwo() = this.findCachedView(this, R.id.dragFloatButtonTwo) as DragFloatActionButton?

fun UntypedViewFinder.findRefreshLayout() = this.findCachedView(this, R.id.refresh_layout) as SwipeRefreshLayout?
