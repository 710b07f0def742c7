/*
 * Shows a paged, filterable list of houses from which the user picks up to 30 to share, then opens
 * the share detail route with their ids. Every request parameter lives in queryParams. The filter
 * panel callbacks, the search screen result and paging all write into it before calling
 * loadHouseList, and filter or search changes also reset to page 1 and clear the selection. Each
 * filter header view keeps a Boolean tag saying whether its filter is active, and
 * refreshFilterTags restyles the headers from those tags. Selection is held in each item's is_sel
 * flag, while selectedCount is a separate tally that the handlers update by hand.
 */
package com.velnono.homemodule.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.ShareHouseListAdapter
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.HouseSearchEntity
import com.noober.background.view.BLTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import api.ApiConfig
import app.common.BundleUtil
import app.common.CityUtil
import app.common.JsonUtils
import app.common.StringUtils2
import filter.FilterListener
import kotlinx.android.synthetic.main.activity_share_house_list.*
import app.ui.common.LoadingViewHelper
import app.ui.request.LoadingObserver
import router.NavigationHelper
import api.house.HomeApiService

/**
 * Receives header and search clicks through View.OnClickListener and the results of the
 * CommonFilterUtil panels through FilterListener.
 */
class ShareHouseListActivity : AppCompatActivity(), View.OnClickListener, FilterListener {

    /**
     * Its data list holds the loaded houses and their is_sel flags, and onCompleteClick reads
     * those flags.
     */
    private val adapter: ShareHouseListAdapter by lazy(::ShareHouseListAdapter)
    /**
     * Sent whole on every getHouseList call, so a key stays in effect across requests until some
     * handler removes it.
     */
    val queryParams: HashMap<String, Any?> = HashMap()
    /**
     * Last page that loaded successfully; onSuccess sets it, and loadNextPage asks for the page
     * after it.
     */
    private var currentPage = 1
    private val stateView = LoadingViewHelper()
    /**
     * Kept in step with is_sel flags by the click, check-all and reset handlers rather than
     * counted from the adapter data.
     */
    var selectedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_house_list)
        initView()
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The retry action of the loading, error and empty views reloads from the first page.
        stateView.attachLoadingView(refreshLayout) {
            loadHouseList(1)
        }
        loadHouseList(1)
    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // The toolbar menu opens the detail route with isAll set and no house ids.
        findViewById<BltToolbar>(R.id.toolBar).setMenuClickListener { view, position ->
            val bundle = Bundle()
            bundle.putBoolean("isAll", true)
            NavigationHelper.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)

        }
        findViewById<BLTextView>(R.id.etSearh).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_metro).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_area).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_rent).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.house_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener(this)
        // The adapter calls loadNextPage when the list scrolls to its end, unless loadMoreEnd has
        // been called.
        adapter.setOnLoadMoreListener(::loadNextPage, findViewById(R.id.rvHouseList))
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(::onRefresh)
        findViewById<RecyclerView>(R.id.rvHouseList).adapter = adapter
        adapter.setOnItemChildClickListener(::onItemChildClick)
        findViewById<BltTextView>(R.id.tvComplete).setOnClickListener(::onCompleteClick)
        // The listener fires only when the checked state actually changes, including when
        // resetSelection unchecks it in code.
        findViewById<CheckBox>(R.id.cbCheckAll).setOnCheckedChangeListener(::onCheckAllChanged)
    }

    private fun loadNextPage() {
        loadHouseList(currentPage + 1)
    }

    /**
     * A pull-to-refresh reloads page 1, and setNewData then replaces the old items.
     */
    private fun onRefresh() {
        currentPage = 1
        loadHouseList(currentPage)
        resetSelection()
    }

    /**
     * Toggles one item's is_sel flag. With 30 already selected, tapping an unselected item only
     * shows a toast, while tapping a selected one still deselects it.
     */
    private fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (!item.is_sel && selectedCount >= 30) {
            ToastUtil.show("最多选择30套房源")
            return
        }
        if (item.is_sel) {
            selectedCount--
            item.is_sel = false
        } else {
            selectedCount++
            item.is_sel = true
        }
        adapter.notifyItemChanged(position)
        findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"
    }

    /**
     * Joins the ids of selected items with commas and trims the trailing one, so ids 12 and 34
     * become "12,34," and then "12,34".
     */
    private fun onCompleteClick(view: View) {

        if (selectedCount > 0) {
            val builder = StringBuilder()
            for (datum in adapter.data) {
                if (datum.is_sel) builder.append(datum.house_id).append(",")
            }
            val bundle = Bundle()
            // Guards the substring call. If the count is positive but no loaded item is flagged,
            // nothing opens.
            if (builder.toString().isNotEmpty()) {
                bundle.putString("houseId", builder.toString().substring(0, builder.toString().length - 1))
                NavigationHelper.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)
            }
        } else {
            ToastUtil.show("请选择分享房源")
        }
    }

    /**
     * Checking sets the tally to the loaded item count clamped to 30, so 45 loaded items give 30.
     * How many items selectAll marks is up to the adapter.
     */
    private fun onCheckAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedCount = if (adapter.data.size <= 30) adapter.data.size else 30
            adapter.selectAll(true)
            findViewById<CheckBox>(R.id.cbCheckAll).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_sel,0,0,0)
        } else {
            selectedCount = 0
            adapter.selectAll(false)
            findViewById<CheckBox>(R.id.cbCheckAll).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_unsel,0,0,0)
        }
        findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"
    }

    // 筛选项 - 地铁
    private fun onMetroFilterClick() {
        // The panel is shown first, so the flag read afterwards tells whether it is now open. If
        // open, its header is highlighted; otherwise every header is restyled from its tag.
        showFilterPanel(0)
        if (CommonFilterUtil.isMetroShown) {
            highlightFilter(tv_house_filter_metro, iv_house_filter_metro)
        } else {
            refreshFilterTags()
        }
    }

    // 筛选项 - 区域
    private fun onAreaFilterClick() {
        showFilterPanel(1)
        if (CommonFilterUtil.isAreaShown) {
            highlightFilter(tv_house_filter_area, iv_house_filter_area)
        } else {
            refreshFilterTags()
        }
    }

    /**
     * 筛选项 -租金
     */
    private fun onRentFilterClick() {
        showFilterPanel(2)
        if (CommonFilterUtil.isRentShown) {
            highlightFilter(tv_house_filter_rent, iv_house_filter_rent)
        } else {
            refreshFilterTags()
        }
    }

    /**
     * 筛选项 - 更多
     */
    private fun onMoreFilterClick() {
        showFilterPanel(3)
        if (CommonFilterUtil.isMoreShown) {
            highlightFilter(tv_house_filter_more, iv_house_filter_more)
        } else {
            refreshFilterTags()
        }
    }

    /**
     * 筛选项 - 排序
     */
    private fun onSortClick() {
        // Sort has no header highlight, so only the closed case needs handling here.
        showFilterPanel(4)
        if (!CommonFilterUtil.isSortShown) {
            refreshFilterTags()
        }
    }

    /**
     * Red text with an up arrow marks the header whose panel is open; updateFilterStyle uses down
     * arrows instead.
     */
    private fun highlightFilter(filterTv: TextView?, iconView: ImageView) {
        filterTv?.setTextColor(ContextCompat.getColor(this@ShareHouseListActivity, R.color.color_ff1e00))
        iconView.setImageResource(R.drawable.ic_up)
    }

    /**
     * Pairs the distance with the current city's coordinates from CityUtil.
     */
    private fun putLocationParams(distance: String) {
        queryParams["distance"] = distance
        queryParams["lon"] = CityUtil.getCityLon()
        queryParams["lat"] = CityUtil.getCityLat()
    }

    private fun clearLocationParams() {
        queryParams.remove("distance")
        queryParams.remove("lon")
        queryParams.remove("lat")
    }

    /**
     * A null or false tag gives the plain style. The ll_sort tag is not read here.
     */
    private fun refreshFilterTags() {
        if (house_filter_metro.getTag() != null && house_filter_metro.getTag() as Boolean) {
            updateFilterStyle(true, tv_house_filter_metro, iv_house_filter_metro)
        } else {
            updateFilterStyle(false, tv_house_filter_metro, iv_house_filter_metro)
        }
        if (house_filter_area.getTag() != null && house_filter_area.getTag() as Boolean) {
            updateFilterStyle(true, tv_house_filter_area, iv_house_filter_area)
        } else {
            updateFilterStyle(false, tv_house_filter_area, iv_house_filter_area)
        }

        if (house_filter_rent.getTag() != null && house_filter_rent.getTag() as Boolean) {
            updateFilterStyle(true, tv_house_filter_rent, iv_house_filter_rent)
        } else {
            updateFilterStyle(false, tv_house_filter_rent, iv_house_filter_rent)
        }
        if (house_filter_more.getTag() != null && house_filter_more.getTag() as Boolean) {
            updateFilterStyle(true, tv_house_filter_more, iv_house_filter_more)
        } else {
            updateFilterStyle(false, tv_house_filter_more, iv_house_filter_more)
        }
    }

    /**
     * Removes whatever popup is attached to filter_ll, so only one panel is open at a time, then
     * restyles the headers.
     */
    private fun initFilterPanel(){
            CommonFilterUtil.getInstance().removeFilterPopup(this, filter_ll)
            refreshFilterTags()
    }

    /**
     * 地铁返回
     */
    override fun onMetroFilterChanged(subwayParams: MutableMap<String, Any?>?) {
        // has_filter is taken out of the map before the putAll below, so it is never copied into
        // the query.
        val hasFilter = subwayParams!!.remove("has_filter") as Boolean
        updateFilterStyle(hasFilter, tv_house_filter_metro, iv_house_filter_metro)
        house_filter_metro.setTag(hasFilter)
        if ((subwayParams["refresh"] as? Boolean)!!) {
            queryParams.putAll(subwayParams)
            // A metro filter excludes area, location and keyword. The area tag is cleared before
            // applySearchKeyword calls refreshFilterTags, so the area header shows as inactive in
            // the same pass.
            if (hasFilter) {
                // 清除区域参数
                queryParams.remove("area_ids")
                // 清除位置信息
                clearLocationParams()
                queryParams.remove("lon")
                queryParams.remove("lat")
                // 区域筛选
                house_filter_area.setTag(false)
                // 清除关键字搜索信息
                applySearchKeyword("")
            }
            currentPage = 1
            loadHouseList(currentPage)
            resetSelection()
        }
    }

    /**
     * 租金返回
     */
    override fun onRentFilterChanged(rentParamsMap: MutableMap<String, Any?>) {
        // A missing start price counts as "0" and a missing end as blank. Start 1000 with a blank
        // end gives a label of 1000 plus a suffix; start 1000 with end 3000 gives "1000-3000".
        val startPrice: String = rentParamsMap["start_price"] as String? ?: "0"
        val endPrice: String = rentParamsMap["end_price"] as String? ?: ""
        if ("0" == startPrice && endPrice.isBlank()) {
            updateFilterStyle(false, tv_house_filter_rent, iv_house_filter_rent)
            tv_house_filter_rent.setText("租金")
        } else {
            updateFilterStyle(true, tv_house_filter_rent, iv_house_filter_rent)
            if (endPrice.isBlank()) {
                tv_house_filter_rent.setText(startPrice + "以上")
            } else {
                tv_house_filter_rent.setText(startPrice + "-" + endPrice)
            }
        }
        // Matches the branch above: the filter is active whenever either bound is set.
        house_filter_rent.setTag("0" != startPrice || !endPrice.isBlank())
        // When refresh is absent or false, only the header changes and no reload happens.
        if (rentParamsMap["refresh"] as Boolean? != true) return
        queryParams.putAll(rentParamsMap)
        currentPage = 1
        loadHouseList(currentPage)
        resetSelection()
    }

    // 更多
    override fun onMoreFilterChanged(moreParamsMap: MutableMap<String, Any?>?) {
        val indBathroom = moreParamsMap?.get("ind_bathroom") as String?
        val hasFilter = moreParamsMap!!.remove("has_filter") as Boolean
        // A missing has_filter key makes this cast fail; onAreaFilterChanged instead defaults it
        // to false.
        updateFilterStyle(hasFilter, tv_house_filter_more, iv_house_filter_more)
        house_filter_more.setTag(hasFilter)
        if ((moreParamsMap["refresh"] as? Boolean)!!) {
            //refresh字段只是一个标识的作用，不作为数据传递给服务器
            moreParamsMap.remove("refresh")
            queryParams.putAll(moreParamsMap)
            currentPage = 1
            loadHouseList(currentPage)
            resetSelection()
        }
    }

    // 区域返回
    override fun onAreaFilterChanged(areaParamsMap: MutableMap<String, Any?>?) {
        // Unlike the metro and more callbacks, a missing has_filter defaults to false here.
        val hasFilter = areaParamsMap!!.remove("has_filter") as Boolean? ?: false
        updateFilterStyle(hasFilter, tv_house_filter_area, iv_house_filter_area)
        house_filter_area.tag = hasFilter
        if (areaParamsMap["refresh"] as Boolean? != true) return
        queryParams.putAll(areaParamsMap)
        // Area and metro exclude each other. Non-empty area_ids then drop the location keys.
        // Otherwise a non-empty distance drops area_ids, so blank area_ids with distance "1000"
        // keeps the nearby search.
        queryParams.remove("subway_ids")
        if (StringUtils2.isNotEmpty(queryParams["area_ids"] as String?)) {
            clearLocationParams()
            queryParams.remove("lon")
            queryParams.remove("lat")
        } else if (StringUtils2.isNotEmpty(queryParams["distance"] as String?)) {
            queryParams.remove("area_ids")
        }
        // The metro tag is cleared before applySearchKeyword restyles the headers, so the metro
        // header resets in the same pass.
        house_filter_metro.tag = false
        applySearchKeyword(null)
        queryParams["distance"]?.toString()
        currentPage = 1
        loadHouseList(currentPage)
        resetSelection()
    }

    /**
     * The sort state goes onto ll_sort's tag, which no handler here reads back.
     */
    override fun onSortChanged(sortParamsMap: MutableMap<String, Any?>?) {
        val hasFilter = sortParamsMap!!.remove("has_filter") as Boolean
        ll_sort.tag = hasFilter
        if ((sortParamsMap["refresh"] as? Boolean)!!) {
            queryParams.putAll(sortParamsMap)
            currentPage = 1
            loadHouseList(currentPage)
            resetSelection()
        }
    }


    /**
     * Active filters get red text and a red down arrow; inactive ones get dark text and a plain
     * down arrow.
     */
    private fun updateFilterStyle(hasFilter: Boolean, filterTv: TextView?, iconView: ImageView) {
        if (hasFilter) {
            filterTv?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            iconView.setImageResource(R.drawable.ic_down_red)
        } else {
            filterTv?.setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            iconView.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * A non-empty keyword replaces every location, area and metro parameter. An empty or null one
     * removes searchStr and subdistrict_id. Both paths end by restyling the headers.
     */
    private fun applySearchKeyword(keyword: String?) {
        if (StringUtils2.isNotEmpty(keyword)) {
            queryParams["searchStr"] = keyword!!
            queryParams.remove("lon")
            queryParams.remove("lat")
            queryParams.remove("area_ids")
            queryParams.remove("subway_ids")
            clearLocationParams()
        } else {
            queryParams.remove("searchStr")
            queryParams.remove("subdistrict_id")
        }
        refreshFilterTags()
    }

    /**
     * 显示弹窗
     */
    private fun showFilterPanel(filterType: Int) {
        // Each branch first clears any other open popup if its own panel is not showing. It then
        // passes queryParams so the panel starts from the current values, and passes this activity
        // as the listener.
        when (filterType) {
            // 地铁
            0 -> {
                if (!CommonFilterUtil.isMetroShown) {
                    this.initFilterPanel()
                }
                CommonFilterUtil.getInstance().showSubwayFilterPopup(this, filter_ll, queryParams, this)
            }
            // 区域
            1 -> {
                if (!CommonFilterUtil.isAreaShown) {
                    this.initFilterPanel()
                }
                CommonFilterUtil.getInstance().showAreaOrderlyFilterPopup(this, filter_ll, queryParams, this)
            }
            // 租金
            2 -> {
                if (!CommonFilterUtil.isRentShown) {
                    this.initFilterPanel()
                }
                CommonFilterUtil.getInstance().showRentPopupDefault(this, filter_ll, queryParams, this)
            }
            // 更多
            3 -> {
                if (!CommonFilterUtil.isMoreShown) {
                    this.initFilterPanel()
                }
                CommonFilterUtil.getInstance().showMoreFilterDefault(this, filter_ll, queryParams, this)
            }
            // 排序
            4 -> {
                if (!CommonFilterUtil.isSortShown) {
                    this.initFilterPanel()
                }
                CommonFilterUtil.getInstance().showSortWayPopup(this, filter_ll, queryParams, true, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 4 matches the search screen launch in onClick. The result code is not checked, so
        // any result that carries data restores the filters and reloads.
        if (requestCode == 4 && data != null) {
            restoreFilterState(data?.extras)
            currentPage = 1
            loadHouseList(currentPage)
            resetSelection()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.etSearh -> {
                startActivityForResult(Intent(this, HouseSearchActivity::class.java), 4)
            }
            R.id.house_filter_metro -> onMetroFilterClick()
            R.id.house_filter_area -> onAreaFilterClick()
            R.id.house_filter_rent -> onRentFilterClick()
            R.id.house_filter_more -> onMoreFilterClick()
            R.id.ll_sort -> onSortClick()
        }
    }

    /**
     * Page 1 shows the refresh spinner, and its outcome also drives the empty, error and content
     * views. Later pages report only through the adapter's load-more state.
     */
    private fun loadHouseList(page: Int) {
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        }
        // P and S carry the page number and page size. Both are written into the shared map, so
        // they overwrite the previous request's values.
        queryParams["P"] = page
        queryParams["S"] = PAGE_SIZE
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // views can be touched in them.
        ApiConfig.getClientRetrofit()
            .create(HomeApiService::class.java).getHouseList(queryParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : LoadingObserver<HouseListBean?>(this@ShareHouseListActivity) {
                override fun onFailure(resp: CommonResp<HouseListBean?>?) {
                    // A failed first page shows the error view with the server message; a failed
                    // later page lets the adapter offer a retry.
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                        stateView.showError(resp?.msg)
                    } else {
                        adapter.loadMoreFail()
                    }
                }

                override fun onSuccess(bean: HouseListBean?) {
                    super.onSuccess(bean)
                    // Set only on success, so after a failed load-more the next attempt asks for
                    // the same page again.
                    currentPage = page
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                        if ((bean?.list?.size ?: 0) <= 0) {
                            stateView.showEmpty()
                        } else {
                            stateView.showContent()
                        }
                        adapter.setNewData(bean?.list)
                    } else {
                        // A later page with a null body or list returns before loadMoreComplete or
                        // loadMoreEnd are called.
                        if (bean == null) return
                        val data: List<HouseResBean> = bean.list ?: return
                        if (data.isNotEmpty()) {
                            adapter.addData(data)
                        }
                        adapter.loadMoreComplete()
                    }
                    // A page shorter than PAGE_SIZE ends paging; with a size of 10, a page of 7
                    // items means no more pages. An empty first page also ends it.
                    if ((bean?.list?.size ?: 0) < PAGE_SIZE) {
                        adapter.loadMoreEnd()
                    }
                }

                // A transport error splits the same way as onFailure, but page 1 shows the network
                // error view.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    if (page == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                        stateView.showNetError()
                    } else {
                        adapter.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Unchecking fires onCheckAllChanged only if the box was checked; the tally and label are
     * reset either way.
     */
    private fun resetSelection() {
        findViewById<CheckBox>(R.id.cbCheckAll).isChecked = false
        selectedCount = 0
        findViewById<TextView>(R.id.tvNumSelHouse).text = "已选${selectedCount}套房源"
    }

    /**
     * 恢复筛选状态
     */
    private fun restoreFilterState(bundle: Bundle?) {
        CommonFilterUtil.getInstance().resetViews()
        queryParams.putAll(BundleUtil.bundleToMap(bundle))

        // 距离
        val distance = BundleUtil.getBundleStringExtra(bundle, "distance", "0")
        // Distance defaults to "0" and is always written with the city coordinates, even when no
        // distance was chosen.
        putLocationParams(distance)

        // 区域
        val areaIds = BundleUtil.getBundleStringExtra(bundle, "area_ids", "")

        if (StringUtils2.isNotEmpty(areaIds)) {
            queryParams["area_ids"] = areaIds
            queryParams.remove("subway_ids")
            // 清除位置信息
            clearLocationParams()
            queryParams.remove("lon")
            queryParams.remove("lat")
        }
        // Worked out before the metro step, so this tag stays true even if subway_ids later
        // removes area_ids.
        house_filter_area.tag = !("0" == distance) || StringUtils2.isNotEmpty(areaIds)
        val stationIds = BundleUtil.getBundleStringExtra(bundle, "subway_ids", "")
        if (StringUtils2.isNotEmpty(stationIds)) {
            queryParams["subway_ids"] = stationIds
            queryParams.remove("area_ids")
            clearLocationParams()
            queryParams.remove("lon")
            queryParams.remove("lat")
        }
        house_filter_metro.tag = StringUtils2.isNotEmpty(stationIds)
        // 默认价格
        val rentMap = CommonFilterUtil.getInstance().buildRentParams(queryParams, false)
        house_filter_rent.tag = rentMap["has_filter"]
        queryParams.putAll(rentMap)
        if (rentMap.containsKey("has_filter")) {
            if ((rentMap["has_filter"] as Boolean)) {
                val tvFilterText: String?
                tvFilterText = if (rentMap["end_price"]?.toString().isNullOrBlank()) "${rentMap["start_price"]}以上"
                    else String.format("%s-%s元", rentMap["start_price"], rentMap["end_price"])
                tv_house_filter_rent.text = tvFilterText
            } else {
                tv_house_filter_rent.text = "租金"
            }
        } else {
            tv_house_filter_rent.text = "租金"
        }
        // 合租/整租
        val rentWay = BundleUtil.getBundleStringExtra(bundle, "hire_way", "0")
        queryParams["hire_way"] = rentWay
        val moreMap = CommonFilterUtil.getInstance().buildMoreFilterParams(queryParams, false)
        house_filter_more.tag = moreMap["has_filter"]
        queryParams.putAll(moreMap)
        val areaId = BundleUtil.getBundleStringExtra(bundle, "subdistrict_id", "")
        if (StringUtils2.isNotEmpty(areaId)) {
            queryParams["subdistrict_id"] = areaId
        }
        // 关键字搜索
        val keyword = BundleUtil.getBundleStringExtra(bundle, "searchStr", "")
        // A keyword containing "title" is parsed as HouseSearchEntity JSON. Its title becomes the
        // search term, clearing area, metro and location. The entity's coordinates are used only
        // if both are present, otherwise the city's, and the early return skips the plain-keyword
        // branch.
        if (StringUtils2.isNotEmpty(keyword) && keyword.contains("title")) {
            val houseSearchEntity = JsonUtils.getGson().fromJson(keyword, HouseSearchEntity::class.java)
            applySearchKeyword(houseSearchEntity.title)
            if (StringUtils2.isNotEmpty(houseSearchEntity.lon) && StringUtils2.isNotEmpty(houseSearchEntity.lat)) {
                queryParams["lon"] = houseSearchEntity.lon
                queryParams["lat"] = houseSearchEntity.lat
            } else {
                queryParams["lon"] = CityUtil.getCityLon()
                queryParams["lat"] = CityUtil.getCityLat()
            }
            refreshFilterTags()
            return
        }
        // A plain keyword sets the city coordinates and fills the search box. searchStr is left as
        // the bundle copy put it.
        if (!keyword.isNullOrEmpty()) {
            queryParams["lon"] = CityUtil.getCityLon()
            queryParams["lat"] = CityUtil.getCityLat()
            etSearh.setText(keyword)
        }
        refreshFilterTags()
    }

    companion object {
        /**
         * Sent as S and compared against the returned list size to decide when paging ends.
         */
        private const val PAGE_SIZE = 10
    }
}
