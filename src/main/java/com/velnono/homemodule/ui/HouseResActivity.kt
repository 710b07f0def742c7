/*
 * Runs the rental-listing screen, where a filter bar, a search entry and a paged house list all
 * feed one request map, `filterParams`, that is sent to the presenter. Each filter popup from
 * CommonFilterUtil reports back through a FilterListener callback. The callback merges its keys,
 * resets `page` to 1 and reloads. The presenter answers through the HouseListView methods:
 * `showHouseItems` fills the list, `showAd` inserts ads, `showHouseItem` appends recommendations
 * and `showShare` downloads a share video. Load-more continues either the listing or the
 * recommendations, depending on `searchMode`. An inquiry banner pages itself every three seconds
 * only while the activity is resumed.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import api.ApiConfig
import app.common.BundleUtil
import app.common.CityUtil
import app.common.ImageUtils
import app.common.JsonUtils
import app.common.StringUtils2
import app.common.UserInfoUtil
import home.view.HouseListView
import app.douyin.DouYinApiFactory
import com.google.gson.reflect.TypeToken as a_2
import filter.FilterListener
import app.image.target.PendingSizeImageTarget
import app.home.adapter.InquiryRollAdapter
import app.network.HouseApi
import app.exchange.HouseListPresenter
import app.exchange.HouseListContract as HouseResPresenter
import app.ui.request.BaseObserver
import router.NavigationHelper
import router.Router
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.HomeHouseListAdapter
import com.velnono.homemodule.bean.HomeInquiryData
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.HouseSearchEntity
import com.velnono.homemodule.bean.ShareDataEntity
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import com.tbruyelle.rxpermissions2.RxPermissions as b_2

/**
 * desc   : 租房页面
 */
class HouseResActivity : BaseMvpActivity<HouseResPresenter>(), HouseListView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, FilterListener {

    /**
     * One-based listing page counter. It is reset to 1 before every fresh load, incremented before
     * each listing load-more, copied into filterParams["P"], and used to build `position_info`
     * when a house is opened.
     */
    private var page = 1
    /**
     * Recommendation page counter. It is pre-incremented before each request, so resetting it to 0
     * makes the first recommendation request send P=1.
     */
    private var recPage = 0

    /**
     * Request map for `loadHouseList`. `parseArguments` rebuilds it from scratch, and the filter
     * callbacks and `setSearchKeyword` mutate it. Setting one location mode, such as area_ids,
     * removes the keys of the others (subway_ids, distance, lon, lat).
     */
    private var filterParams: MutableMap<String, Any> = HashMap()
    /**
     * Parameters used only for `loadRecommendList`: city_id, keyword, page size S=10 and page P.
     */
    private var searchParams: HashMap<String, Any> = hashMapOf()
    /**
     * Backing list handed to HomeHouseListAdapter when it is constructed.
     */
    private val items : MutableList<MultiItemEntity> = mutableListOf()
    private lateinit var homeHouseAdapter: HomeHouseListAdapter
    /**
     * True once a refresh load has chained into recommendations. `loadMoreData` reads it to choose
     * between the next listing page and the next recommendation page. `onReset` and a returning
     * search result clear it.
     */
    private var searchMode: Boolean = false
    /**
     * Passed as the third argument of every `loadHouseList` call. It is set to true only in
     * `onActivityResult` after the search screen returns; every other load path sets it to false
     * first.
     */
    private var forceRefresh: Boolean = false
    /**
     * Link taken from the latest listing response's inquiry_info. It is opened when the inquiry
     * tag is tapped by a logged-in user.
     */
    private var inquiryModuleUrl: String? = null
    /**
     * Tracks whether the activity is resumed, so roll messages delivered while paused do nothing.
     */
    private var resumed: Boolean = false
    private val inquiryRollAdapter: InquiryRollAdapter = InquiryRollAdapter()
    /**
     * Message code for roll messages, so `removeMessages` cancels only those messages.
     */
    private val scrollMessageId = 1
    /**
     * Main-thread handler that advances the inquiry pager by one item per message. The page change
     * fires `onPageSelected`, which calls `scheduleInquiryRoll` again, so together they form a
     * repeating three-second loop. The loop stops while paused or when the list has one item or
     * fewer.
     */
    private val scrollHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != scrollMessageId || !resumed || inquiryRollAdapter.getListSize() <= 1) {
                return
            }
            // Moves to the item after the current one, which triggers the page-change callback
            // registered in `initHouseViews`.
            findViewById<ViewPager2>(R.id.viewPager2flInquiry).setCurrentItem(findViewById<ViewPager2>(R.id.viewPager2flInquiry).currentItem + 1)
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_house_res
    }

    /**
     * The presenter gets this activity as its view and `pageObserver`, which `initHouseViews`
     * later attaches to the loading container.
     */
    override fun createPresenter(): HouseResPresenter {
        return HouseListPresenter(this, pageObserver)
    }

    /**
     * Pads the toolbar for the status bar and switches to dark status-bar icons.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    /**
     * Order matters here. `parseArguments` must run first so `filterParams` and the filter labels
     * are set. The adapter must exist before its listeners are attached. The final `onReset`
     * issues the first listing request.
     */
    private fun initHouseViews() {
        parseArguments(intent.extras)
        findViewById<LinearLayout>(R.id.house_filter_metro).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_area).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_rent).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_home_page_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.house_search).setOnClickListener(this)
        findViewById<BLTextView>(R.id.btnSearch).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSwitchListMap).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.tagInquiryHours).setOnClickListener(this)
        // The loading view's retry action reloads page 1 through `onReset`.
        pageObserver.attachLoadingView(findViewById<LinearLayout>(R.id.llContainer)) { onReset() }
        // Pull-to-refresh reloads page 1 with the refresh flag false. Unlike the filter callbacks,
        // it passes false here.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener({ reloadFirstPage(this) })
        homeHouseAdapter = HomeHouseListAdapter(items)
        homeHouseAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvHouseList))
        homeHouseAdapter.setOnItemClickListener(this)
        // Chat button on a listing card. It requires a non-empty im_uid. After the authorization
        // check it sends an automatic message tagged with source "2" and the agency user id (an
        // empty string when null), then opens the private chat without waiting for that request.
        homeHouseAdapter.inquiryClickListener = inquiry@{ resp ->
            if (!resp?.im_uid.isNullOrEmpty()) {
                // When `checkAuthorized` returns false, neither the message nor the chat happens.
                if (!StringUtils2.checkAuthorized(this)) return@inquiry
                val api: HouseApi = ApiConfig.getClientRetrofit().create(HouseApi::class.java)
                api.autoSendImMsg(mapOf("source" to "2", "agency_user_id" to resp?.agency_user_id.let { if (it!=null) it else "" }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AgencyChatObserver())
                RongIM.getInstance().startPrivateChat(this, resp?.im_uid, resp?.nickname)
            } else {
                ToastUtil.show("未找到用户id")
            }

        }
        // Load-more is triggered from the house RecyclerView; each trigger sends one request
        // through `loadMoreData`.
        homeHouseAdapter.setOnLoadMoreListener({ loadMoreData(this) }, findViewById<RecyclerView>(R.id.rvHouseList))
        homeHouseAdapter.setEmptyView(R.layout.empty_view, findViewById<RecyclerView>(R.id.rvHouseList))
        homeHouseAdapter.setOnItemChildClickListener { adapter, view, i -> onHouseChildClick(this, adapter, view, i) }
        findViewById<ViewPager2>(R.id.viewPager2flInquiry).adapter = inquiryRollAdapter
        // Every page selection, including a manual swipe, restarts the three-second countdown
        // instead of leaving an older one pending.
        findViewById<ViewPager2>(R.id.viewPager2flInquiry).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                scheduleInquiryRoll()
            }
        })
        // Child clicks inside the inquiry banner are routed to `onInquiryRollChildClick` with this
        // activity.
        inquiryRollAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i -> onInquiryRollChildClick(this@HouseResActivity, adapter, view, i) }
        onReset()
    }

    /**
     * Works on the given activity's state. It resets the listing page to 1 and reloads with the
     * refresh flag false. It leaves `searchMode` as it is, so a later load-more still follows
     * whichever mode was active.
     */
    fun reloadFirstPage(activity: HouseResActivity) {
        activity.page = 1
        activity.filterParams["P"] = activity.page
        activity.forceRefresh = false
        activity.presenter.loadHouseList(activity.filterParams, false, activity.forceRefresh)
    }

    /**
     * In search mode it recomputes city and keyword on every call and sends the next
     * recommendation page. Otherwise it sends the next listing page; for example, after page 1 has
     * loaded, `page` becomes 2 and P=2 is sent.
     */
    fun loadMoreData(activity: HouseResActivity) {
        if (activity.searchMode) {
            activity.searchParams["city_id"] = CityUtil.getCityId()
            // When the search field still shows the hint text, the keyword is sent as an empty
            // string instead of the hint.
            activity.searchParams["keyword"] = activity.findViewById<TextView>(R.id.house_search).text.toString().trim().let { if (it == activity.getString(R.string.search_hint).trim()) "" else it }
            activity.searchParams["S"] = 10
            activity.searchParams["P"] = ++activity.recPage
            activity.presenter.loadRecommendList(activity.searchParams)
        } else {
            activity.filterParams["P"] = ++activity.page
            activity.presenter.loadHouseList(activity.filterParams, false, activity.forceRefresh)
        }
    }

    /**
     * Handles the three buttons on a house card. `bean` is null when the clicked item is not a
     * HouseResBean, for example an ad or an inquiry card, and each branch tolerates that.
     */
    fun onHouseChildClick(activity: HouseResActivity, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = activity.homeHouseAdapter.data.get(i) as? HouseResBean
        if (view.id == R.id.tvSendTiktok) {
            if (!StringUtils2.isLoggedIn(activity)) {
                NavigationHelper.openPath(activity, "/OARUserInfoModule/presentLoginPage")
                return
            }
            // The share path requires login and requires the DouYinApiFactory api to report its
            // app as installed. Only then, and only when the house has an id, is share data
            // requested; `showShare` handles share data.
            val api = DouYinApiFactory.create(activity)
            if (api.isAppInstalled) {
                if (bean?.house_id != null) {
                    activity.presenter.loadShareData(bean!!.house_id!!)
                }
            } else {
                ToastUtil.show("请先安装抖音")
            }
        } else if (view.id == R.id.tvSendWechat) {
            if (!StringUtils2.isLoggedIn(activity)) {
                NavigationHelper.openPath(activity, "/OARUserInfoModule/presentLoginPage")
                return
            }
            val bundle = Bundle()
            bundle.putString("houseId", bean?.house_id)
            NavigationHelper.openWithBundle(activity, "/OARHouseModule/shareHouseDetailPage", bundle)
        } else {
            // The note page opens only when `checkAuthorized` passes; there is no login redirect
            // in this branch.
            if (view.id == R.id.tvWeixinNote && StringUtils2.checkAuthorized(activity)) {
                val bundle = Bundle()
                bundle.putString("house_id", bean?.house_id)
                NavigationHelper.openWithBundle(activity, "/OARHouseModule/WeixinNotePage", bundle)
            }
        }
    }

    /**
     * Called with a listing page. It stops the refresh spinner and builds the page's item list. On
     * page 1 it also requests ads, clears the adapter and inserts an inquiry card. It then appends
     * or ends load-more, and may switch into recommendation mode. Finally it updates the inquiry
     * tag and banner.
     */
    override fun showHouseItems(data: HouseListBean, refresh: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // The page title is replaced only when the response carries usable text; otherwise the
        // previous title stays and is later passed to the detail page.
        if (ImageUtils.isUsableText(data.need_return_info)) {
            homeHouseAdapter.pageTitle = data.need_return_info
        }
        // A null list becomes an empty list, so page 1 still clears the adapter and ends
        // load-more.
        val noneNullData: MutableList<MultiItemEntity> = if (data.list == null) mutableListOf() else data.list!!.toMutableList()
        if (page == 1) {
            presenter.loadAds("1")
            homeHouseAdapter.setNewData(ArrayList())
            if (data.inquiry_user_list?.isNotEmpty() == true) {
                // Places the inquiry card. With 3 houses it is appended at index 3. With exactly 5
                // houses it goes at the end, index 5. With 8 houses it is inserted at index 4,
                // becoming the fifth item.
                if (noneNullData.size <= 5) {
                    noneNullData.add(HomeInquiryData(data.inquiry_user_list!!))
                } else {
                    noneNullData.add(4, HomeInquiryData(data.inquiry_user_list!!))
                }
            }
        }
        // A non-empty page is appended and load-more stays enabled. An empty page calls
        // `loadMoreEnd`, so no further listing pages are requested.
        if (StringUtils2.hasElements(noneNullData)) {
            homeHouseAdapter.addData(noneNullData)
            homeHouseAdapter.loadMoreComplete()
        } else {
            homeHouseAdapter.loadMoreEnd()
        }
        // When refresh is set, the screen switches to search mode and loads the first
        // recommendation page. From then on, load-more pulls recommendations instead of listing
        // pages.
        if (refresh) {
            searchMode = true
            searchParams["city_id"] = CityUtil.getCityId()
            searchParams["keyword"] = findViewById<TextView>(R.id.house_search).text.toString().trim().let { if (it == getString(R.string.search_hint).trim()) "" else it }
            searchParams["S"] = 10
            // Restarting recPage at 0 makes this first recommendation request P=1; each later
            // load-more then asks for 2, 3 and so on.
            recPage = 0
            searchParams["P"] = ++recPage
            presenter.loadRecommendList(searchParams)
        }
        // The inquiry tag's texts are overwritten only by non-empty fields, so a missing field
        // keeps whatever the view showed before.
        if (data.inquiry_info != null) {
            inquiryModuleUrl = data.inquiry_info!!.module_url
            findViewById<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.VISIBLE
            if (!data.inquiry_info!!.area_info.isNullOrEmpty()) {
                findViewById<MediumBoldTextView>(R.id.tvInquiryHours).text = data.inquiry_info!!.area_info
            }
            if (!data.inquiry_info!!.up_content.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvInquiryHoursDesc).text = data.inquiry_info!!.up_content
            }
            if (!data.inquiry_info!!.down_content.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvMatchHoursTips).text = data.inquiry_info!!.down_content
            }
            if (!data.inquiry_info!!.title.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvInquiry).text = data.inquiry_info!!.title
            }

            // Loads the inquiry avatar, showing the bundled placeholder until the image arrives.
            Glide.with(this)
                    .load(data.inquiry_info!!.head_img)
                    .placeholder(R.mipmap.ic_inquiry_tips_avt)
                    .into(PendingSizeImageTarget(findViewById<ImageView>(R.id.ivInquiryAvtTips)))
        } else {
            findViewById<BLConstraintLayout>(R.id.tagInquiryHours).visibility = View.GONE
        }
        // The banner container is shown only when inquiry_roll has items, but the adapter always
        // receives the list, even when it is null.
        findViewById<BLFrameLayout>(R.id.flInquiry).visibility = if (data.inquiry_roll?.isNotEmpty() == true) View.VISIBLE else View.GONE
        inquiryRollAdapter.setNewData(data.inquiry_roll)
        scheduleInquiryRoll()
    }

    /**
     * Ads go after the fourth item when the list has more than five entries, and at the end
     * otherwise. For example, with 10 items the ads start at index 4; with 3 items they start at
     * index 3. A null ad_list adds nothing.
     */
    override fun showAd(data: AdEntity) {
        homeHouseAdapter.homePage = false
        if (homeHouseAdapter.data.size > 5) {
            data.ad_list?.let { homeHouseAdapter.addData(4, it) }
        } else {
            data.ad_list?.let { homeHouseAdapter.addData(homeHouseAdapter.data.size, it) }
        }
    }

    /**
     * Appends one page of recommendations. A null or empty rec_list ends load-more for the
     * recommendation mode.
     */
    override fun showHouseItem(data: HouseListBean) {
        if (StringUtils2.hasElements(data.rec_list)) {
            if (StringUtils2.hasElements(data.rec_list)) {
                homeHouseAdapter.addData(data.rec_list!!)
                homeHouseAdapter.loadMoreComplete()
            } else {
                homeHouseAdapter.loadMoreEnd()
            }
        } else {
            homeHouseAdapter.loadMoreEnd()
        }
    }

    /**
     * View type 1 is a house and type 2 is an ad; other types, such as the inquiry card, ignore
     * taps.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        when (homeHouseAdapter.getItemViewType(i)) {
            1 -> {
                val bean = adapter?.data?.get(i) as HouseResBean
                 // For member houses the click is tracked first. A hidden house (not_show "1")
                 // with vip_house_cnt 0 sends the user to the VIP centre, or to login when not
                 // logged in, and stops. With a non-zero count a toast is shown and the detail
                 // page still opens.
                 if (bean.is_member=="1") {
                     // 埋点：会员房源点击
                     SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")

                     if (bean.not_show=="1"){
                         if(bean.vip_house_cnt==0){
                             if (StringUtils2.isLoggedIn(this)) {
                                 NavigationHelper.openPath(this, "/OARUserInfoModule/vipCenterPage")
                             } else {
                                 NavigationHelper.openPath(this, "/OARUserInfoModule/presentLoginPage")
                             }
                             return
                         }else {
                             ToastUtil.show("消耗1套餐数")
                         }

                     }

                }
                val bundle = Bundle()
                bundle.putString("house_id", bean.house_id)
                bundle.putString("need_return_info", homeHouseAdapter.pageTitle)
                // Combines the current page counter with the position within ten. For example,
                // with page 2 and adapter position 13, this gives "2-4".
                bundle.putString("position_info", page.toString() + "-" + (i % 10 + 1))
                bundle.putString("entrance", "2")
                // With a token the detail page opens directly. Without one, the login page is
                // opened with the same extras plus the detail path in next_page_path.
                if (StringUtils2.isNotBlank(UserInfoUtil.getToken(this))) {
                    NavigationHelper.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
                } else {
                    bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                    NavigationHelper.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", bundle)
                }
            }
            2 -> {
                val ad = adapter?.data?.get(i) as AdEntity.AdDetailEntity
                // 判断跳转链接是否为空
                if (StringUtils2.isNotBlank(ad.module_url)) {
                    Router.getInstance().openUrl(this, ad.module_url)
                }
            }
        }
    }

    /**
     * Both the search field and the search button open HouseSearchActivity with request code 4;
     * `onActivityResult` applies its result.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.house_filter_metro -> {
                clickMetroFilter()
            }
            R.id.house_filter_area -> {
                clickAreaFilter()
            }
            R.id.house_filter_rent -> {
                clickRentFilter()
            }
            R.id.house_filter_more -> {
                clickMoreFilter()
            }
            R.id.ll_sort -> {
                clickSortFilter()
            }
            R.id.to_home_page_ll -> {
                this.finish()
            }
            R.id.house_search -> {
                val intent = Intent(this, HouseSearchActivity::class.java)
                this.startActivityForResult(intent, 4)
            }
            R.id.btnSearch -> {
                val intent = Intent(this, HouseSearchActivity::class.java)
                this.startActivityForResult(intent, 4)
            }
            R.id.ivSwitchListMap -> {
                NavigationHelper.openPath(this, "/OARHouseModule/searchHouseMapPage")
            }
            R.id.tagInquiryHours -> {
                if (StringUtils2.isLoggedIn(this)) {
                    if (inquiryModuleUrl?.isNotEmpty() == true) {
                        Router.getInstance().openUrl(this, inquiryModuleUrl);
                    }
                } else {
                    NavigationHelper.openPath(this, "/OARUserInfoModule/presentLoginPage")
                }
            }
        }
    }

    /**
     * The metro, area, rent and more handlers share one pattern. They call `showFilterPanel` first
     * and then read the panel's shown flag. If the panel is now shown, its label turns red with an
     * up arrow; otherwise all labels return to the tint stored in their tags.
     */
    fun clickMetroFilter() {
        this.showFilterPanel(0)
        if (CommonFilterUtil.isMetroShown) {
            this.setFilterSelected(findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro), findViewById<ImageView>(R.id.iv_house_filter_metro))
        } else {
            this.resetFilterTags()
        }
    }

    fun clickAreaFilter() {
        this.showFilterPanel(1)
        if (CommonFilterUtil.isAreaShown) {
            this.setFilterSelected(findViewById<MediumBoldTextView>(R.id.tv_house_filter_area), findViewById<ImageView>(R.id.iv_house_filter_area))
        } else {
            this.resetFilterTags()
        }
    }

    fun clickRentFilter() {
        this.showFilterPanel(2)
        if (CommonFilterUtil.isRentShown) {
            this.setFilterSelected(findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent), findViewById<ImageView>(R.id.iv_house_filter_rent))
        } else {
            this.resetFilterTags()
        }
    }

    fun clickMoreFilter() {
        this.showFilterPanel(3)
        if (CommonFilterUtil.isMoreShown) {
            this.setFilterSelected(findViewById<MediumBoldTextView>(R.id.tv_house_filter_more), findViewById<ImageView>(R.id.iv_house_filter_more))
        } else {
            this.resetFilterTags()
        }
    }

    /**
     * Sort has no label or arrow of its own to highlight, so only closing restores the other
     * tints.
     */
    fun clickSortFilter() {
        this.showFilterPanel(4)
        if (!CommonFilterUtil.isSortShown) {
            this.resetFilterTags()
        }
    }

    /**
     * Rebuilds `filterParams` from a bundle, the launch intent or a search result, and sets the
     * filter-bar labels and tags to match. area_ids is handled before subway_ids, so when both are
     * present subway_ids ends up in the map, because its branch removes area_ids.
     */
    fun parseArguments(bundle: Bundle?) {
        // Resets CommonFilterUtil's views before the new parameters are read.
        CommonFilterUtil.getInstance().resetViews()
        filterParams = BundleUtil.bundleToMap(bundle)
        // distance defaults to "0" when the bundle lacks it. The local value still drives the area
        // tag after the map entry is removed.
        val distance = BundleUtil.getBundleStringExtra(bundle, "distance", "0")
        filterParams["distance"] = distance
        var value = BundleUtil.getBundleStringExtra(bundle, "area_ids", "")

        if (StringUtils2.isNotEmpty(value)) {
            filterParams["area_ids"] = value
            filterParams.remove("subway_ids")
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
            val str = filterParams["searchStr"] as String?
            if (str?.isNotEmpty() == true) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = str
            }
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = "位置"
        }
        // The area tag is true when a distance other than "0" or an area_ids value was supplied.
        // For example, distance "3" with no area_ids still marks the area filter as active.
        findViewById<LinearLayout>(R.id.house_filter_area).tag = "0" != distance || StringUtils2.isNotEmpty(value)
        value = BundleUtil.getBundleStringExtra(bundle, "subway_ids", "")

        if (StringUtils2.isNotEmpty(value)) {
            filterParams["subway_ids"] = value
            filterParams.remove("area_ids")
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
            val str = filterParams["searchStr"] as String?
            if (str?.isNotEmpty() == true) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro).text = str
            }
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro).text = "地铁"
        }
        findViewById<LinearLayout>(R.id.house_filter_metro).tag = StringUtils2.isNotEmpty(value)
        // Derives the rent keys from the current map. has_filter becomes the rent tag and chooses
        // between the "start-end元" label and the default label. A missing has_filter also gives
        // the default label.
        val param = CommonFilterUtil.getInstance().buildRentParams(filterParams, false)
        findViewById<LinearLayout>(R.id.house_filter_rent).tag = param["has_filter"]
        filterParams.putAll(param)
        if (param.containsKey("has_filter")) {
            if (param["has_filter"] as Boolean) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = String.format("%s-%s元", param["start_price"], param["end_price"])
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
            }
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
        }
        // hire_way defaults to "0", which maps to the generic label. lan_co_type "5" overrides the
        // hire_way label, and hire_way values 1, 2 and 3 each have their own label.
        value = BundleUtil.getBundleStringExtra(bundle, "hire_way", "0")
        filterParams["hire_way"] = value
        if ("5" == filterParams["lan_co_type"]) {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "业主房源"
        } else {
            if ("1" == filterParams["hire_way"]) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "整租"
            } else if ("2" == filterParams["hire_way"]) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "合租"
            } else if ("3" == filterParams["hire_way"]) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "公寓"
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "筛选"
            }
        }
        // The more-filter keys are merged in the same way, and their has_filter becomes the more
        // tag.
        val moreParams = CommonFilterUtil.getInstance().buildMoreFilterParams(filterParams, false)
        findViewById<LinearLayout>(R.id.house_filter_more).tag = moreParams["has_filter"]
        filterParams.putAll(moreParams)
        value = BundleUtil.getBundleStringExtra(bundle, "subdistrict_id", "")
        if (StringUtils2.isNotEmpty(value)) {
            filterParams["subdistrict_id"] = value
        }
        // A searchStr containing "title" is parsed as a HouseSearchEntity. `setSearchKeyword` runs
        // first and clears the location keys. The entity's lon and lat are then written back only
        // when both are present. The early return skips the city-coordinate fallback below.
        value = BundleUtil.getBundleStringExtra(bundle, "searchStr", "")
        if (StringUtils2.isNotEmpty(value)) {
            if (value.contains("title")) {
                val entity = JsonUtils.getGson().fromJson<HouseSearchEntity>(value, object : a_2<HouseSearchEntity>() {}.type)
                setSearchKeyword(entity.title)
                if (StringUtils2.isNotEmpty(entity.lon) && StringUtils2.isNotEmpty(entity.lat)) {
                    filterParams["lon"] = entity.lon
                    filterParams["lat"] = entity.lat
                }
                resetFilterTags()
                return
            }
        }
        // A plain, non-JSON search string falls back to the city's coordinates; the caller
        // reloads afterwards.
        if (value?.isNotEmpty() == true) {
            // 默认使用城市经纬度
            filterParams["lon"] = CityUtil.getLocatedLon()
            filterParams["lat"] = CityUtil.getLocatedLat()
        }
        resetFilterTags()
    }

    /**
     * The tint and tag update even when refresh is false; in that case the callback only adjusts
     * the UI. has_filter is removed from the map before merging so it is not sent to the server.
     * The refresh flag itself is merged along with the other keys.
     */
    override fun onAreaResult(filterMap: MutableMap<String, Any>?) {
        val hasFilter = filterMap!!.remove("has_filter") as Boolean
        setFilterTint(hasFilter, findViewById<MediumBoldTextView>(R.id.tv_house_filter_area), findViewById<ImageView>(R.id.iv_house_filter_area))
        findViewById<LinearLayout>(R.id.house_filter_area).tag = hasFilter
        if (!(filterMap["refresh"] as? Boolean)!!) return
        filterParams.putAll(filterMap)
        filterParams.remove("subway_ids")
        // area_ids takes precedence over distance: a non-empty area_ids drops distance and
        // coordinates, and otherwise a distance drops area_ids.
        if (StringUtils2.isNotEmpty(filterParams["area_ids"] as String?)) {
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
        } else if (StringUtils2.isNotEmpty(filterParams["distance"] as String?)) {
            filterParams.remove("area_ids")
        }
        findViewById<LinearLayout>(R.id.house_filter_metro).tag = false
        // Choosing an area clears the keyword and also removes subdistrict_id through
        // `setSearchKeyword`'s empty branch.
        setSearchKeyword("")
        page = 1
        filterParams["P"] = page
        // check_str is expected as two comma-separated parts. For example, "Downtown,12" shows
        // "Downtown"; any other part count shows the default label.
        val check_str = filterMap["check_str"] as String?
        val value = check_str?.split(",")
        if (value?.size == 2) {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = value[0]
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_area).text = "位置"
        }
        // check_str is dropped from both maps so it is not sent with the next request.
        filterMap.remove("check_str")
        filterParams.remove("check_str")
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * Unlike the area callback, this one clears the area, distance, coordinates and keyword only
     * when a metro filter is actually set. Clearing the metro filter keeps any other location
     * keys.
     */
    override fun onMetroResult(filterMap: MutableMap<String, Any>?) {
        val hasFilter = filterMap!!.remove("has_filter") as Boolean
        setFilterTint(hasFilter, findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro), findViewById<ImageView>(R.id.iv_house_filter_metro))
        findViewById<LinearLayout>(R.id.house_filter_metro).tag = hasFilter
        if (!(filterMap["refresh"] as? Boolean)!!) return
        filterParams.putAll(filterMap)
        if (hasFilter) {
            filterParams.remove("area_ids")
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
            findViewById<LinearLayout>(R.id.house_filter_area).tag = false
            setSearchKeyword("")
        }
        page = 1
        filterParams["P"] = page
        val check_str = filterMap["check_str"] as String?
        val value = check_str?.split(",")
        if (value?.size == 2) {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro).text = value[0]
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro).text = "地铁"
        }
        filterMap.remove("check_str")
        filterParams.remove("check_str")
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * A missing start price counts as "0" and a missing end price as an empty string. "0" with no
     * end gives the untinted default label. "2000" with no end gives "2000以上". "1000" with "3000"
     * gives "1000-3000". The tag is true unless both are at their defaults.
     */
    override fun onRentResult(params: MutableMap<String, Any>) {
        val param_start_price = params["start_price"] as String?
        var start_price = if (param_start_price == null) "0" else param_start_price
        val param_end_price = params["end_price"] as String?
        val end_price = if (param_end_price == null) "" else param_end_price
        if ("0" == start_price && end_price.isBlank()) {
            setFilterTint(false, findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent), findViewById<ImageView>(R.id.iv_house_filter_rent))
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = "租金"
        } else {
            setFilterTint(true, findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent), findViewById<ImageView>(R.id.iv_house_filter_rent))
            if (end_price.isBlank()) {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = start_price + "以上"
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent).text = start_price + "-" + end_price
            }
        }
        findViewById<LinearLayout>(R.id.house_filter_rent).tag = "0" != start_price || end_price.isBlank().not()
        if (!(params["refresh"] as? Boolean)!!) return
        filterParams.putAll(params)
        page = 1
        filterParams["P"] = page
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * The label is set from check_str before has_filter is read. Here refresh is removed before
     * merging, so it is not stored in `filterParams`.
     */
    override fun onFilterResult(filterMap: MutableMap<String, Any>?) {
        val check_str = filterMap?.get("check_str") as String?
        val value = check_str?.split(",")
        if (value?.size == 2) {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = value[0]
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_house_filter_more).text = "筛选"
        }
        filterMap?.remove("check_str")
        val hasFilter = filterMap!!.remove("has_filter") as Boolean
        setFilterTint(hasFilter, findViewById<MediumBoldTextView>(R.id.tv_house_filter_more), findViewById<ImageView>(R.id.iv_house_filter_more))
        findViewById<LinearLayout>(R.id.house_filter_more).tag = hasFilter
        if (!(filterMap["refresh"] as? Boolean)!!) return
        filterMap.remove("refresh")
        filterParams.putAll(filterMap)
        page = 1
        filterParams["P"] = page
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * Sort only records its tag and reloads; it has no label to update.
     */
    override fun onSortResult(filterMap: MutableMap<String, Any>?) {
        val hasFilter = filterMap!!.remove("has_filter") as Boolean
        findViewById<LinearLayout>(R.id.ll_sort).tag = hasFilter
        if (!(filterMap["refresh"] as? Boolean)!!) return
        filterParams.putAll(filterMap)
        page = 1
        filterParams["P"] = page
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * Leaves recommendation mode and reloads page 1, passing true as the second argument, as the
     * filter callbacks do.
     */
    override fun onReset() {
        searchMode = false
        page = 1
        filterParams["P"] = page
        forceRefresh = false
        presenter.loadHouseList(filterParams, true, forceRefresh)
    }

    /**
     * Only request code 4 with RESULT_OK is applied. `parseArguments` replaces the whole
     * `filterParams` with the result's extras, so earlier filter choices are dropped. This is the
     * only load that sends forceRefresh as true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            parseArguments(data?.getExtras())
            this.searchMode = false
            this.page = 1
            filterParams["P"] = page
            this.forceRefresh = true
            presenter.loadHouseList(filterParams, true, forceRefresh)
        }
    }

    /**
     * Types 0 to 4 are metro, area, rent, more and sort. When the chosen panel isn't flagged as
     * shown, any open popup is removed and the tints are restored first. The matching show method
     * is then always called with the current `filterParams` and this activity as listener.
     */
    fun showFilterPanel(filterType: Int) {
        when (filterType) {
            0 -> {
                if (!CommonFilterUtil.isMetroShown) {
                    this.showFilterPopup()
                }
                CommonFilterUtil.getInstance().showSubwayFilterPopup(this, findViewById<LinearLayout>(R.id.filter_ll), filterParams, this)
            }
            1 -> {
                if (!CommonFilterUtil.isAreaShown) {
                    this.showFilterPopup()
                }
                CommonFilterUtil.getInstance().showAreaOrderlyFilterPopup(this, findViewById<LinearLayout>(R.id.filter_ll), filterParams, this)
            }
            2 -> {
                if (!CommonFilterUtil.isRentShown) {
                    this.showFilterPopup()
                }
                CommonFilterUtil.getInstance().showRentPopupDefault(this, findViewById<LinearLayout>(R.id.filter_ll), filterParams, this);
            }
            3 -> {
                if (!CommonFilterUtil.isMoreShown) {
                    this.showFilterPopup()
                }
                CommonFilterUtil.getInstance().showMoreFilterDefault(this, findViewById<LinearLayout>(R.id.filter_ll), filterParams, this)
            }
            4 -> {
                if (!CommonFilterUtil.isSortShown) {
                    this.showFilterPopup()
                }
                CommonFilterUtil.getInstance().showSortWayPopup(this, findViewById<LinearLayout>(R.id.filter_ll), filterParams, true, this)
            }
        }
    }

    /**
     * Active filters get red text and a red down arrow; inactive ones get grey text and the plain
     * down arrow.
     */
    fun setFilterTint(flag: Boolean, tv: TextView?, iv: ImageView) {
        if (flag) {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            iv.setImageResource(R.drawable.ic_down_red)
        } else {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            iv.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * Marks the filter whose panel is open: red text and an up arrow.
     */
    fun setFilterSelected(tv: TextView?, iv: ImageView) {
        tv?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        iv.setImageResource(R.drawable.ic_up)
    }

    /**
     * Reads each filter's Boolean tag; a null tag counts as inactive. Sort is not included because
     * it has no tint.
     */
    fun resetFilterTags() {
        setFilterTint(findViewById<LinearLayout>(R.id.house_filter_metro).tag as Boolean? == true, findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro), findViewById<ImageView>(R.id.iv_house_filter_metro))
        setFilterTint(findViewById<LinearLayout>(R.id.house_filter_area).tag as Boolean? == true, findViewById<MediumBoldTextView>(R.id.tv_house_filter_area), findViewById<ImageView>(R.id.iv_house_filter_area))
        setFilterTint(findViewById<LinearLayout>(R.id.house_filter_rent).tag as Boolean? == true, findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent), findViewById<ImageView>(R.id.iv_house_filter_rent))
        setFilterTint(findViewById<LinearLayout>(R.id.house_filter_more).tag as Boolean? == true, findViewById<MediumBoldTextView>(R.id.tv_house_filter_more), findViewById<ImageView>(R.id.iv_house_filter_more))
    }

    /**
     * Closes any open filter popup and restores all four tints from their tags.
     */
    fun showFilterPopup() {
        CommonFilterUtil.getInstance().removeFilterPopup(this, findViewById<LinearLayout>(R.id.filter_ll))
        resetFilterTags()
    }

    /**
     * Storage permissions are requested before the video download. A refusal, or an empty
     * video_url, only shows a toast.
     */
    @SuppressLint("CheckResult")
    override fun showShare(data: ShareDataEntity) {
        if (data.video_url?.isNotEmpty() == true) {
            b_2(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted) {
                    presenter.downloadVideo(data.video_url, data.share_id)
                } else {
                    ToastUtil.show("请开启读写权限")
                }
            }
        } else {
            ToastUtil.show("视频下载失败")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set up before the views; the view setup ends with the first listing
        // request.
        this.initStatusBar()
        this.initHouseViews()
    }

    /**
     * A non-empty keyword is shown, stored as searchStr, and clears every location key. An empty
     * one restores the hint text, which `loadMoreData` then sends as an empty keyword, and removes
     * searchStr and subdistrict_id. Both paths reapply the filter tints.
     */
    fun setSearchKeyword(keyword: String?) {
        if (StringUtils2.isNotEmpty(keyword)) {
            findViewById<TextView>(R.id.house_search).text = keyword
            filterParams["searchStr"] = keyword!!
            filterParams.remove("lon")
            filterParams.remove("lat")
            filterParams.remove("area_ids")
            filterParams.remove("subway_ids")
            filterParams.remove("distance")
        } else {
            findViewById<TextView>(R.id.house_search).setText(getString(R.string.search_hint))
            filterParams.remove("searchStr")
            filterParams.remove("subdistrict_id")
        }
        resetFilterTags()
    }

    /**
     * Observer for the automatic agency chat message; both outcomes are ignored.
     */
    class AgencyChatObserver : BaseObserver<String>() {
        override fun onSuccess(t: String?) {}

        override fun onFailure(resp: CommonResp<String>?) {}
    }

    /**
     * Observer for the automatic demand chat message; both outcomes are ignored.
     */
    class NeedChatObserver : BaseObserver<String>() {
        override fun onSuccess(t: String?) {}

        override fun onFailure(resp: CommonResp<String>?) {}
    }

    /**
     * Banner item clicks. The whole-item view opens the item's module_url. The chat view requires
     * im_uid and authorization, sends an automatic message tagged with source "4" and the need_id
     * (an empty string when null), then opens the private chat.
     */
    fun onInquiryRollChildClick(activity: HouseResActivity, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = activity.inquiryRollAdapter.getItem(i)
        if (view.id == R.id.llAll) {
            if (bean?.module_url.isNullOrEmpty()) {
                ToastUtil.show("未找到对应路径")
            } else {
                Router.getInstance().openUrl(activity, bean?.module_url)
            }
        } else if (view.id == R.id.llChat) {
            if (bean?.im_uid.isNullOrEmpty()) {
                ToastUtil.show("未找到对应用户")
            } else {
                if (!StringUtils2.checkAuthorized(activity)) return
                val api: HouseApi = ApiConfig.getClientRetrofit().create(HouseApi::class.java)
                api.autoSendImMsg(mapOf("source" to "4", "need_id" to bean?.need_id.let { if (it!=null) it else "" }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NeedChatObserver())
                RongIM.getInstance().startPrivateChat(activity, bean?.im_uid, bean?.nickname)
            }
        }
    }

    /**
     * With one item or fewer it returns without cancelling anything already queued. Otherwise the
     * pending roll message is removed before a new one is posted three seconds out, so at most one
     * is queued.
     */
    private fun scheduleInquiryRoll() {
        if (inquiryRollAdapter.getListSize() <= 1) {
            return
        }
        scrollHandler.removeMessages(scrollMessageId)
        scrollHandler.sendEmptyMessageDelayed(scrollMessageId, 3000)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Resuming restarts the roll loop that `onPause` stopped.
        scheduleInquiryRoll()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Drops the queued roll message so nothing advances the banner while the activity is
        // paused.
        scrollHandler.removeMessages(scrollMessageId)
    }

}
