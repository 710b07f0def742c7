/*
 * Shows a house's location on an AMap map and lets the user browse nearby facilities by category.
 * The coordinates come from the intent, and the camera is centred on them. Each category button
 * marks itself selected and starts an asynchronous keyword POI search around the house. The search
 * callback drops results whose keyword no longer matches the latest search, clears the map, draws
 * one category-iconed marker per result and redraws the house marker. Tapping a marker opens a
 * custom info window with the place title, and the lifecycle overrides forward every state change
 * to the MapView.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.common.CityUtil
import app.exchange.ExchangeRecordContract
import app.exchange.ExchangeRecordDetailPresenter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import home.view.PlaceholderView

/**
 * 地图搜索，周边配套
 */
class HouseMapActivity : BaseMvpActivity<ExchangeRecordContract>(), PoiSearch.OnPoiSearchListener, View.OnClickListener,
    AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, PlaceholderView {
    // 地图控制器
    private lateinit var mAmap: AMap

    // 纬度
    private var latitude: Double = 0.0

    // 经度
    private var longitude: Double = 0.0

    // 地图初始缩放级别
    private val zoomLevel = 16

    // 当前搜索关键字
    private var keyword: String? = null

    // 分类名称列表，注意：名称顺序须与下方图标顺序一致，以便根据关键字找到对应图标，显示在图上
    private val categoryNames: Array<String> =
        arrayOf("地铁", "公交", "餐饮", "购物", "银行", "医院", "学校")
    /**
     * Parallel to categoryNames: the icon at index i belongs to the name at index i. For example,
     * index 4 pairs 银行 with the bank icon, so reordering one array without the other shows wrong
     * icons.
     */
    private val categoryIcons: IntArray = intArrayOf(
        R.mipmap.subway, R.mipmap.busline, R.mipmap.restaurant,
        R.mipmap.shops, R.mipmap.bank, R.mipmap.hospital, R.mipmap.school
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_house_map
    }

    override fun createPresenter(): ExchangeRecordContract {
        return ExchangeRecordDetailPresenter(this)
    }

    override fun initEvents() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. Coordinates must be read before initMap uses them for the camera and
        // the search bound, and addCenterMarker needs mAmap, which initMap assigns.
        initExtras()
        initMap(savedInstanceState)
        addCenterMarker()
    }

    private fun initExtras() {
        val latNew = intent.getStringExtra("latNew")
        val lonNew = intent.getStringExtra("lonNew")
        if (!latNew.isNullOrEmpty() && !lonNew.isNullOrEmpty()) {
            latitude = latNew?.toDouble() ?: 0.0
            longitude = lonNew?.toDouble() ?: 0.0
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // 添加高德地图
        val mapView: MapView? = findViewById(R.id.house_map)
        // MapView.onCreate must receive the saved state before its map is used; onResume, onPause,
        // onSaveInstanceState and onDestroy below continue this forwarding.
        mapView!!.onCreate(savedInstanceState)
        mAmap = mapView?.map!!
        // 添加点击事件
        mAmap.setOnMarkerClickListener(this)
        // 设置信息窗口适配器
        this.mAmap.setInfoWindowAdapter(this)
        // 设置初始放大级别
        // 地图可视区域中心点，跟center中心点重合
        val cameraPosition =
            CameraPosition.Builder().zoom(zoomLevel.toFloat()).target(LatLng(latitude, longitude))
                .build()
        // Jumps the camera straight to the house at zoom 16 with no animation, so the first search
        // result markers appear around the visible centre.
        mAmap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )
        // 设置顶部导航栏和状态栏的padding值
        BltStatusBarManager(this).setStatusBarPadding(findViewById<View>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // 初始化顶部功能按钮，并设置默认搜索项
        selectCategoryButton(findViewById(R.id.btn_subway))
        // Subway is preselected and searched as soon as the page opens, so the map is never shown
        // with no category active.
        searchPoi(categoryNames[0])
        // 设置各功能按钮点击事件
        findViewById<ImageButton>(R.id.btn_subway).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_bus).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_restaurant).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_shop).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_bank).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_hospital).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_school).setOnClickListener(this)
    }

    /**
     * 返回null，弹出窗口内容由getInfoWindow生成
     */
    override fun getInfoContents(arg0: Marker): View? {
        return null
    }

    /**
     * 赋值并将弹出空口显示出来
     */
    override fun getInfoWindow(marker: Marker): View {
        // The decor view is passed only to supply layout parameters; because attachToRoot is
        // false, the inflated view is returned detached for AMap to display.
        val infoWindow = layoutInflater.inflate(
            R.layout.custom_info_window,
            window.decorView as ViewGroup, false
        )
        renderInfoWindow(marker, infoWindow)
        return infoWindow
    }

    /**
     * 弹出窗口渲染
     */
    private fun renderInfoWindow(marker: Marker, view: View) {
        val title = marker.title
        val titleUi: TextView = view.findViewById(R.id.infowindow_title)
        // Markers without a title, such as the house marker added by addCenterMarker, get an empty
        // label and skip the coloured, padded styling below.
        if (title != null) {
            val titleText = SpannableString(title)
            titleText.setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.theme_color)),
                0,
                titleText.length,
                0
            )
            titleUi.gravity = Gravity.CENTER
            titleUi.textSize = 15f
            titleUi.setPadding(10, 10, 10, 10)
            titleUi.setBackgroundResource(R.drawable.bg_map_text)
            titleUi.text = titleText
        } else {
            titleUi.text = ""
        }
    }

    /**
     * POI搜索结果回调
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // Results of an earlier keyword are ignored once a newer search has started.
        if (result != null && result.query?.queryString != keyword) return
        // 清理旧数据
        mAmap.clear()
        // The clear above removed every marker, including the house, which is why addCenterMarker
        // runs at the end. A null result or an empty list leaves only the house marker. For
        // example, tapping 公交 while a 地铁 search is pending sets keyword to 公交, so the late 地铁
        // result is dropped.
        val pois: MutableList<PoiItem>? = result?.pois
        // 如果无搜索结果，不需加入标记
        if (pois != null && pois.isNotEmpty()) {
            // 设置覆盖物
            addPoiMarkers(pois)
        }
        addCenterMarker()
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {

    }

    /**
     * 点击了临近的某个配套
     */
    override fun onClick(v: View) {
        // Each button passes the categoryNames index of its own category, for example btn_hospital
        // uses index 5 (医院); these indices must follow the array's order.
        when (v.id) {
            R.id.btn_subway -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_subway))
                searchPoi(categoryNames[0])
            }
            R.id.btn_bus -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_bus))
                searchPoi(categoryNames[1])
            }
            R.id.btn_restaurant -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_restaurant))
                searchPoi(categoryNames[2])
            }
            R.id.btn_shop -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_shop))
                searchPoi(categoryNames[3])
            }
            R.id.btn_bank -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_bank))
                searchPoi(categoryNames[4])
            }
            R.id.btn_hospital -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_hospital))
                searchPoi(categoryNames[5])
            }
            R.id.btn_school -> {
                selectCategoryButton(findViewById<ImageButton>(R.id.btn_school))
                searchPoi(categoryNames[6])
            }
        }
    }

    /**
     * POI搜索
     */
    private fun searchPoi(searchKeyword: String?) {
        // Keyword is stored before the request starts so that onPoiSearched and addPoiMarkers
        // compare against the most recent search.
        keyword = searchKeyword
        // 获取当前城市Id
        val currCityId: String = CityUtil.getCityId()
        // 传入查询的关键字，查询的类别，查询的城市
        val query = PoiSearch.Query(searchKeyword, "", CityUtil.getCityCodeById(currCityId))
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        val lp = LatLonPoint(latitude, longitude)
        // The bound is a circle centred on the house with a 3000-metre radius; the true flag sorts
        // results by distance.
        poiSearch.bound = PoiSearch.SearchBound(lp, 3000, true)
        poiSearch.searchPOIAsyn()
    }

    /**
     * 功能按钮选择状态管理
     */
    private fun selectCategoryButton(selectedButton: ImageButton) {
        // Other buttons are cleared by comparing ids, so only direct children of map_button_group
        // are deselected.
        selectedButton.isSelected = true
        val popBtnGroup = findViewById<LinearLayout>(R.id.map_button_group)
        val childCount = popBtnGroup.childCount
        for (i in 0 until childCount) {
            if (selectedButton.id != popBtnGroup.getChildAt(i).id) {
                popBtnGroup.getChildAt(i).isSelected = false
            }
        }
    }

    /**
     * 添加中心标记（房源位置）
     */
    private fun addCenterMarker() {
        val options = MarkerOptions()
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_house_location))
        val ll = LatLng(latitude, longitude)
        options.position(ll)
        mAmap.addMarker(options)
    }

    /**
     * POI搜索生成周边配套Marker
     */
    private fun addPoiMarkers(pois: MutableList<PoiItem>) {
        // 遍历判断提来的关键字，例如是地铁，则图标就显示地铁图标
        var iconIndex: Int = -1
        // For example, keyword 医院 matches index 5 and yields the hospital icon. A keyword not in
        // the list leaves -1, and the markers keep the map's default icon.
        for (i in categoryNames.indices) {
            if (keyword == categoryNames[i]) {
                iconIndex = i
                break
            }
        }
        // 查找到图标，显示图标，否则显示默认图标
        for (poi in pois) {
            val point = poi.latLonPoint
            val options = MarkerOptions()
            if (iconIndex != -1) {
                options.icon(BitmapDescriptorFactory.fromResource(categoryIcons[iconIndex]))
            }
            options.position(LatLng(point.latitude, point.longitude))
            val marker = mAmap.addMarker(options)
            // The title is what renderInfoWindow later reads when this marker is tapped.
            marker.title = poi.title
        }
    }

    /**
     * 点击标记，显示信息窗口
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        // Returning true consumes the click, so the map's default marker handling is skipped and
        // the info window is shown explicitly above.
        return true
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.house_map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.house_map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.house_map).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.house_map).onDestroy()
    }
}
