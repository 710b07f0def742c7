/*
 * Lets the user pick a place, either from keyword POI search results or from the point under the
 * map's centre, and hands it back to the caller as result extras before finishing. onCreate checks
 * location permissions and shows a consent dialog when they are missing; otherwise it calls
 * initMap, which centres the camera on the stored city centre and wires up geocoding and list
 * clicks. onResume starts a one-shot location fix whose callback moves the camera, and every
 * finished camera move triggers reverse geocoding that labels a marker at the screen centre.
 * Typing runs an async POI query whose results fill the list through PoiAdapter. cityCode,
 * provinceName, cityName, adCode, place and placeTitle are shared state that the last callback to
 * run overwrites, and that item or marker taps then read; the "seek_from" extra decides which
 * extras are returned.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import adapter.PoiAdapter
import app.common.CityUtil
import app.common.ScreenUtils
import app.common.StatusBarUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.ClearEditText
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import location.LocationClientFactory as LocationClientUtil

import com.tbruyelle.rxpermissions2.RxPermissions

import location.CityLocationDao

import tip.ErrorTipUtil

/**
 * The activity is its own listener for map, POI, location, list, geocode and click events;
 * initMap, initView, doSearchQuery and startLocation register it with `this`.
 */
class AddressChoiceActivity : RxAppCompatActivity(), AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, AMapLocationListener,
    AdapterView.OnItemClickListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    private var mTitle: String? = null
    private var mSearchHint: String? = null
    /**
     * Zero means no override. It is read from the "location_icon_res" extra and applied in
     * createMarkerView only when non-zero.
     */
    private var mCustomLocationIcon = 0
    /**
     * Assigned in onCreate and null before that; doSearchQuery and the PoiAdapter constructor use
     * it.
     */
    private var mContext: Context? = null
    /**
     * Only afterTextChanged acts, so the search runs once per edit with the final text.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The predicate strips spaces and control characters at both ends, so input made only
            // of blanks counts as cleared.
            val chars = s.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(chars)) {
                doSearchQuery(chars)
                setSearchActive(true)
            } else if (poiItems != null && poiItems!!.isNotEmpty()) {
                poiItems!!.clear()
                with(poiAdapter!!) {
                    updateItems(poiItems)
                    notifyDataSetChanged()
                }
                setSearchActive(true)
            } else {
                setSearchActive(false)
            }
        }
    }

    // 地图控制器
    private var aMap: AMap? = null
    /**
     * Created in initMap, so it stays null until permission is granted and initMap runs;
     * onLocationChanged guards it with ?.
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Latest query sent. onPoiSearched compares each response against it by equality so results of
     * older searches are dropped.
     */
    private var poiQuery: PoiSearch.Query? = null

    // 定位
    private var mLocationClient: AMapLocationClient? = null

    // poi查询结果item列表
    private var poiItems: MutableList<PoiItem>? = null

    // PoiAdapter
    private var poiAdapter: PoiAdapter? = null
    /**
     * City scope for POI searches. Location, reverse geocoding and list selection all overwrite
     * it.
     */
    private var cityCode = "021"
    /**
     * District-prefixed label built by onRegeocodeSearched or onLocationChanged; returned as
     * place_name or comAddress on a marker tap.
     */
    private var place: String? = null
    private var provinceName: String? = null
    private var adCode: String? = null
    private var cityName: String? = null

    // 当前选中位置添加的marker
    private var marker: Marker? = null
    /**
     * Expected values that change behaviour are "start", "index" and "map"; anything else takes
     * the default result path.
     */
    private var seekFrom = ""
    private var placeTitle: String? = null
    /**
     * Coordinates of the chosen place for the "start", "index" and "map" branches.
     */
    private var ggLatLng :LatLng? = null

    /**
     * 搜索关键字
     */
    private fun doSearchQuery(key: String?) {
        // Empty type string with cityCode as the city; only the first page of 20 results is
        // fetched. Each edit starts a new PoiSearch, and replies to earlier ones still arrive but
        // fail the poiQuery check.
        poiQuery = PoiSearch.Query(key, "", cityCode)
        poiQuery?.pageSize = 20
        poiQuery?.pageNum = 0
        val poiSearch = PoiSearch(mContext, poiQuery)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /**
     * Inflated with the decor view as parent only for layout params (attachToRoot false). The view
     * is never shown directly; BitmapDescriptorFactory.fromView renders it into the marker icon.
     */
    private fun createMarkerView(name: String): View {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.address_marker, window.decorView as ViewGroup, false)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        tvName.text = name
        if (mCustomLocationIcon != 0) {
            val ivLocation = view.findViewById<ImageView>(R.id.ivLocation)
            ivLocation.setImageResource(mCustomLocationIcon)
        }

        // Caps the label at 80% of screen width, e.g. 1080 px gives 864 px, so long names wrap
        // instead of widening the marker.
        tvName.maxWidth = (ScreenUtils.getScreenWidth(this) * 0.8F).toInt()
        return view
    }

    private fun setSearchActive(searchActive: Boolean) {
    }

    /**
     * Returns false when called with no permissions and false at the first one not granted.
     */
    protected fun isAllPermissionsGranted(vararg permissionsArr: String?): Boolean {
        if (permissionsArr.size <= 0) {
            return false
        }
        for (permission in permissionsArr) {
            if (ContextCompat.checkSelfPermission(this, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Known city ids are mapped to a region code through CityUtil; unknown ids are returned
     * unchanged. The result is the key used with CityLocationDao.findByCityId.
     */
    private fun getCurrentCityId(): String {
        var cityId = CityUtil.getCurrentCityId()
        cityId = if (CityUtil.isKnownCity(cityId)) {
            CityUtil.getRegionCode(mContext, cityId)
        } else {
            cityId
        }
        return cityId
    }

    private fun onPlaceSelected() {
    }

    /**
     * Unlike isAllPermissionsGranted, an empty array yields true because the loop never runs.
     */
    protected fun arePermissionsGranted(
        context: Context,
        permissionsArr: Array<String>
    ): Boolean {
        for (s in permissionsArr) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, s)) {
                return false
            }
        }
        return true
    }

    /**
     * Hides the soft keyboard for the window holding the given view; a null view does nothing.
     */
    private fun hideKeyboard(v: View?) {
        if (v == null) {
            return
        }
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun startLocation() {
        //初始化client
        mLocationClient?.onDestroy()
        // One-shot, battery-saving mode with address data requested, so onLocationChanged receives
        // district, POI name and city; mock locations are disabled.
        mLocationClient = LocationClientUtil.create(this)
        //设置定位参数
        val locationOption = AMapLocationClientOption()
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
// 设置是否返回地址信息
        locationOption.setNeedAddress(true)
// 设置是否单次定位
        locationOption.setOnceLocation(true)
// 设置是否允许模拟位置
        locationOption.setMockEnable(false)
        mLocationClient?.setLocationOption(locationOption)
        // 设置定位监听
        mLocationClient?.setLocationListener(this)
        // 启动定位
        mLocationClient?.startLocation()
    }

    /**
     * Runs after initMap in onCreate. A missing or null "seek_from" becomes "". The title and hint
     * extras are applied only when non-empty.
     */
    private fun initData() {
        val tvCityName = findViewById<MediumBoldTextView>(R.id.tvCityName)
        tvCityName.text = CityUtil.getCurrentCityName()
        val extras = intent.extras
        seekFrom = if (extras != null && extras.containsKey("seek_from")) {
            extras.getString("seek_from") ?: ""
        } else {
            ""
        }
        val intent = intent
        mTitle = intent.getStringExtra("title")
        mSearchHint = intent.getStringExtra("search_hint")
        // Keeps 0, meaning no custom icon, when the extra is absent.
        mCustomLocationIcon = intent.getIntExtra("location_icon_res", mCustomLocationIcon)
        if (!TextUtils.isEmpty(mTitle)) {
            val toolbar = findViewById<BltToolbar>(R.id.toolbar)
            toolbar.setCustomTitle(mTitle)
        }
        if (!TextUtils.isEmpty(mSearchHint)) {
            val etSearch = findViewById<ClearEditText>(R.id.etSearch)
            etSearch.hint = mSearchHint
        }
    }

    /**
     * Called from onCreate when permission is already held, or from the dialog after a grant. It
     * reuses an existing aMap.
     */
    private fun initMap() {
        if (aMap == null) {
            val mapView = findViewById<MapView>(R.id.mapView)
            aMap = mapView.map
        }
        aMap!!.setOnMarkerClickListener(this)
        aMap!!.setOnCameraChangeListener(this)
        val cityLocationDao = CityLocationDao(applicationContext)
        // Centres the camera on the stored city centre. Unparsable coordinates are caught, and the
        // camera then stays where it is.
        val cityLocation = cityLocationDao.findByCityId(getCurrentCityId())
        if (cityLocation != null) {
            try {
                val lng: Double = cityLocation.center_lon.toDouble()
                val lat: Double = cityLocation.center_lat.toDouble()
                aMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            lat,
                            lng
                        ), DEFAULT_ZOOM_LEVEL.toFloat()
                    )
                )
            } catch (t: Throwable) {
            }
        }
        // A new GeocodeSearch replaces any earlier one each time this runs.
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        val mListView = findViewById<ListView>(R.id.mListView)
        mListView.setOnItemClickListener(this)
    }

    /**
     * Runs after initData, so for "start", "index" and "map" the fixed title and hint here replace
     * those from the extras.
     */
    private fun initView() {
        val etSearch = findViewById<ClearEditText>(R.id.etSearch)
        etSearch.addTextChangedListener(searchTextWatcher)
        if (aMap == null) {
            val mapView = findViewById<MapView>(R.id.mapView)
            aMap = mapView.map
        }
        aMap!!.setOnMarkerClickListener(this)
        // Hides the on-map zoom buttons.
        aMap!!.uiSettings.isZoomControlsEnabled = false

        if ("start" == seekFrom || "index" == seekFrom || "map" == seekFrom) {
            val toolbar = findViewById<BltToolbar>(R.id.toolbar)
            toolbar.setCustomTitle("公司地址")
            val etSearch1 = findViewById<ClearEditText>(R.id.etSearch)
            etSearch1.hint = "请输入公司地址"
        }
        val bltTvLocated = findViewById<BltTextView>(R.id.bltTvLocated)
        bltTvLocated.setOnClickListener(this)
    }

    /**
     * Shows a non-cancelable two-button dialog. Button index 0 requests both location permissions;
     * every button dismisses the dialog. A grant calls initMap but not startLocation.
     */
    private fun showLocationPermissionDialog() {
        val blinkDialog1 = BltMessageDialog()
        val rxPermissions = RxPermissions(this)
        blinkDialog1.setTitleText("打开“定位服务”来允许“示例\nAPP”确定您的位置")
        blinkDialog1.setContentText("示例APP需要使用您的位置为您提供房源查找服务")
        blinkDialog1.setButtonCount(2)
        blinkDialog1.setConfirmText("授权")
        blinkDialog1.setOnViewCreatedListener { dialog: BltBaseDialog, rootView: View ->
            val title = rootView.findViewById<TextView>(R.id.baseui_dialog_tv_title)
            // The title text contains a line break, so it is centred and allowed two lines.
            title.gravity = Gravity.CENTER
            title.maxLines = 2
        }
        blinkDialog1.setOnButtonClickListener { dialog: BltBaseDialog, which: Int ->
            if (which == 0) {
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { isGranted: Boolean ->
                        if (isGranted) {
                            // 用户已经同意该权限
                            initMap()
                        } else {
                            ToastUtil.showTip("该功能需要授权后才可使用")
                        }
                    }
            }
            dialog.dismissDialog()
        }
        blinkDialog1.setCancelable(false)
        blinkDialog1.showDialog(supportFragmentManager)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {}
    /**
     * Reverse geocodes the camera target with a 500 m radius once panning or zooming stops. The
     * reply arrives in onRegeocodeSearched.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val target = aMap!!.cameraPosition.target
        val query =
            RegeocodeQuery(
                LatLonPoint(target.latitude, target.longitude), 500f, GeocodeSearch.AMAP
            )
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    @SuppressLint("CheckResult")
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The locate button requests permissions. A grant starts a new fix; a denial shows the
        // consent dialog.
        when (v.id) {
            R.id.bltTvLocated -> {
                val rxPermissions = RxPermissions(this)
                rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            startLocation()
                        } else showLocationPermissionDialog()
                    }
            }
        }
        // Analytics tracking runs after handling, for every clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before content is set. BackgroundLibrary is
        // injected before super.onCreate and setContentView so it applies while the layout
        // inflates.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_choice)
        mContext = this@AddressChoiceActivity
        BltStatusBarManager(this).setStatusBarPadding(findViewById<View>(R.id.toolbar))
        StatusBarUtil.makeTransparent(this)
        //获取地图控件引用
        val mapView = findViewById<MapView>(R.id.mapView)
        // The MapView must receive onCreate with the saved state before its map is used.
        mapView.onCreate(savedInstanceState)
        val requiredPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without both permissions the map is initialised only later, from the dialog's grant
        // path.
        if (!arePermissionsGranted(this, requiredPermissions)) {
            showLocationPermissionDialog()
        } else {
            initMap()
        }
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map view and location client and drops references.
        if (findViewById<MapView>(R.id.mapView) != null) findViewById<MapView>(R.id.mapView).onDestroy()
        if (mLocationClient != null) {
            mLocationClient!!.onDestroy()
            mLocationClient = null
        }
        aMap = null
        poiItems = null
    }

    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        hideKeyboard(view) // to make assurance that the keyboard is hidden
        if (poiItems == null || poiItems!!.isEmpty()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            return
        }
        val item = poiItems!![position]
        val latLonPoint = item.latLonPoint
        provinceName = item.provinceName
        // Falls back to the province name when the POI has no city name.
        cityName = if (!TextUtils.isEmpty(item.cityName)) item.cityName else provinceName
        cityCode = item.cityCode
        placeTitle = item.title
        // adName and title are joined with no separator.
        val placeName = item.adName + item.title

        // "start"/"index" store the coordinates, call onPlaceSelected and finish without
        // setResult. "map" returns lat/lon as strings plus comAddress. Any other value falls
        // through to the full extras below.
        when (seekFrom) {
            "start", "index" -> {
                ggLatLng = (LatLng(
                    poiItems!![position].latLonPoint.latitude,
                    poiItems!![position].latLonPoint.longitude
                ))
                onPlaceSelected()
                finish()
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                return
            }
            "map" -> {
                ggLatLng = (LatLng(
                    poiItems!![position].latLonPoint.latitude,
                    poiItems!![position].latLonPoint.longitude
                ))
                val gt = Intent()
                gt.putExtra("lat", java.lang.Double.toString(ggLatLng!!.latitude))
                gt.putExtra("lon", java.lang.Double.toString(ggLatLng!!.longitude))
                gt.putExtra("comAddress", placeTitle)
                setResult(Activity.RESULT_OK, gt)
                finish()
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                return
            }
            else -> { }
        }
        // area_id carries adCode from the most recent onRegeocodeSearched, not from the tapped
        // POI; it is null if no reverse geocode has succeeded.
        val data = Intent()
        data.putExtra("place_name", placeName)
        data.putExtra("city_code", cityCode)
        data.putExtra("lat", java.lang.Double.toString(latLonPoint.latitude))
        data.putExtra("lon", java.lang.Double.toString(latLonPoint.longitude))
        data.putExtra("province_name", provinceName)
        data.putExtra("area_id", adCode)
        data.putExtra("city_name", cityName)
        setResult(Activity.RESULT_OK, data)
        finish()
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    @Override
    override fun onLocationChanged(amapLocation: AMapLocation) {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
        }

        if (amapLocation.errorCode == 0){
            val latitude = amapLocation.latitude
            val longitude = amapLocation.longitude
            // Both are overwritten again once the camera move below triggers reverse geocoding.
            place = amapLocation.district + amapLocation.poiName
            placeTitle = amapLocation.poiName
            cityCode = amapLocation.cityCode
            provinceName = amapLocation.province
            cityName = amapLocation.city ?: ""
            // Drops a trailing "市" for display, so "上海市" shows as "上海".
            if (cityName!!.endsWith("市")) {
                val tvLoc= findViewById<MediumBoldTextView>(R.id.tvCityName)
                tvLoc.setText(cityName!!.substring(0, cityName!!.length - 1))
            } else {
                val tvLoc= findViewById<MediumBoldTextView>(R.id.tvCityName)
                tvLoc.setText(cityName)
            }
            // With the camera listener set in initMap, finishing this animation calls
            // onCameraChangeFinish and so reverse geocodes the new centre.
            aMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), DEFAULT_ZOOM_LEVEL.toFloat()
                )
            )
        } else {
            // On failure, falls back to the stored centre of the current city, or does nothing if
            // no record exists.
            val currentCityId = getCurrentCityId()
            val cityLocationDao = CityLocationDao(getApplicationContext())
            val cityLocation = cityLocationDao.findByCityId(currentCityId) ?: return
            val cityName = cityLocation.cityName
            if (!TextUtils.isEmpty(cityName)) {
                val tvCityName = findViewById<MediumBoldTextView>(R.id.tvCityName)
                tvCityName.text = cityName
            }
            val clon = cityLocation.center_lon
            val clat = cityLocation.center_lat
            if (!(TextUtils.isEmpty(clon) || TextUtils.isEmpty(clat))) {
                aMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            clat.toDouble(), clon.toDouble()
                        ), DEFAULT_ZOOM_LEVEL.toFloat()
                    )
                )
                // Sends its own reverse geocode with a 100 m radius, in addition to any from
                // onCameraChangeFinish.
                geocodeSearch?.getFromLocationAsyn(
                    RegeocodeQuery(
                        LatLonPoint(
                            clat.toDouble(), clon.toDouble()
                        ), 100f, GeocodeSearch.AMAP
                    )
                )
            }
        }
    }

    /**
     * The marker sits at the screen centre, so the camera target gives its coordinates, and the
     * last geocoded label becomes the title. Returning true consumes the tap.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.hideInfoWindow()
        ggLatLng = aMap!!.cameraPosition.target
        placeTitle = place
        when (seekFrom) {
            "start", "index" -> {
                onPlaceSelected()
                finish()
                return true
            }
            "map" -> {
                val i = Intent()
                i.putExtra("lat", ggLatLng?.latitude.toString())
                i.putExtra("lon", ggLatLng?.longitude.toString())
                i.putExtra("comAddress", placeTitle)
                setResult(Activity.RESULT_OK, i)
                finish()
                return true
            }
            else -> { }
        }
        // Replaces the activity's intent with a fresh one and uses it as the result data.
        setIntent(Intent())
        intent.putExtra("place_name", place)
        intent.putExtra("city_code", cityCode)
        intent.putExtra("lat", ggLatLng?.latitude.toString())
        intent.putExtra("lon", ggLatLng?.longitude.toString())
        intent.putExtra("province_name", provinceName)
        intent.putExtra("area_id", adCode)
        intent.putExtra("city_name", cityName)
        setResult(Activity.RESULT_OK, intent)
        finish()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle event to the MapView, as the map requires.
        findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {}
    /**
     * Handles only successful responses for the current query. The adapter is created and attached
     * on the first result, then reused for later ones. Errors are shown through ErrorTipUtil with
     * the code.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) { // 搜索poi的结果
                if (result.query == poiQuery) { // 是否是同一条
                    val poiItems = result.pois
                    this.poiItems = poiItems
                    if (poiAdapter == null) {
                        poiAdapter = PoiAdapter(poiItems, mContext)
                        val mListView = findViewById<ListView>(R.id.mListView)
                        mListView.adapter = poiAdapter
                    } else {
                        poiAdapter!!.updateItems(poiItems)
                        poiAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        } else {
            ErrorTipUtil.showError(mContext, rCode)
        }
    }

    /**
     * 逆地址编码
     */
    @Override
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Ignores failures and responses with no address.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result?.regeocodeAddress == null) {
            return
        }
        // clear removes every overlay, so only the marker added below remains.
        if (marker != null) {
            aMap!!.clear()
        }
        cityCode = result.regeocodeAddress.cityCode
        provinceName = result.regeocodeAddress.province
        adCode = result.regeocodeAddress.adCode
        cityName = if (!TextUtils.isEmpty(result.regeocodeAddress.city))
            result.regeocodeAddress.city
        else
            provinceName
        // Label priority: neighborhood followed by the street in brackets, else building, else the
        // text after the street-plus-number or township inside the formatted address.
        if (!TextUtils.isEmpty(result.regeocodeAddress.neighborhood)) {
            place = (result.regeocodeAddress.neighborhood + "(" +
                    result.regeocodeAddress.streetNumber.street + ")")
        } else if (!TextUtils.isEmpty(result.regeocodeAddress.building)) {
            place = result.regeocodeAddress.building
        } else {
            val adress = result.regeocodeAddress.formatAddress
            var street = arrayOf<String>()
            if (!TextUtils.isEmpty(result.regeocodeAddress.streetNumber.street +
                        result.regeocodeAddress.streetNumber.number) &&
                adress.contains(result.regeocodeAddress.streetNumber.street +
                        result.regeocodeAddress.streetNumber.number)) {
                // split treats the joined text as a regex. For address "A District B Road 12 C
                // Plaza" with street "B Road" and number "12", the parts are "A District " and " C
                // Plaza", giving " C Plaza".
                street = adress.split((result.regeocodeAddress.streetNumber.street +
                        result.regeocodeAddress.streetNumber.number).toRegex()).toTypedArray()
            } else if (!TextUtils.isEmpty(result.regeocodeAddress.township) &&
                adress.contains(result.regeocodeAddress.township)) {
                street =
                    adress.split(result.regeocodeAddress.township.toRegex()).toTypedArray()
            }
            // With no text after the split point, the label falls back to street plus number.
            if (street.size < 2 || TextUtils.isEmpty(street[1])) {
                place = (result.regeocodeAddress.streetNumber.street +
                        result.regeocodeAddress.streetNumber.number)
            } else {
                place = street[1]
            }
        }
        // An empty label adds no marker, but the city, province and adCode fields are already
        // updated.
        if (TextUtils.isEmpty(place)) {
            return
        } else {
            place = result.regeocodeAddress.district + place
        }
        // Uses the screen position of the camera target and fixes the marker there in pixels, so
        // it stays centred while the map pans.
        val cur = aMap!!.cameraPosition.target
        val symbolPoint = aMap!!.projection.toScreenLocation(cur)
        marker = aMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromView(
                    createMarkerView(
                        place!!
                    )
                )
            )
        )
        marker?.setPositionByPixels(symbolPoint.x, symbolPoint.y)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {}
    @Override
    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行MapView.onResume ()，实现地图生命周期管理
        try {
            //校验是否已具有定位权限
            if (!isAllPermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ToastUtil.showText("请开启GPS定位权限并允许示例使用")
            }
            findViewById<MapView>(R.id.mapView).onResume()
            startLocation()
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards saved state to the MapView so it can restore itself in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)，实现地图生命周期管理
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    /**
     * Zoom level for every camera move in this screen, passed as a float.
     */
    companion object {
        const val DEFAULT_ZOOM_LEVEL = 16
    }
}
