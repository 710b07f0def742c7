/*
 * Shows a paged list of houses that have appointments, fetched from the appointment house list
 * endpoint and narrowed by appointment date, keyword, metro, area and rent. Every filter writes
 * into the shared params map, and every reload goes through loadHouseList, which stamps the page
 * number and page size into that map before sending it. The page counter and requestSeq are shared
 * by refresh, load-more and the filter callbacks. Setting page to 1 before a call makes the
 * response replace the adapter data instead of appending to it. Filter popups from
 * CommonFilterUtil report back through the FilterListener callbacks, and a Boolean tag on each
 * filter label records whether that filter is active, so refreshFilterStates can repaint the
 * labels.
 */
package com.velnono.homemodule.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.common.BundleUtil
import app.common.DateWheelUtil
import app.common.JsonUtils
import app.common.StringUtils2
import app.ui.request.LoadingObserver

import api.ApiConfig
import api.house.HomeApiService

import org.greenrobot.eventbus.EventBus

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.RefreshOrderBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.OrderHouseAdapter
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.HouseSearchEntity
import com.velnono.homemodule.dialog.CalendarDialog
import com.noober.background.BackgroundLibrary
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import filter.FilterListener

import kotlinx.android.synthetic.main.activity_order_house_list.*

import router.NavigationHelper

/**
 * @description :预约房源列表
 */
class OrderHouseListActivity : RxAppCompatActivity(), View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, AppBarLayout.OnOffsetChangedListener, FilterListener,
    CalendarDialog.OnDateSelectListener {
    /**
     * The single query map sent with every list request. Date, keyword and filter keys build up in
     * it, and a key stays until something overwrites or removes it.
     */
    var params: MutableMap<String, Any> = HashMap()
    private val adapter = OrderHouseAdapter()
    /**
     * Next page to request. A value of 1 makes the response replace the list, and each successful
     * response moves it to the page after the one requested.
     */
    private var page = 1
    /**
     * Incremented for each request. A success whose captured number no longer matches is dropped,
     * so only the latest request can change the list.
     */
    private var requestSeq = 0
    /**
     * A null date leaves the list and params untouched. Otherwise the chosen date replaces the
     * appointment filter and the list reloads from page 1.
     */
    override fun onDateSelected(date: String?) {
        if (date != null) {
            page = 1
            params["appointment_time"] = date
            loadHouseList(params, true)
        }
    }

    /**
     * 重置筛选标签颜色（地铁/区域/租金）
     */
    private fun refreshFilterStates() {
        // The tag holds a Boolean set by the filter callbacks or by parseBundleParams, and a
        // missing tag counts as inactive.
        if (house_filter_metro.getTag() != null && (house_filter_metro.getTag() as Boolean)) {
            applyFilterStyle(true, tv_house_filter_metro, iv_house_filter_metro)
        } else {
            applyFilterStyle(false, tv_house_filter_metro, iv_house_filter_metro)
        }
        if (house_filter_area.getTag() != null && (house_filter_area.getTag() as Boolean)) {
            applyFilterStyle(true, tv_house_filter_area, iv_house_filter_area)
        } else {
            applyFilterStyle(false, tv_house_filter_area, iv_house_filter_area)
        }
        if (house_filter_rent.getTag() != null && (house_filter_rent.getTag() as Boolean)) {
            applyFilterStyle(true, tv_house_filter_rent, iv_house_filter_rent)
        } else {
            applyFilterStyle(false, tv_house_filter_rent, iv_house_filter_rent)
        }
    }

    /**
     * 初始化筛选面板：先关闭已有弹窗再重置标签状态
     */
    private fun initFilterBar() {
        // Closes whatever popup is open under filter_ll before the labels are repainted from their
        // tags.
        CommonFilterUtil.getInstance().removeFilterPopup(this, filter_ll)
        refreshFilterStates()
    }

    private fun setAppBarExpanded(expanded: Boolean, animate: Boolean) {
        appbarLayout.setExpanded(expanded, animate)
    }


    /**
     * Rebuilds params from a Bundle and syncs the filter labels with it. Metro, area and distance
     * filters exclude each other. A non-empty area_ids removes subway_ids and the location keys,
     * and a non-empty subway_ids, checked afterwards, removes area_ids and the location keys. For
     * example, a bundle with area_ids "5" and subway_ids "9" ends with only subway_ids in params.
     */
    private fun parseBundleParams(bundle: Bundle) {
        CommonFilterUtil.getInstance().resetViews()
        // Replaces the whole map, so earlier keys such as appointment_time are lost unless the
        // bundle carries them.
        params = BundleUtil.bundleToMap(bundle)
        //附近房源数据填充
        val distance = BundleUtil.getBundleStringExtra(bundle, "distance", "0" )
        // Distance defaults to "0", which the area tag below treats as no distance filter.
        params["distance"] = distance
        //区域的数据填充
        var area_ids = BundleUtil.getBundleStringExtra(bundle, "area_ids", "" )
        if (StringUtils2.isNotEmpty(area_ids)){
            params["area_ids"] = area_ids
            params.remove("subway_ids")
            params.remove("distance")
            params.remove("lon")
            params.remove("lat")
        }
        // The area label is active when a distance other than "0" or a non-empty area list was
        // given.
        house_filter_area.tag = !distance.equals("0") || StringUtils2.isNotEmpty(area_ids)
        //获取地铁的数据
        val subwayIds = BundleUtil.getBundleStringExtra(bundle, "subway_ids", "" )
        if (StringUtils2.isNotEmpty(subwayIds)){
            params["subway_ids"] = subwayIds
            params.remove("area_ids")
            params.remove("distance")
            params.remove("lon")
            params.remove("lat")
        }
        house_filter_metro.tag = StringUtils2.isNotEmpty(subwayIds)
        // The rent result is merged into params whole, including its has_filter flag, which also
        // becomes the rent label's tag.
        var rentParams = CommonFilterUtil.getInstance().buildRentParams(params,false)
        house_filter_rent.tag = rentParams["has_filter"]
        params.putAll(rentParams)
        if (rentParams.containsKey("has_filter") && rentParams["has_filter"] as Boolean){
            // The label shows the range, e.g. a start_price of 1000 and an end_price of 2000 give
            // "1000-2000元".
            tv_house_filter_rent.setText(String.format("%s-%s元",rentParams["start_price"],rentParams["end_price"]))
        }else{
            tv_house_filter_rent.setText("租金")
        }
        //合租整租处理
        params["hire_way"] = BundleUtil.getBundleStringExtra(bundle, "hire_way", "0" )
        var moreParams = CommonFilterUtil.getInstance().buildMoreFilterParams(params,false)
        house_filter_more.tag = moreParams["has_filter"]
        params.putAll(moreParams)
        //获取小区
        val subdistrictId = BundleUtil.getBundleStringExtra(bundle, "subdistrict_id", "" )
        if (StringUtils2.isNotEmpty(subdistrictId)){
            params["subdistrict_id"] = subdistrictId
        }
        val searchStr = BundleUtil.getBundleStringExtra(bundle, "searchStr", "" )
        val isSearchStrNotEmpty = StringUtils2.isNotEmpty(searchStr)
        if (isSearchStrNotEmpty){
           // Only a searchStr containing "title" is parsed as HouseSearchEntity JSON. Its
           // coordinates go into params only when both lon and lat are non-empty.
           if (searchStr.contains("title")){
               val searchResultItemBean = JsonUtils.getGson().fromJson<HouseSearchEntity>(
                   searchStr, object : TypeToken<HouseSearchEntity>() {}.type

               )
               if (StringUtils2.isNotEmpty(searchResultItemBean.lon) && StringUtils2.isNotEmpty(searchResultItemBean.lat)){
                   params["lon"] = searchResultItemBean.lon
                   params["lat"] = searchResultItemBean.lat
               }
           }else{
               if (StringUtils2.isNotEmpty(subwayIds)){

               }
           }
        }else{
            if (StringUtils2.isNotEmpty(subwayIds)){

            }
        }
        //筛选条件状态刷新
        refreshFilterStates()
    }

    /**
     * The popup's map carries has_filter and refresh flags, and has_filter is removed so it never
     * enters params. The label style and tag update even when refresh is false. Only a true
     * refresh merges the map and reloads.
     */
    override fun onMetroFilterSelected(params: MutableMap<String, Any>?) {
        val hasFilter = params!!.remove("has_filter") as Boolean
        applyFilterStyle(hasFilter, tv_house_filter_metro, iv_house_filter_metro)
        house_filter_metro.tag = hasFilter
        if (!(params["refresh"] as? Boolean)!!) return
        this.params.putAll(params)
        // An active metro filter clears the area and location keys and the area tag, keeping the
        // two filters exclusive.
        if (hasFilter) {
            this.params.remove("area_ids")
            this.params.remove("distance")
            this.params.remove("lon")
            this.params.remove("lat")
            house_filter_area.tag = false
        }
        // Sets page to 1 and writes it as P in one step. loadHouseList writes P again from page.
        this.params["P"] = 1.also { page = it }
        loadHouseList(this.params, true)
    }

    /**
     * Writes the current page and a page size of 10 into the given map, then requests the list on
     * the io scheduler and handles the result on the main thread, bound to the activity lifecycle.
     * requestPage and seq are captured so the response is handled against the page it asked for,
     * not against the counter's later value.
     */
    private  fun loadHouseList(param: MutableMap<String, Any>, showLoading: Boolean) {
        param["P"] = page
        param["S"] = 10
        val requestPage = page
        val seq = ++requestSeq
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .appointmentHouseList(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object :
                LoadingObserver<HouseListBean?>(this@OrderHouseListActivity) {
                // Releases the refresh spinner and the load-more footer. page is not advanced, so
                // the next load-more asks for the same page again.
                override fun onFailure(resp: CommonResp<HouseListBean?>?) {
                    super.onFailure(resp)
                    refresh_layout?.isRefreshing = false
                    adapter.loadMoreComplete()
                }

                override fun onSuccess(result: HouseListBean?) {
                    super.onSuccess(result)
                    // A response overtaken by a newer request returns here, before the spinner or
                    // the data is touched.
                    if (seq != requestSeq) return
                    refresh_layout?.isRefreshing = false
                    if (StringUtils2.isNotEmpty(result?.list)) {
                        // Page 1 replaces the data and later pages append. An empty page 1 clears
                        // the list so the empty view shows, and any empty page ends load-more.
                        if (requestPage == 1) {
                            adapter.setNewData(result?.list)
                        } else {
                            adapter.addData(result?.list!!)
                        }
                        adapter.loadMoreComplete()
                    } else {
                        if (requestPage == 1) {
                            adapter.setNewData(null)
                        }
                        adapter.loadMoreEnd()
                    }
                    // Advances from the requested page, e.g. a successful page 3 response sets
                    // page to 4, even when that page came back empty.
                    page = requestPage + 1
                }


                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.show(throwable.toString())
                }
                // With showLoading false, the base observer's onSubscribe is skipped.
                // Pull-to-refresh and load-more pass false, since they already show progress
                // through refresh_layout and the adapter footer.
                override fun onSubscribe(d: Disposable) {
                    if (showLoading) {
                        super.onSubscribe(d)
                    }
                }
            })
    }

    /**
     * Sends requestParam to the agency appointment endpoint only when it is not blank. The success
     * value is handed to the base observer unchanged.
     */
    private fun requestByParam(requestParam: String?) {
        val isNotBlank = StringUtils2.isNotBlank(requestParam)
        if ( isNotBlank ){

            ApiConfig.getClientRetrofit().create(HomeApiService::class.java).agencyAppointmentHouse(
                requestParam)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<String?>(this@OrderHouseListActivity) {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                    }
                })
        }
    }

    override fun onRentFilterSelected(params: MutableMap<String, Any>?) {
        // The rent popup sends its display label as content_name, which is removed before merging.
        // "不限" restores the default label and marks rent inactive. Any other label is shown as the
        // text and marks rent active.
        val contentName = params!!.remove("content_name") as String?
        if ("不限" == contentName) {
            applyFilterStyle(false, tv_house_filter_rent, iv_house_filter_rent)
            tv_house_filter_rent.setText("租金")
        } else {
            applyFilterStyle(true, tv_house_filter_rent, iv_house_filter_rent)
            tv_house_filter_rent.setText(contentName)
        }
        house_filter_rent.tag = !("不限" == contentName)
        if (!(params["refresh"] as? Boolean)!!) return
        this.params.putAll(params)
        this.params["P"] = 1.also { page = it }
        loadHouseList(this.params, true)
    }

    override fun onHireWayFilterSelected(params: MutableMap<String, Any>?) {}

    /**
     * A merged area selection always drops subway_ids and clears the metro tag. A non-empty
     * area_ids then removes distance and the location keys. Otherwise a non-empty distance removes
     * area_ids. For example, distance "1000" with no area_ids keeps distance and drops any old
     * area list.
     */
    override fun onAreaFilterSelected(params: MutableMap<String, Any>?) {
        val hasFilter = params!!.remove("has_filter") as Boolean
        applyFilterStyle(hasFilter, tv_house_filter_area, iv_house_filter_area)
        house_filter_area.tag = hasFilter
        if (!(params["refresh"] as? Boolean)!!) return
        this.params.putAll(params)
        this.params.remove("subway_ids")
        if (StringUtils2.isNotEmpty(this.params["area_ids"] as String?)) {
            this.params.remove("distance")
            this.params.remove("lon")
            this.params.remove("lat")
        } else if (StringUtils2.isNotEmpty(this.params["distance"] as String?)) {
            this.params.remove("area_ids")
        }
        house_filter_metro.tag = false
        this.params["P"] = 1.also { page = it }
        loadHouseList(this.params, true)
    }

    override fun onMoreFilterSelected(params: MutableMap<String, Any>?) {}

    /**
     * Once the app bar is fully collapsed, with the absolute offset at or past totalScrollRange,
     * the toolbar appears with the white status bar. Any partial expansion hides the toolbar and
     * restores the other status bar image and icon style.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val offset = Math.abs(verticalOffset)
        if (offset >= appbarLayout.totalScrollRange) {
            toolBar.visibility = View.VISIBLE
            BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_oder_list_white_bar)
            BltStatusBarManager(this).setDarkStatusBarIcons(this)
        } else {
            toolBar.visibility = View.GONE
            BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_order_list_bar)
            BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        }
    }

    /**
     * 显示或关闭筛选面板
     * @param type 0:地铁 1:区域 2:租金
     */
    private fun showFilterPanel(type: Int) {
        // Each popup receives the shared params so it can show the current selections. When the
        // requested popup is not already showing, initFilterBar first closes any open one and
        // repaints the labels.
        when (type) {
            0 -> {
                if (!CommonFilterUtil.isMetroShown) initFilterBar()
                CommonFilterUtil.getInstance().showSubwayPopup(
                    this,
                    filter_ll,
                    params,
                    this
                )
            }
            1 -> {
                if (!CommonFilterUtil.isAreaShown) initFilterBar()
                CommonFilterUtil.getInstance().showAreaFilterPopup(
                    this,
                    filter_ll,
                    params,
                    this
                )
            }
            2 -> {
                if (!CommonFilterUtil.isRentShown) initFilterBar()
                CommonFilterUtil.getInstance().showRentPopupDefault(
                    this,
                    filter_ll,
                    params,
                    this
                )
            }
        }
    }

    /**
     * 地铁筛选点击：切换筛选面板
     */
    private fun onMetroFilterClick() {
        showFilterPanel(0)
        // After the toggle, the static shown flag decides the label. An open popup gets the active
        // style, and a closed one falls back to the tag-based style.
        if (CommonFilterUtil.isMetroShown) {
            applyActiveFilterStyle(tv_house_filter_metro, iv_house_filter_metro)
        } else {
            refreshFilterStates()
        }
    }

    /**
     * 区域筛选点击
     */
    private fun onAreaFilterClick() {
        // Same flow as the metro click, using the area popup's shown flag.
        showFilterPanel(1)
        if (CommonFilterUtil.isAreaShown) {
            applyActiveFilterStyle(tv_house_filter_area, iv_house_filter_area)
        } else {
            refreshFilterStates()
        }
    }

    /**
     * 租金筛选点击
     */
    private fun onRentFilterClick() {
        // Same flow as the metro click, using the rent popup's shown flag.
        showFilterPanel(2)
        if (CommonFilterUtil.isRentShown) {
            applyActiveFilterStyle(tv_house_filter_rent, iv_house_filter_rent)
        } else {
            refreshFilterStates()
        }
    }

    /**
     * 将筛选标签设为激活态（红色字 向上箭头）
     */
    private fun applyActiveFilterStyle(tvFilter: TextView, ivFilter: ImageView) {
        // The up arrow marks an open popup, while applyFilterStyle uses down arrows for closed
        // ones.
        tvFilter.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        ivFilter.setImageResource(R.drawable.ic_up)
    }

    /**
     * 弹出日历选择日期
     */
    private fun showCalendarDialog() {
        // The chosen date comes back through onDateSelected on this activity.
        val calendarDialog = CalendarDialog().apply {
            setArgs("", "", "", "", "", "")
            setOnDateSelectListener(this@OrderHouseListActivity)
        }
        calendarDialog.show(fragmentManager, "CalendarDialog")
    }

    /**
     * 根据筛选状态切换标签颜色和箭头图标
     * @param hasFilter 是否有筛选条件
     */
    private fun applyFilterStyle(hasFilter: Boolean, tvFilter: TextView, ivFilter: ImageView) {
        // An active filter gets red text and a red down arrow, and an inactive one gets grey text
        // and a plain down arrow.
        if (hasFilter) {
            tvFilter.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            ivFilter.setImageResource(R.drawable.ic_down_red)
        } else {
            tvFilter.setTextColor(ContextCompat.getColor(this, R.color.color_5a5c5d))
            ivFilter.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * 初始化布局、绑定事件
     */
    private fun initView() {
        BltStatusBarManager(this).setStatusBarResource(R.mipmap.ic_order_list_bar)
        BltStatusBarManager(this).setDarkStatusBarIcons(this)
        tv_search.setOnClickListener(this)
        // The more filter and the sort row are hidden on this screen, so only metro, area and rent
        // filters can be used.
        house_filter_more.visibility = View.GONE
        ll_sort.visibility = View.GONE

        iv_white_back.setOnClickListener(this)
        house_filter_metro.setOnClickListener(this)
        house_filter_area.setOnClickListener(this)
        house_filter_rent.setOnClickListener(this)
        rb_other.setOnClickListener(this)
        dragView.setOnClickListener(this)


        // The starting date filter is today, so the first load at the end of initView shows only
        // today's appointments.
        val appointmentTime = DateWheelUtil.todayDate()
        params["appointment_time"] = appointmentTime

        adapter.bindToRecyclerView(rvHouseList)
        adapter.onItemChildClickListener = this
        adapter.setEmptyView(R.layout.empty_view, rvHouseList)

        appbarLayout.addOnOffsetChangedListener(this)
        // Pull-to-refresh reloads from page 1 without the loading dialog. Load-more requests the
        // current page, which the last success has already advanced.
        refresh_layout.setOnRefreshListener {
            page = 1
            loadHouseList(params,false)
        }
        adapter.setOnLoadMoreListener({ loadHouseList(params,false) }, rvHouseList)
        // Today, tomorrow and all reset the custom-date arrow and reload from page 1, and "all"
        // sends an empty appointment_time. Checking the other option only turns its arrow red. Its
        // date comes from the calendar that rb_other's click opens, followed by onDateSelected.
        rb_date.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_today) {
                rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_gray_arrow_right,0)
                page = 1
                params["appointment_time"] = DateWheelUtil.todayDate()
                loadHouseList(params,true)
            } else if (checkedId == R.id.rb_tomorrow) {
                rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_gray_arrow_right,0)
                page = 1
                params["appointment_time"] = DateWheelUtil.tomorrowDate()
                loadHouseList(params,true)
            } else if (checkedId == R.id.rb_all) {
                rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_gray_arrow_right,0)
                page = 1
                params["appointment_time"] = ""
                loadHouseList(params,true)
            } else if (checkedId == R.id.rb_other) {
                rb_other.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_arrow_right_red,0)
            }

        }

        loadHouseList(params,true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_white_back -> {
                finish()
            }
            R.id.tv_search ->{
                // The keyword is trimmed, and an empty box sends an empty keyword instead of
                // removing the key.
                params["keyword"] =  et_search.text.toString().trim()
                page = 1
                params["P"] = page
                loadHouseList(params,true)
            }
            R.id.house_filter_metro -> {
                // Collapses the app bar with animation before toggling the filter popup.
                setAppBarExpanded(false, true)
                onMetroFilterClick()
            }
            R.id.house_filter_area -> {
                setAppBarExpanded(false, true)
                onAreaFilterClick()
            }
            R.id.house_filter_rent -> {
                setAppBarExpanded(false, true)
                onRentFilterClick()
            }
            R.id.rb_other -> {
                showCalendarDialog()
            }
            R.id.dragView -> {
                // Opens the main page route, then posts a RefreshOrderBean on the default EventBus
                // for its subscribers.
                NavigationHelper.openPath(this,"/OARAPPModule/mainPage")
                EventBus.getDefault().post(
                    RefreshOrderBean("switch_trace_fragemnt", "3",3)
                )
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 17 matches the one used to open OrderLookActivity. Only a RESULT_OK return
        // reloads the list from page 1.
        if (resultCode == RESULT_OK && requestCode == 17) {
            page = 1
            params["P"] = page
            loadHouseList(params,true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_house_list)
        // initView reads the synthetic view references, so it must run after setContentView.
        initView()

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item is cast to HouseResBean. rl_order opens the appointment detail only when
        // appointment_id is non-empty, expecting a result. cl_container opens the house detail
        // route with the house id and entrance "10".
        val data = adapter?.getItem(position) as HouseResBean
        if (view?.id == R.id.rl_order
        ) {
            if (data.appointment_id?.isNotEmpty() == true){
                val intent = Intent(this, OrderLookActivity::class.java)
                intent.putExtra("appointment_id",data.appointment_id)
                startActivityForResult(intent, 17)
            }

        }else if (view?.id == R.id.cl_container){
            val bundle = Bundle()
            bundle.putString("house_id", data.house_id)
            bundle.putString("entrance", "10")
            NavigationHelper.openWithBundle(
                this, "/OARHouseModule/goToHouseDetail", bundle
            )
        }
    }

}
