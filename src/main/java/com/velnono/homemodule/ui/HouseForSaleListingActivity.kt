/*
 * Shows a paged list of houses for sale that can be narrowed by metro, area, price, house-type and
 * sort popups and by a search screen. Every filter callback and the search result write into the
 * shared filterParams map. They record whether each filter is active in its header layout's tag
 * and recolor the headers from those tags. They then reload page 1 through loadHouseList, which
 * cancels any request still running. Area, metro and search keyword are exclusive location
 * criteria, so choosing one removes the keys of the others. Later pages come from the adapter's
 * load-more listener, and currentPage advances only after a successful response.
 */
package com.velnono.homemodule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.HouseForSaleListingBinding
import app.common.BundleUtil
import app.common.CityUtil
import app.common.JsonUtils
import app.common.StringUtils2
import app.common.awaitCommonResp
import org.greenrobot.eventbus.EventBus
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.HouseSearchEntity
import util.dp
import extension.roundRect
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import router.Router
import filter.FilterListener
import api.ApiConfig
import com.bumptech.glide.RequestManager
import api.house.HomeApiService

class HouseForSaleListingActivity : BaseActivity(), View.OnClickListener,
    FilterListener {

    /**
     * Created lazily on first use, which happens in onCreate after super.onCreate, so Glide is
     * bound to this activity. Every row shares one RequestManager.
     */
    private val adapter by lazy { SaleListAdapter(Glide.with(this)) }
    private lateinit var binding: HouseForSaleListingBinding
    /**
     * The most recent list request. loadHouseList cancels it before launching a new one, so an
     * older page cannot land after a newer one.
     */
    private var loadJob: Job? = null
    /**
     * Query map sent to getHouseList. Filter callbacks, setSearchKeyword and loadHouseList modify
     * it in place, while applyBundleFilters replaces it entirely.
     */
    private var filterParams: MutableMap<String, Any> = mutableMapOf()
    /**
     * Last page loaded successfully, and load-more requests currentPage + 1. For example, after
     * pages 1 and 2 it is 2, so the next request asks for 3. If page 3 fails it stays 2, and the
     * next attempt asks for 3 again.
     */
    private var currentPage = 1

    /**
     * Closes whatever popup is attached to filterFrame and restores every header to its active or
     * inactive color before another popup's header is styled as open.
     */
    private fun initFilterBar() {
        CommonFilterUtil.getInstance().removeFilterPopup(this, binding.filterFrame)
        refreshFilterHighlights()
    }

    // Each filter layout's tag holds whether that filter is active
    private fun refreshFilterHighlights() {
        // A tag is null until some filter writes it. The null check treats that as inactive and
        // keeps null from being cast to Boolean.
        setFilterHighlight(binding.filterMetroLayout.tag != null && binding.filterMetroLayout.tag as Boolean, binding.filterMetroText, binding.ivHouseFilterMetro)
        setFilterHighlight(binding.filterAreaLayout.tag != null && binding.filterAreaLayout.tag as Boolean, binding.filterAreaText, binding.ivHouseFilterArea)
        setFilterHighlight(binding.filterPriceLayout.tag != null && binding.filterPriceLayout.tag as Boolean, binding.filterPriceText, binding.ivHouseFilterPrice)
        setFilterHighlight(binding.filterHouseTypeLayout.tag != null && binding.filterHouseTypeLayout.tag as Boolean, binding.filterHouseTypeText, binding.ivHouseFilterHouseType)
    }

    override fun onAreaFilterResult(data: MutableMap<String, Any>?) {
        // The popup must pass a non-null map containing a Boolean has_filter, or this throws.
        // Removing has_filter first keeps it out of the putAll below.
        val hasFilter = data!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.filterAreaText, binding.ivHouseFilterArea)
        binding.filterAreaLayout.tag = hasFilter
        // refresh must be a Boolean present in the map, or the !! throws. When it is false, only
        // the header style and tag change, and neither the query nor the list is touched.
        val refresh = (data["refresh"] as? Boolean)!!
        if (refresh) {
            filterParams.putAll(data)
            // An area choice replaces metro, so subway_ids is dropped. Between area ids and
            // distance, area ids win. For example, {area_ids:"12", distance:"1000"} keeps area_ids
            // and drops distance, lon and lat. Distance alone drops area_ids.
            filterParams.remove("subway_ids")
            if (StringUtils2.isNotEmpty(filterParams["area_ids"] as String?)) {
                filterParams.remove("distance")
                filterParams.remove("lon")
                filterParams.remove("lat")
            } else if (StringUtils2.isNotEmpty(filterParams["distance"] as String?)) {
                filterParams.remove("area_ids")
            }
            // The metro tag is cleared because subway_ids was removed. The empty keyword clears
            // searchStr and subdistrict_id and recolors the headers from the updated tags.
            binding.filterMetroLayout.tag = false
            setSearchKeyword("")
            // check_str is comma-separated, and its first part becomes the header label only when
            // there are exactly two parts. For example, "A,B" shows "A", while "A" or "A,B,C"
            // falls back to the default label.
            val chars = data["check_str"] as String?
            val texts: List<String>? = chars?.split(",")
            if (texts?.size == 2) {
                binding.filterAreaText.text = texts[0]
            } else {
                binding.filterAreaText.text = "区域"
            }
            // check_str has already been copied into filterParams by putAll, so it is removed from
            // both maps to keep it out of the request.
            data.remove("check_str")
            filterParams.remove("check_str")
            // The spinner is shown here and cleared when loadHouseList receives its response.
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    override fun onMetroFilterResult(data: MutableMap<String, Any>?) {
        val hasFilter = data!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.filterMetroText, binding.ivHouseFilterMetro)
        binding.filterMetroLayout.tag = hasFilter
        val refresh = (data["refresh"] as? Boolean)!!
        if (refresh) {
            filterParams.putAll(data)
            // Unlike the area callback, location keys are removed only when a metro filter is
            // active, so clearing the metro choice leaves an existing area selection in place.
            if (hasFilter) {
                filterParams.remove("area_ids")
                filterParams.remove("distance")
                filterParams.remove("lon")
                filterParams.remove("lat")
                binding.filterAreaLayout.tag = false
                setSearchKeyword("")
            }
            val chars = data["check_str"] as String?
            val texts: List<String>? = chars?.split(",")
            if (texts?.size == 2) {
                binding.filterMetroText.text = texts[0]
            } else {
                binding.filterMetroText.text = "地铁"
            }
            data.remove("check_str")
            filterParams.remove("check_str")
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    /**
     * check_str is read before the non-null assertion below, so the label is set first. The map is
     * then required to be non-null and to carry Boolean has_filter and refresh.
     */
    override fun onHouseTypeFilterResult(data: MutableMap<String, Any>?) {
        val chars = data?.get("check_str") as String?
        val texts: List<String>? = chars?.split(",")
        if (texts?.size == 2) {
            binding.filterHouseTypeText.text = texts[0]
        } else {
            binding.filterHouseTypeText.text = "筛选"
        }
        data?.remove("check_str")
        val hasFilter = data!!.remove("has_filter") as Boolean
        setFilterHighlight(hasFilter, binding.filterHouseTypeText, binding.ivHouseFilterHouseType)
        binding.filterHouseTypeLayout.tag = hasFilter
        val refresh = (data["refresh"] as? Boolean)!!
        if (refresh) {
            // refresh is removed from data before merging here. In the other callbacks it reaches
            // filterParams and is removed inside loadHouseList instead.
            data.remove("refresh")
            filterParams.putAll(data)
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    /**
     * The sort choice only records its state on sortLayout's tag. No header text or color changes,
     * and refreshFilterHighlights does not include it.
     */
    override fun onSecondaryFilterResult(data: MutableMap<String, Any>?) {
        val hasFilter = data!!.remove("has_filter") as Boolean
        binding.sortLayout.tag = hasFilter
        val refresh = (data["refresh"] as? Boolean)!!
        if (refresh) {
            filterParams.putAll(data)
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    /**
     * start_price defaults to "0" and end_price to blank, and each must be a String if present.
     * The filter counts as unset only for "0" with a blank end. For example, "3000" with a blank
     * end shows "3000以上", and "2000" and "5000" shows "2000-5000".
     */
    override fun onPriceFilterResult(data: MutableMap<String, Any>) {
        val startPrice = data["start_price"] as String? ?: "0"
        val endPrice = data["end_price"] as String? ?: ""
        val priceDefalt = startPrice == "0" && endPrice.isBlank()
        if (priceDefalt) {
            setFilterHighlight(false, binding.filterPriceText, binding.ivHouseFilterPrice)
            binding.filterPriceText.text = "租金"
        } else {
            setFilterHighlight(true, binding.filterPriceText, binding.ivHouseFilterPrice)
            if (endPrice.isBlank()) {
                binding.filterPriceText.text = "${startPrice}以上"
            } else {
                binding.filterPriceText.text = "$startPrice-$endPrice"
            }
        }
        binding.filterPriceLayout.tag = !priceDefalt
        val refresh = (data["refresh"] as? Boolean)!!
        if (refresh) {
            filterParams.putAll(data)
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    /**
     * A null or empty value clears the keyword and subdistrict. A non-empty keyword replaces every
     * location criterion: coordinates, area, subway and distance. Either way the headers are
     * recolored from their current tags.
     */
    private fun setSearchKeyword(value: String?) {
        if (!StringUtils2.isNotEmpty(value)) {
            binding.searchButton.text = ""
            filterParams.remove("searchStr")
            filterParams.remove("subdistrict_id")
        } else {
            binding.searchButton.text = value
            filterParams["searchStr"] = value!!
            filterParams.remove("lon")
            filterParams.remove("lat")
            filterParams.remove("area_ids")
            filterParams.remove("subway_ids")
            filterParams.remove("distance")
        }
        refreshFilterHighlights()
    }

    /**
     * Active headers get the color_ff1e00 text color and the ic_down_red arrow, and inactive ones
     * get color_333333 and ic_down. The text view may be null, but the icon may not.
     */
    private fun setFilterHighlight(highlight: Boolean, text: TextView?, icon: ImageView) {
        if (highlight) {
            text?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
            icon.setImageResource(R.drawable.ic_down_red)
        } else {
            text?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            icon.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * Marks the header whose popup is being opened with the active color and an up arrow.
     * refreshFilterHighlights later restores the down-arrow state.
     */
    private fun setFilterOpenStyle(text: TextView?, icon: ImageView) {
        text?.setTextColor(ContextCompat.getColor(this, R.color.color_ff1e00))
        icon.setImageResource(R.drawable.ic_up)
    }

    /**
     * Rebuilds filterParams from the search screen's extras, discarding every earlier selection.
     * Steps run in order, so later ones can undo earlier ones. For example, if both area_ids and
     * subway_ids are present, the subway step removes area_ids from the query.
     */
    private fun applyBundleFilters(data: Bundle?) {
        CommonFilterUtil.getInstance().resetViews()
        filterParams = BundleUtil.bundleToMap(data)
        // distance defaults to "0" and is always written, so the area tag below counts any
        // distance other than "0" as an active filter.
        val distance = BundleUtil.getBundleStringExtra(data, "distance", "0")
        filterParams["distance"] = distance
        val areaIds = BundleUtil.getBundleStringExtra(data, "area_ids", "")
        if (StringUtils2.isNotEmpty(areaIds)) {
            filterParams["area_ids"] = areaIds
            filterParams.remove("subway_ids")
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
            (filterParams["searchStr"] as String?)?.takeIf { it.isNotEmpty() }?.let {
                binding.filterAreaText.text = it
            }
        } else {
            binding.filterAreaText.text = "区域"
        }
        binding.filterAreaLayout.tag = ("0" != distance) || StringUtils2.isNotEmpty(areaIds)
        val subwayIds = BundleUtil.getBundleStringExtra(data, "subway_ids", "")
        if (StringUtils2.isNotEmpty(subwayIds)) {
            filterParams["subway_ids"] = subwayIds
            filterParams.remove("area_ids")
            filterParams.remove("distance")
            filterParams.remove("lon")
            filterParams.remove("lat")
            (filterParams["searchStr"] as String?)?.takeIf { it.isNotEmpty() }?.let {
                binding.filterMetroText.text = it
            }
        } else {
            binding.filterMetroText.text = "地铁"
        }
        binding.filterMetroLayout.tag = StringUtils2.isNotEmpty(subwayIds)
        // The rent map carries its own has_filter, which becomes the price tag as-is. A missing
        // key leaves the tag null, and refreshFilterHighlights reads that as inactive.
        // loadHouseList later removes the merged has_filter from the query.
        val rentParams = CommonFilterUtil.getInstance().buildRentParams(filterParams, false)
        binding.filterPriceLayout.tag = rentParams["has_filter"]
        filterParams.putAll(rentParams)
        val hasFilter =
            rentParams.containsKey("has_filter") && rentParams["has_filter"] as Boolean
        if (hasFilter) {
            // For example, start_price 2000 and end_price 5000 give "2000-5000元".
            val priceText = String.format(
                "%s-%s元",
                rentParams["start_price"],
                rentParams["end_price"]
            )
            binding.filterPriceText.text = priceText
        } else {
            binding.filterPriceText.text = "租金"
        }
        // hire_way defaults to "0" before the more-filter params are built from the map.
        val hireWay = BundleUtil.getBundleStringExtra(data, "hire_way", "0")
        filterParams["hire_way"] = hireWay
        val moreParams = CommonFilterUtil.getInstance().buildMoreFilterParams(filterParams, false)
        binding.filterHouseTypeLayout.tag = moreParams["has_filter"]
        filterParams.putAll(moreParams)
        val subdistrictId = BundleUtil.getBundleStringExtra(data, "subdistrict_id", "")
        if (StringUtils2.isNotEmpty(subdistrictId)) {
            filterParams["subdistrict_id"] = subdistrictId
        }
        val searchStr = BundleUtil.getBundleStringExtra(data, "searchStr", "")
        // A searchStr containing "title" is parsed as a JSON HouseSearchEntity. Its title becomes
        // the keyword, which clears location keys, and its coordinates are set only when both lon
        // and lat are non-empty. The early return skips the city-center coordinates below.
        if (StringUtils2.isNotEmpty(searchStr) && searchStr.contains("title")) {
            val entity = JsonUtils.getGson().fromJson<HouseSearchEntity>(
                searchStr,
                object :
                    TypeToken<HouseSearchEntity>() {}.type
            )
            setSearchKeyword(entity.title)
            if (StringUtils2.isNotEmpty(entity.lon) && StringUtils2.isNotEmpty(entity.lat)) {
                filterParams["lon"] = entity.lon
                filterParams["lat"] = entity.lat
            }
            refreshFilterHighlights()
            return
        }
        // A plain, non-JSON search string is searched around the current city's coordinates.
        if (!searchStr.isNullOrEmpty()) {
            filterParams["lon"] = CityUtil.getCityLon()
            filterParams["lat"] = CityUtil.getCityLat()
        }
        refreshFilterHighlights()
    }

    private fun loadHouseList(page: Int) {
        // The request runs in lifecycleScope, so it is also cancelled when the activity is
        // destroyed.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            LinkedHashMap<String, Any>().apply {
                putAll(filterParams)
                // Removes control keys merged in by filter callbacks so they are not sent as query
                // parameters. The paging keys below are written into filterParams itself, so they
                // stay there between calls.
                filterParams.remove("refresh")
                filterParams.remove("has_filter")
                filterParams["is_sale"] = 1
                filterParams["P"] = page
                filterParams["S"] = 20
                // awaitCommonResp suspends until the call completes, and a code of 0 means
                // success.
                val resp = ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getHouseList(filterParams).awaitCommonResp()
                binding.refreshLayout.isRefreshing = false
                if (resp.code == 0) {
                    val data = resp.result
                    val houseList = data?.list ?: emptyList()
                    // Page 1 replaces the list. The empty view is installed only the first time
                    // page 1 comes back empty and is reused after that.
                    if (page == 1) {
                        adapter.setNewData(houseList)
                        if (houseList.isEmpty() && adapter.emptyView == null) adapter.setEmptyView(R.layout.empty_view, binding.housesList)
                    } else {
                        // Later pages are appended. An empty page calls loadMoreEnd, so the
                        // adapter stops requesting more.
                        adapter.addData(houseList)
                        adapter.loadMoreComplete()
                        if (houseList.isEmpty()) adapter.loadMoreEnd()
                    }
                    currentPage = page
                } else {
                    // A failed first page shows the server message in a toast. A failed later page
                    // marks load-more as failed, and currentPage is unchanged.
                    if (page == 1) ToastUtil.show(resp.msg)
                    else adapter.loadMoreFail()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The isMetroShown flag only chooses the header styling: the closed case resets the
            // other headers and marks this one open, and the shown case restores highlights. The
            // popup call runs in both cases and receives the live filterParams.
            R.id.house_filter_metro-> {
                if (!CommonFilterUtil.isMetroShown) {
                    initFilterBar()
                    setFilterOpenStyle(binding.filterMetroText, binding.ivHouseFilterMetro)
                } else {
                    refreshFilterHighlights()
                }
                CommonFilterUtil.getInstance().showSubwayPopup(this, binding.filterFrame, filterParams, this)
            }
            R.id.house_filter_area-> {
                if (!CommonFilterUtil.isAreaShown) {
                    initFilterBar()
                    setFilterOpenStyle(binding.filterAreaText, binding.ivHouseFilterArea)
                } else {
                    refreshFilterHighlights()
                }
                CommonFilterUtil.getInstance().showAreaFilterPopup(this, binding.filterFrame, filterParams, this)
            }
            R.id.house_filter_house_type-> {
                if (!CommonFilterUtil.isMoreShown) {
                    initFilterBar()
                    setFilterOpenStyle(binding.filterHouseTypeText, binding.ivHouseFilterHouseType)
                } else {
                    refreshFilterHighlights()
                }
                CommonFilterUtil.getInstance().showMoreFilterPopup(this, binding.filterFrame, filterParams, true, this)
            }
            R.id.house_filter_price-> {
                if (!CommonFilterUtil.isRentShown) {
                    initFilterBar()
                    setFilterOpenStyle(binding.filterPriceText, binding.ivHouseFilterPrice)
                } else {
                    refreshFilterHighlights()
                }
                CommonFilterUtil.getInstance().showRentPopup(this, binding.filterFrame, filterParams, false, this)
            }
            R.id.ll_sort               -> {
                // Sort has no header styling, so the closed case only clears other popups.
                if (!CommonFilterUtil.isSortShown) {
                    initFilterBar()
                }
                CommonFilterUtil.getInstance().showSortWayPopup(this, binding.filterFrame, filterParams, true, this)
            }
            R.id.btn_publish           -> Router.getInstance().openUrl(
                this,
                "housedemo://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=MINI_PROGRAM_ID&miniProgramPath=pages%2Findex%2Findex%3F"
            )
            // Choosing position 0 sets the first city's name and id "1", and any other position
            // sets the second city's name and id "530". Two EventBus events are posted before page
            // 1 reloads with the current filterParams.
            R.id.tvCityName            -> {
                val tenantDialog = BltBottomChoiceDialog()
                tenantDialog.setChoices(listOf("上海", "杭州"))
                tenantDialog.setOnChoiceClickListener { dialog, position ->
                    binding.cityName.text = if (position == 0) "上海" else "杭州"
                    CityUtil.setCurrentCityId(if (position == 0) "1" else "530")
                    EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
                    EventBus.getDefault().post(CommonBean("city_change", "1"))
                    binding.refreshLayout.isRefreshing = true
                    loadHouseList(1)
                    tenantDialog.dismissDialog()
                }
                tenantDialog.show(supportFragmentManager)
            }
            R.id.tvSearch              -> {
                // Request code 4 is the one onActivityResult checks for.
                startActivityForResult(Intent(this, HouseSearchActivity::class.java), 4)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful result for request 4 applies the returned extras. The extras may be
        // null if the intent or its extras are missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            applyBundleFilters(intent?.extras)
            binding.refreshLayout.isRefreshing = true
            loadHouseList(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before any listener or callback runs, since every method
        // reads it.
        binding = HouseForSaleListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.housesList.adapter = adapter
        binding.publishButton.setEdgePadding(15.dp)
        binding.publishButton.setOnClickListener(this)
        binding.filterMetroLayout.setOnClickListener(this)
        binding.filterAreaLayout.setOnClickListener(this)
        binding.filterHouseTypeLayout.setOnClickListener(this)
        binding.filterPriceLayout.setOnClickListener(this)
        binding.sortLayout.setOnClickListener(this)
        binding.publishButton.setOnClickListener(this)
        binding.cityName.setOnClickListener(this)
        binding.searchButton.setOnClickListener(this)

        // The spinner is shown before the first load, and loadHouseList clears it when the
        // response arrives.
        binding.refreshLayout.isRefreshing = true
        binding.cityName.text = CityUtil.getCurrentCityName()

        binding.refreshLayout.setOnRefreshListener { loadHouseList(1) }

        loadHouseList(1)
        // Load-more always asks for the page after the last successful one, so a failed page is
        // requested again on retry.
        adapter.setOnLoadMoreListener({ loadHouseList(currentPage + 1) }, binding.housesList)

        adapter.setOnItemClickListener { _, _, position ->
            if (StringUtils2.isClickAllowed(this)) {
                // getItem can return null for a position outside the data, and the click is then
                // ignored.
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                startActivity(Intent(this, HouseForSaleDetailActivity::class.java).apply {
                    putExtra("house_id", item.house_id)
                })
            }
        }
    }

    /**
     * Binds HouseResBean rows into item_house_for_sale_listing using the RequestManager passed in
     * from the activity.
     */
    class SaleListAdapter(val requestManager: RequestManager) :
        BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_house_for_sale_listing) {

        override fun convert(holder: BaseViewHolder, item: HouseResBean) {
            // The same placeholder is shown while loading and when the load fails.
            requestManager.load(item.house_main_image)
                .placeholder(R.mipmap.loadingpic)
                .error(R.mipmap.loadingpic)
                .into(holder.getView<ImageView>(R.id.ivCover))
            holder
                .setText(R.id.tvTitle, item.sale_info?.sale_house_title)
                .setText(R.id.tvSubdistrictName, item.subdistrict_name)
                .setText(R.id.tvHouseDesc, item.house_desc)
            // Prices are set only when sale_info exists, while the title falls back to null text.
            item.sale_info?.let {
                holder
                    .setText(R.id.tvTotalPrice, it.total_price)
                    .setText(R.id.tvUnitPrice, it.unit_price)
            }
        }

        /**
         * Rounding is applied once when each holder is created rather than on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            holder.getView<View>(R.id.ivCover).roundRect(4.dp)
            return holder
        }
    }
}
