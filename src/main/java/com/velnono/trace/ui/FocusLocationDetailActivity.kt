/*
 * Shows the houses matched to one followed location: a header built from the response sums up the
 * location and holds delete, edit and filter controls, and a paged list below it fills from the
 * presenter. Every house load goes through loadPage, which sends the page number, careId and the
 * 24-hour flag. The response arrives in onLocationDetailLoaded, the HouseShareView callback, which
 * rebuilds the header on page 1 and appends rows. The page and is24Hour fields are shared state:
 * refresh paths reset page to 1, load-more pre-increments it, and the radio group flips is24Hour
 * and reloads, as does an EventBus event keyed refresh_location_detail.
 */
package com.velnono.trace.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.trace.R
import com.velnono.trace.adapter.LocationHouseListAdapter
import com.velnono.trace.entity.FocusLocationDetailEntity
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import contract.HouseShareView
import app.douyin.DouYinApiFactory
import formatter.LocationTextFormatter
import app.house.presenter.HouseSharePresenter
import app.house.presenter.ShareView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import router.NavigationHelper
import app.common.StringUtils2

/**
 * 关注位置详情
 */
class FocusLocationDetailActivity : BaseMvpActivity<ShareView>(), HouseShareView,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Filter state sent as publish_one_day_house; bindHeader reads it again so a rebuilt header
     * shows the current choice.
     */
    private var is24Hour = false
    /**
     * Page of the latest request; 1 means the response replaces header and rows, and any higher
     * value appends.
     */
    var page = 1
    val adapter: LocationHouseListAdapter by lazy {
        LocationHouseListAdapter(ArrayList<HouseResBean>() as List<com.chad.library.adapter.base.entity.MultiItemEntity>)
    }

    @Arg("care_id")
    var careId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_focus_location_detail
    }

    override fun createPresenter(): HouseSharePresenter {
        return HouseSharePresenter(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(commonBean: CommonBean) {
        if (commonBean.key == "refresh_location_detail") {
            refreshData()
        }
    }

    fun initViews() {
        // Reads the intent extra named careId, replacing whatever the field held; a missing extra
        // leaves it null.
        careId = intent.getStringExtra("careId")
        adapter.bindToRecyclerView(findViewById(R.id.rv_house))
        adapter.onItemClickListener = this
        // Load-more bumps page before requesting, so the response handler sees page above 1 and
        // appends instead of rebuilding the header.
        adapter.setOnLoadMoreListener({ loadPage(++page, false) }, findViewById(R.id.rv_house))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            onPullRefresh()
        }
        // Each of the three buttons first sends a logged-out user to the login page and stops
        // there; a null row item makes the first button do nothing and the other two pass a null
        // house id.
        adapter.setOnItemChildClickListener { _, view, position ->

            val dataBean = adapter.data[position] as? HouseResBean


            //抖音
            if (view.id == R.id.tvSendTiktok) {
                if (!StringUtils2.isLogin(this)) {
                    NavigationHelper
                        .openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return@setOnItemChildClickListener
                }
                val douYinOpenApi = DouYinApiFactory.create(this)
                // When the API reports the app as not installed, only a toast is shown.
                if (douYinOpenApi.isAppInstalled) {
                    dataBean?.house_id?.let { presenter.showError(it) }
                } else {
                    ToastUtil.show("请先安装抖音")
                    return@setOnItemChildClickListener
                }
            } else if (view.id == R.id.tvSendWechat) {
                if (!StringUtils2.isLogin(this)) {
                    NavigationHelper
                        .openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return@setOnItemChildClickListener
                }
                var bundle = Bundle()
                bundle.putString("houseId", dataBean?.house_id)
                NavigationHelper
                    .openWithBundle(
                        this,
                        "/OARHouseModule/shareHouseDetailPage",
                        bundle
                    )
            } else if (view.id == R.id.tvWeixinNote) {
                if (!StringUtils2.isLogin(this)) {
                    NavigationHelper
                        .openPath(this, "/OARUserInfoModule/presentLoginPage")
                    return@setOnItemChildClickListener
                }
                var bundle = Bundle()
                bundle.putString("house_id", dataBean?.house_id)
                NavigationHelper
                    .openWithBundle(
                        this, "/OARHouseModule/WeixinNotePage", bundle
                    )
            }
        }
    }

    /**
     * 下拉刷新
     */
    fun onPullRefresh() {
        page = 1
        // Same reset as refreshData, but passes false as the load flag to the presenter.
        loadPage(1, false)
    }

    /**
     * 第一次加载 || 刷新
     */
    override fun refreshData() {
        page = 1
        loadPage(1, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        refreshData()
        EventBus
            .getDefault()
            .register(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        //沉浸式状态栏
        BltStatusBarManager(this)
            .setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this)
            .setDarkStatusBarIconsAlt(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no refresh event reaches the activity while it is
        // being destroyed.
        EventBus
            .getDefault()
            .unregister(this)
        super.onDestroy()
    }

    @SuppressLint("InflateParams")
    fun addHeader(resp: FocusLocationDetailEntity) {
        val inflater = LayoutInflater.from(this@FocusLocationDetailActivity)
        // A throwaway parent lets the header's own layout params be resolved, and attachToRoot
        // false keeps the header detached from it.
        val headerRoot =
            inflater.inflate(R.layout.activity_focus_location_detail, null)
        val headView = inflater.inflate(R.layout.item_location_header, headerRoot as ViewGroup, false)
        bindHeader(headView, resp)
        // Index 0 replaces any header set by an earlier page-1 load instead of stacking a second
        // one.
        adapter.setHeaderView(headView.rootView, 0)
    }

    fun bindHeader(headView: View, resp: FocusLocationDetailEntity) {
        val care = resp.care_info
        val tvTopTitle = headView.findViewById<TextView>(R.id.tv_top_title)
        // The count is wrapped in a font tag so Html.fromHtml colours only the number red; for
        // example, 12 shows as a red 12 inside the sentence.
        val topTitleHtml = "根据你关注的位置，我们为你找到了" +
            "<font color=#F7323F>${resp.house_count}</font>" +
            "套"
        tvTopTitle.text = Html.fromHtml(topTitleHtml)
        val tvLocation = headView.findViewById<TextView>(R.id.tv_location)

        tvLocation.text = LocationTextFormatter.formatLocation(care)
        headView.findViewById<TextView>(R.id.tv_money).text = LocationTextFormatter.formatPrice(care)
        headView.findViewById<TextView>(R.id.tv_house_type).text =
            LocationTextFormatter.formatHouseType(care)

        headView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            deleteCare()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        headView.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            openEdit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 切换关注位置位置信息和滤选按钮
        val clLocationInfo =
            headView.findViewById<ConstraintLayout>(R.id.cl_location_info)
        setupInfoLayout(clLocationInfo)
        // The initial check runs before the listener is attached, so rebuilding the header on each
        // page-1 load does not fire showAll or show24Hour and start another reload.
        val rgFilter = headView.findViewById<RadioGroup>(R.id.rg_filter_btn)
        // 设置初始选中按钮
        rgFilter.check(if (is24Hour) R.id.rb_24_btn else R.id.rb_all_btn)
        // 设置选中监听器
        rgFilter.setOnCheckedChangeListener { group, id ->
            if (id == R.id.rb_all_btn) {
                showAll()
            } else if (id == R.id.rb_24_btn) {
                show24Hour()
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, id)
        }
    }

    fun setupInfoLayout(cl: ConstraintLayout) {
        cl.elevation = 5.0f
        cl.background = ContextCompat.getDrawable(this, R.drawable.bg_tag_unselect)
    }

    @SuppressLint("CheckResult")
    override fun onShareDataLoaded(dataBean: ShareDataEntity) {
        // Only a non-empty video_url goes on; null or empty shows the download-failed toast.
        if (dataBean.video_url != null && dataBean.video_url.length > 0) {
            // Both storage permissions must be granted; RxPermissions emits true only in that
            // case, and only then are the URL and share_id passed to the presenter.
            RxPermissions(this)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        presenter.showShareUrl(dataBean.video_url, dataBean.share_id)
                    } else {
                        ToastUtil.show("请开启读写权限")
                    }
                }
        } else {
            ToastUtil.show("视频下载失败")
        }

    }

    override fun onLocationDetailLoaded(resp: FocusLocationDetailEntity) {
        // Stops the pull-to-refresh spinner whichever path asked for the load.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false


        // Page 1 is a fresh load: the header is rebuilt from this response and old rows are
        // cleared before new ones are added.
        if (page == 1) {
            addHeader(resp)
            adapter.setNewData(ArrayList<HouseResBean>() as List<com.chad.library.adapter.base.entity.MultiItemEntity>)
        }

        // An empty first page shows the empty-view footer and returns without calling loadMoreEnd.
        if (StringUtils2.isEmpty(resp.house_list) && page == 1) {
            addEmptyFooter()
            return
        }
        // Clears an empty footer left by an earlier empty first page once rows arrive.
        adapter.removeAllFooterView()


        if (StringUtils2.isNotEmpty(resp.house_list)) {
            adapter.addData(resp.house_list)
        }

        // A page of 10 or more rows keeps load-more enabled; fewer, such as 7, or an empty later
        // page, marks the end so scrolling stops requesting.
        if (StringUtils2.isNotEmpty(resp.house_list) && resp.house_list.size >= 10) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }


    fun addEmptyFooter() {
        val inflater = LayoutInflater.from(this@FocusLocationDetailActivity)
        val headerRoot =
            inflater.inflate(R.layout.activity_focus_location_detail, null)
        val headView = inflater.inflate(R.layout.empty_view, headerRoot as ViewGroup, false)
        // Uses the same index-0 replacement as the header, so repeated empty results keep a single
        // footer.
        adapter.setFooterView(headView.rootView, 0)
    }

    override fun finishWithResult() {
        val resultIntent = Intent()
        // Returns RESULT_OK with an empty intent to the caller.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun loadPage(pageNo: Int, load: Boolean) {
        val map = hashMapOf<String, String?>()
        // Page number goes under key P; the unchecked cast exists because presenter.loadHouses
        // takes a map with non-null values.
        map["P"] = pageNo.toString()
        map["care_id"] = careId.toString()
        map["publish_one_day_house"] = if (is24Hour) "1" else "0"
        @Suppress("UNCHECKED_CAST") presenter.loadHouses(map as HashMap<String, String>, load)
    }

    fun show24Hour() {
        // Does nothing when already in 24-hour mode, so choosing the same filter again does not
        // reload.
        if (is24Hour) return
        is24Hour = true
        refreshData()
    }

    fun showAll() {
        // Mirror of show24Hour: reloads only when leaving 24-hour mode.
        if (!is24Hour) return
        is24Hour = false
        refreshData()
    }

    fun deleteCare() {
        val params = hashMapOf<String, String?>()
        // Sends only care_id to the presenter; no local list or header state changes here.
        params["care_id"] = careId.toString()
        @Suppress("UNCHECKED_CAST") presenter.loadFilters(params as HashMap<String, String>)
    }

    fun openEdit() {
        val bundle = Bundle().apply {
            // Passes the current id under care_id to the add-care-position page.
            putString("care_id", careId)
        }
        NavigationHelper.openWithBundle(
            this@FocusLocationDetailActivity, "/OARTraceModule/addCarePositionPage", bundle
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from the adapter passed in; a null adapter or an item that is not a HouseResBean
        // leads to no action.
        val dataBean = adapter?.data?.get(position)
        if (dataBean is HouseResBean) {
            // is_member of 1 marks a member-only house. Only the combination of is_member 1,
            // not_show 1 and vip_house_cnt 0 stops here, sending the user to the VIP centre or the
            // login page. With vip_house_cnt 3, for example, a toast shows and the detail page
            // still opens.
            val isVipHouse =
                dataBean.is_member == "1"
            // vip共享房源
            if (isVipHouse) {
                SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                if (dataBean.not_show == "1") {
                    if (dataBean.vip_house_cnt == 0) {
                        if (StringUtils2.isLogin(this)) {
                            NavigationHelper
                                .openPath(
                                    this,
                                    "/OARUserInfoModule/vipCenterPage"
                                )
                        } else {
                            NavigationHelper
                                .openPath(
                                    this,
                                    "/OARUserInfoModule/presentLoginPage"
                                )
                        }
                        return
                    } else {
                        ToastUtil.show("消耗1套餐数")
                    }
                }
            }
            // Every HouseResBean row that reaches this point opens the house detail page with its
            // house id and an entrance value.
            val bundle = Bundle()
            bundle.putString("house_id", dataBean.house_id)
            bundle.putString("entrance", "13")
            NavigationHelper.openWithBundle(
                this,
                "/OARHouseModule/goToHouseDetail",
                bundle
            )
        }
    }

}
