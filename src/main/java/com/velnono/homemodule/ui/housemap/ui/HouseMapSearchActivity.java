/*
 * Drives a full-screen map for finding rental housing around a chosen point. A location fix, a
 * city centre, a tapped community, a subway or bus station, an area or a company address each
 * becomes a centre that drawSearchCircle outlines and hands to queryHousesAround, whose response
 * updateHouseMarkers turns into priced community markers and a running house count. Tapping a
 * marker calls queryHouses, which pages that community's listings into a bottom dialog; page 1
 * creates the dialog and later pages append to it. Lines come either from the station tables read
 * through SubHelper or from the chained POI, bus station and bus line searches of the map SDK, and
 * the previous and next buttons step stationIndex through stations. Filter panels, the distance or
 * commute seek bar and intent arguments all write into the shared queryParams map that every
 * request sends, so a key added by one path stays in effect until another path removes it.
 */
package com.velnono.homemodule.ui.housemap.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import account.LoginHelper;

import api.ApiConfig;

import callback.FilterCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.velnono.base.config.BaseActivity;
import com.velnono.base.entity.CommonResp;
import com.velnono.base.greendao.Area;
import com.velnono.base.greendao.Sub;
import com.velnono.homemodule.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.velnono.homemodule.adapter.HouseMapSearchAdapter;
import com.velnono.homemodule.bean.CompanyAddressBean;
import com.velnono.homemodule.bean.HouseListBean;
import com.velnono.homemodule.bean.HouseResBean;
import com.velnono.homemodule.ui.NearbyHouseListActivity;
import com.velnono.homemodule.ui.housemap.bean.MarkListBean;
import com.velnono.homemodule.ui.housemap.bean.SubBusBean;
import com.velnono.base.widget.BltTextView;
import com.map.base.FixTextView;
import com.velnono.base.widget.MediumBoldTextView;
import com.map.bean.QuestionListTokerInfo;
import com.velnono.base.entity.CommonBean;
import com.map.common.bean.CurrentVersionBean;
import com.map.util.CommonFilterUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem;
import com.bradevik.elvalio.coremodule.filter.FilterItem;

import app.helper.PrefsHelper;
import common.ViewHelper;

import filter.FilterItemFactory;
import filter.FilterType;

import kotlin.Unit;

import app.helper.CityHelper;
import helper.IntentHelper;
import location.LocationClientFactory;
import helper.MapPutHelper;
import helper.SubHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import json.JsonHelper;

import org.jetbrains.annotations.NotNull;

import net.melsatia.GsonProvider;

import model.ApiResponse;
import response.ListResponse;

import router.NavigationHelper;

import search.HouseSearchResult;

import api.house.HomeApiService;

import statusbar.StatusBarHelper;

import toast.ClueAction;
import toast.ToastType;

import util.CheckUtils;
import util.CommonDialog;
import app.common.ScreenUtils;

import static util.CheckUtils.isListNotEmpty;
import static util.CheckUtils.isStringNotEmpty;

/**
 * Registers itself as the listener for the location client, both geocoders, POI, bus line and bus
 * station searches, map gestures, view clicks and the location filter. Each asynchronous result
 * therefore arrives here and is written into the fields below, where the next step reads it.
 */
public class HouseMapSearchActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLongClickListener, AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener, BusStationSearch.OnBusStationSearchListener, LocationSource, FilterCallback {

    public ConstraintLayout rootLayout;
    public MapView mapView;
    public AMap aMap;
    public TextView nameText;
    public View headView;
    public ImageView locationIcon, locationFilterIcon, rentFilterIcon, moreFilterIcon, houseTypeIcon;
    public LinearLayout progressLayout, searchButtonLayout;
    public LinearLayout houseCountLayout;
    public FixTextView houseCountText;
    public TextView houseCountHint;
    public TextView locationFilterText;
    public TextView rentFilterText;
    public TextView moreFilterText;
    public TextView sortText;
    public MediumBoldTextView houseTypeText;
    public SeekBar distanceSeekBar;
    public TextView lastStationText;
    public TextView subwayStationText;
    public TextView nextStationText;
    public TextView oneKmText, twoKmText, threeKmText, fourKmText, fiveKmText;
    //筛选模块
    public LinearLayout filterPopLayout;
    public LinearLayout houseFilterLocationLayout;
    public LinearLayout rentFilterLayout;
    public LinearLayout moreFilterLayout;
    public LinearLayout sortLayout;
    public View shadowView;
    public View maskView;

    //点我找房区域
    public View findHouseLayout;
    public TextView tokerMsgText;
    public BltTextView findHouseButton;
    public View metroLayout;

    /**
     * Set by activate and cleared by deactivate. onLocationChanged forwards a fix to it only while
     * it is non-null, and that forwarding is what draws the map's own location dot.
     */
    public OnLocationChangedListener locationListener;
    /**
     * Built in activate with single-fix, high-accuracy options, so every startLocation call yields
     * one onLocationChanged callback. It exists only between activate and deactivate or onDestroy,
     * which is why every caller checks it for null.
     */
    public AMapLocationClient locationClient;

    //逆地理编码
    public GeocodeSearch geocodeSearch;
    /**
     * geocodeSearch, declared just above, reverse-geocodes the camera centre and reports to this
     * activity's onRegeocodeSearched, which fills neighborhoodAddress. This second instance serves
     * only the location fix: onLocationChanged attaches a fresh anonymous listener before each
     * query, so its result fills addressName. Keeping two instances stops one lookup from writing
     * into the other's field.
     */
    public GeocodeSearch regeocodeSearch;
    //公交路线查询条件
    public BusLineQuery busLineQuery;
    /**
     * Lines from the latest accepted search. onBusLineSearched accepts a result only when its
     * query equals busLineQuery, so a late answer to an older request is rejected.
     */
    public List<BusLineItem> busLines;

    public Activity hostActivity;
    public String moduleSource;
    /**
     * The community whose listings the dialog shows. It is set on a marker tap, rebuilt from the
     * result bundle for request 117, and updated by onFavoriteToggled.
     */
    public MarkListBean selectedMark;
    public Marker selectedMarker;
    public double locationLat, locationLon;//定位点的经纬度
    public double currentLat, currentLon;//当前搜索中心点经纬度
    /**
     * Refreshed on every camera stop in onCameraChangeFinish. The tv_name click copies it into
     * currentLat/currentLon, which searches around whatever point the user has panned to.
     */
    public double cameraLat = 0.0, cameraLon = 0.0;//当前地图中心点经纬度
    public String addressName;//定位点地址
    public String neighborhoodAddress;//地图中心点地址

    /**
     * Holds the markers of the latest search. drawSearchCircle, refreshHouses and clearOverlays
     * remove them from the map, while updateHouseMarkers empties the list before it adds the next
     * batch.
     */
    public List<Marker> houseMarkers = new ArrayList<>();//地图上房源marker的list
    public List<Marker> selectedMarkers = new ArrayList<>();//点击后地图上房源marker的list
    /**
     * Every redraw removes the stored circle before it adds a new one and stores that here, so
     * only one search circle is kept on the map.
     */
    public Circle radiusCircle;//圆
    /**
     * The route line of the current subway or bus line. Only clearOverlays with "0" removes it, so
     * the station-stepping calls, which pass "1", keep the line visible.
     */
    public Polyline routePolyline;

    /**
     * The last successful location-search response. It starts as an empty object so that
     * updateHouseMarkers and the count click can read it before any request has returned.
     */
    public HouseSearchResult houseSearchResult = new HouseSearchResult();
    public List<MarkListBean> markList = new ArrayList<>();
    /**
     * Used as the centre instead of currentLat/currentLon whenever queryParams holds subway_ids or
     * area_ids (see updateRadiusZoom). It also holds the centre of a selected area.
     */
    public double stationLat, stationLon;//站点的经纬度
    public String stationName;//站点名称
    public String subwayLineName;//地铁线路名称
    /**
     * An index into stations. showStationMarker clamps it to the last element, and the previous
     * and next buttons clamp it at both ends.
     */
    public int stationIndex;//当前站点index

    /**
     * In meters. It is rewritten by updateDistanceLabels, updateRadius and the seek bar, and read
     * by every redraw that does not pass an explicit radius.
     */
    public int searchRadius = 1000;//搜索半径，默认1公里
    /**
     * Modes "2" and "3" mark a station-centred search. In these modes the floating search button
     * stays hidden, the route line survives seek-bar changes, and the nearby list also receives
     * the station coordinates.
     */
    public String filterMode = "1";//1、2、3按公里数筛选，其余按通勤时长筛选
    /**
     * Computed once in initView from the screen width. Every zoom set in animateToRadiusZoom and
     * in the seek bar handler is an offset from this value.
     */
    public float defaultZoom;//默认地图缩放比例
    public float mapZoom = 14.8f;//地图缩放比例
    public String moduleCode;

    public final CommonFilterUtil filterUtil = new CommonFilterUtil();

    public String subdistrictId;
    public String areaId;

    /**
     * Page 1 makes onHouseListResponse build a new dialog, and larger values append to the open
     * one. Marker taps and dismissing the dialog put it back to 1.
     */
    public int pageNumber = 1;

    /**
     * Both strings have the form "lat,lon" and are written by calcBounds. They are sent with each
     * location search and passed on to the nearby list screen.
     */
    public String southwestPoint, northeastPoint;
    /**
     * Replaced by the city code of each location fix. It feeds bus station queries and the
     * same-city checks in onLocationChanged and in the refresh click.
     */
    public String cityCode = "021";
    /**
     * The sum of the counts carried by the current marks. It is reset to 0 before each non-empty
     * batch is added.
     */
    public int houseCount = 0;

    public String searchMode = "0";//默认0为位置检索，1为地铁检索
    /**
     * Meaningful only in commute mode. The seek bar passes it to updateRadius, so
     * updateDistanceLabels must have set it before the bar is released in that mode.
     */
    public String savedDistanceLevel;//按通勤时长筛选时的通勤方式
    public FilterItemFactory filterController;
    /**
     * The ordered stops of the current line, rebuilt from the station tables or from a bus line
     * search. It is saved across activity recreation under "sub_list", but only when it is
     * non-empty.
     */
    public ArrayList<SubBusBean> stations = new ArrayList<>();
    public String isHot = "0";//默认0请求的是普通房源,1是热点房源

    /**
     * The shared request map sent by both queryHousesAround and queryHouses. Filters, intent
     * extras and clicks add and remove keys in place, so a key is sent with every later request
     * until some path removes it. Only the refresh click empties the whole map.
     */
    public HashMap<String, Object> queryParams = new HashMap<>();
    /**
     * Removed from the map by clearOverlays. showStationMarker stores each newly added marker here
     * but does not remove an earlier one itself.
     */
    public Marker stationMarker;
    //企业地址对象
    public CompanyAddressBean companyAddress;
    /**
     * Each new company position removes the old marker before adding its own, so only one company
     * marker is kept.
     */
    public Marker companyMarker;
    public HouseMapSearchAdapter adapter = new HouseMapSearchAdapter();
    /**
     * Null whenever no list dialog is open. onHouseListDismissed resets it, and responses for
     * later pages are dropped while it is null.
     */
    public HouseMapSearchHouseListDialog houseListDialog;

    /**
     * Counts down 3000 ms and ignores its ticks; when it finishes, the house count panel
     * collapses. showHouseCount cancels and restarts it each time it reveals the panel, so the
     * panel stays up for about three seconds.
     */
    public CountDownTimer hideTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            hideHouseCount();
        }
    };

    /**
     * One instance is shared by the rent-type, rent, more and sort panels that filterController
     * opens.
     */
    public final FilterChangeListener filterChangeListener = new FilterChangeListener();

    /**
     * 逆地址编码结果
     *
     * @param regeocodeResult 返回的结果
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Turns the reverse-geocode result for the camera centre into a short label. The first
        // available form is used, in this order: neighborhood plus street, then building, then the
        // text after the street number or township in the formatted address, then street plus
        // number. A building name is then prepended unless it already contains the label. Example:
        // neighborhood "Lake Garden" and street "River Rd" give "Lake Garden(River Rd)". Codes
        // other than 1000 only show a warning tip.
        if (rCode == 1000) {
            // 成功获得逆地址编码解析
            //是否有楼盘名称以及楼盘名称是否为空
            if (isStringNotEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                //地址拼接楼盘名称与街道
                neighborhoodAddress = regeocodeResult.getRegeocodeAddress().getNeighborhood() + "(" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + ")";
            } else if (isStringNotEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) { //如果楼房号存在，楼房名称作为地址信息
                neighborhoodAddress = regeocodeResult.getRegeocodeAddress().getBuilding();
            } else {
                // Starts empty so that, when neither split below applies, the length check falls
                // through to street plus number.
                String[] arrAddress = new String[0];
                //楼盘名称或楼房标识为空，以格式化地址获取门牌号后名称
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // String.split treats its argument as a regular expression. Example: formatted
                // address "CityDistrictZ路12号A座" with street plus number "Z路12号" splits into
                // "CityDistrict" and "A座", and "A座" becomes the label.
                if (formatAddress.contains(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                    //格式化地址含有门牌号信息，以门牌号分割格式化地址
                    arrAddress = formatAddress.split(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
                } else if (formatAddress.contains(regeocodeResult.getRegeocodeAddress().getTownship())) {//以城镇信息分割
                    arrAddress = formatAddress.split(regeocodeResult.getRegeocodeAddress().getTownship());
                }

                if (arrAddress.length > 1 && isStringNotEmpty(arrAddress[1])) {//分割后有第二部分，作为地址信息
                    neighborhoodAddress = arrAddress[1];
                } else {//无门牌号后地址信息，返回门牌号信息
                    neighborhoodAddress = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                }
            }
            //判断逆地址解析的地址信息中是否包含楼栋信息
            if (!isStringNotEmpty(neighborhoodAddress)) {
                return;
            }
            // With an empty building string, contains is false for any non-empty label, so the
            // else branch leaves the label unchanged. With building "B2" and label "Tower", the
            // result is "B2Tower".
            if (regeocodeResult.getRegeocodeAddress().getBuilding().contains(neighborhoodAddress)) {
                neighborhoodAddress = regeocodeResult.getRegeocodeAddress().getBuilding();
            } else {
                neighborhoodAddress = regeocodeResult.getRegeocodeAddress().getBuilding() + neighborhoodAddress;
            }
        } else {
            ClueAction.showTip(hostActivity, "抱歉，未能解析您的地理位置，请稍候再试", ToastType.WARNING);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked. Any permission result re-checks the device location
        // switch and both location permissions, and starts a fix only when a client exists.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CheckUtils.isLocationEnabled(this)) {
            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (locationClient != null) {
                    locationClient.startLocation();
                }
            } else {
                //未开启定位权限
                showLocationPermissionDialog();
            }
        } else {
            //设备未打开定位
            ClueAction.showTip(this, "请允许示例租房使用你的位置信息，以便给你推荐周围好房源", ToastType.WARNING);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getParcelableArrayList returns null when "sub_list" was not saved, so the list is read
        // only when the key is present and the empty list is kept otherwise.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("sub_list")) {
            stations = savedInstanceState.getParcelableArrayList("sub_list");
        }
    }

    /**
     * 设置搜索条件并查询房源
     *
     * @param subdistrictId 小区ID
     */
    public final void setSearchParams(String subdistrictId, String areaId, String isHot, String code) {
        // Starting again at page 1 makes the response create a new list dialog instead of
        // appending to one that is open.
        pageNumber = 1;
        this.subdistrictId = subdistrictId;
        this.areaId = areaId;
        this.isHot = isHot;
        queryHouses(subdistrictId);
    }

    /**
     * 设置小区id
     *
     * @param subdistrictId 小区ID
     */
    public final void setSubdistrictSearch(String subdistrictId) {
        pageNumber = 1;
        this.subdistrictId = subdistrictId;
        // Clearing the area and forcing isHot to "0" keeps an earlier tap on a hot community from
        // narrowing this plain community query.
        this.areaId = "";
        this.isHot = "0";
        queryHouses(subdistrictId);
    }

    /**
     * 不同筛选方式处理筛选后的数据
     *
     * @param filterType
     */
    @SuppressLint("SetTextI18n")
    public final void updateDistanceLabels(String filterType) {
        // Switches the seek bar between a 1–5 km scale and a 15/30/45-minute commute scale, then
        // resets it to its default tick. Distance modes put the thumb at 0 and the radius at 1000
        // m. Commute modes hide the 2 km and 4 km labels, put the thumb at 50 and derive the
        // radius for 30 minutes; for example, mode "4" gives 12 × 30 / 60 × 1000 = 6000 m.
        // filterType must be non-null, because equals is called on it.
        filterMode = filterType;
        if (filterType.equals("1") || filterType.equals("2") || filterType.equals("3")) {//按公里数筛选
            oneKmText.setText("1km");
            twoKmText.setText("2km");
            twoKmText.setVisibility(View.VISIBLE);
            threeKmText.setText("3km");
            fourKmText.setText("4km");
            fourKmText.setVisibility(View.VISIBLE);
            fiveKmText.setText("5km");
            distanceSeekBar.setProgress(0);
            searchRadius = 1000;
        } else {//按通勤时长筛选
            oneKmText.setText("15分钟");
            twoKmText.setVisibility(View.GONE);
            threeKmText.setText("30分钟");
            fourKmText.setVisibility(View.GONE);
            fiveKmText.setText("45分钟");
            distanceSeekBar.setProgress(50);
            savedDistanceLevel = filterType;
            updateRadius(filterType, 30);
        }

        // Station modes hide the search button, its shadow and the location icon. onCameraChange
        // checks the same two modes, so panning does not bring them back.
        if (filterType.equals("2") || filterType.equals("3")) {
            searchButtonLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
        } else {
            searchButtonLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void queryHousesAround(double latitude, double longitude, int radius) {
        // The bounding box is computed first because the southwest and northeast strings it writes
        // are sent in this request. P and S are dropped so that paging keys left by a community
        // query do not reach the area search; any filter keys already in queryParams are sent
        // along.
        calcBounds(latitude, longitude, radius);
        queryParams.remove("P");
        queryParams.remove("S");
        queryParams.put("city_id", CityHelper.getCurrentCityId());
        queryParams.put("level", "3");
        queryParams.put("southwest", southwestPoint);
        queryParams.put("northeast", northeastPoint);
        queryParams.put("center_point", String.format("%s,%s", latitude, longitude));
        queryParams.put("entrance", getEntranceCode());
        queryParams.put("request_hot_subdistrict", "1");
        // Network work runs on the I/O scheduler and results come back on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback runs against released views.
        ApiConfig.getClientRetrofit().create(HomeApiService.class)
                .getLocationDetail(queryParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchResponse, this::onSearchError);
    }

    /**
     * 获取地铁线路下各站点名称
     *
     * @param subwayId 地铁线路ID
     * @return 站点名称列表
     */
    public final List<String> getSubNames(@NonNull String subwayId) {
        // Returns the non-empty station names of a line in the order SubHelper gives them. An
        // empty id or a line without stations yields an empty list, never null.
        List<String> subsIdInfo = new ArrayList<>();
        if (isStringNotEmpty(subwayId)) {
            List<Sub> subs = SubHelper.getSubsByFid(subwayId);
            if (isListNotEmpty(subs)) {
                for (Sub sub : subs) {
                    if (isStringNotEmpty(sub.getName())) {
                        subsIdInfo.add(sub.getName());
                    }
                }
            }
        }
        return subsIdInfo;
    }

    private void handleCompanyAddress(ApiResponse response) throws Exception {
        // Code 0 means success. The returned address is stored even when null, and a missing or
        // empty address opens the prompt asking the user to set one. Other codes are ignored.
        if (response.getCode() == 0) {
            companyAddress = (CompanyAddressBean) response.getData();
            if (companyAddress == null || !isStringNotEmpty(companyAddress.getCompany_address())) {
                showCompanyAddressDialog();
            }
        }
    }

    private void onCompanyAddressError(Throwable throwable) throws Exception {
        // Shows only a warning toast; companyAddress keeps its previous value.
        ClueAction.showToast(this, "获取公司地址失败", ToastType.WARNING);
    }

    private void onSearchError(Throwable error) throws Exception {
        error.printStackTrace();
        ClueAction.showNetworkError(this);
    }

    private void onSearchResponse(CommonResp response) throws Exception {
        // Only code 0 replaces houseSearchResult and redraws the markers; any other code keeps the
        // previous result.
        if (response.getCode() == 0) {
            houseSearchResult = (HouseSearchResult) response.getResult();
            updateHouseMarkers();
        }
    }

    public final void fetchCompanyAddress() {
        // Sends an empty parameter map; handleCompanyAddress handles the response.
        HashMap<String, Object> params = new HashMap<>();
        ApiConfig.getClientRetrofit().create(HomeApiService.class)
                .getCompanyAddress(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCompanyAddress, this::onCompanyAddressError);
    }

    private void onHouseListResponse(CommonResp response) throws Exception {
        if (response.getCode() == 0) {
            // Page 1 builds a new dialog, binds the tapped community and the first list, and shows
            // the dialog unless it is already attached. When both the regular list and the
            // recommendation list are non-empty, the load-more listener (loadNextPage) is called
            // at once, so page 2 is requested right after page 1.
            if (pageNumber == 1) {
                houseListDialog = createHouseListDialog();
                houseListDialog.bindMarkInfo(selectedMark);
                houseListDialog.bindHouseList((HouseListBean) response.getResult());
                if (!houseListDialog.isAdded()) {
                    houseListDialog.showDialog(getSupportFragmentManager());
                }
                if (houseListDialog.getLoadMoreListener() != null) {
                    if (isListNotEmpty(((HouseListBean) response.getResult()).getList()) && isListNotEmpty(((HouseListBean) response.getResult()).getRec_list())) {
                        houseListDialog.getLoadMoreListener().invoke();
                    }
                }
            } else {
                // Later pages append to the open dialog. If the dialog was dismissed in the
                // meantime, houseListDialog is null and the page is dropped.
                if (houseListDialog != null) {
                    houseListDialog.updateHouseList(((HouseListBean) response.getResult()).getList(), ((HouseListBean) response.getResult()).getRec_list(), ((HouseListBean) response.getResult()).getRec_desc());
                }
            }
            // On this path the loading overlay is hidden only for code 0; the error path hides it
            // in onHouseListError.
            ViewHelper.hideLoading(progressLayout);
        }
    }

    private void onHouseListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ViewHelper.hideLoading(progressLayout);
        ClueAction.showNetworkError(this);
    }

    @SuppressLint("InflateParams")
    public final void showCompanyAddressDialog() {

        // The prompt shown when no company address is on record. It shows the location's label
        // when one is known. The set button only closes the dialog, while the find-house button
        // saves the last location fix as the company address. Taps outside the dialog do not close
        // it.
        View contentView;
        CommonDialog dialog;
        //自定义布局
        contentView = LayoutInflater.from(this).inflate(R.layout.company_address_dialog, null);
        dialog = new CommonDialog(this, R.style.transcutestyle)
                .setView(contentView)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false);
        //dialog弹框要展示的控件
        TextView tv_my_location_msg = (TextView) contentView.findViewById(R.id.tv_my_location_msg);
        TextView tv_set_comAddress = (TextView) contentView.findViewById(R.id.tv_set_comAddress);
        TextView tv_find_house = (TextView) contentView.findViewById(R.id.tv_find_house);
        if (isStringNotEmpty(addressName)) {
            tv_my_location_msg.setText(addressName);
        }
        tv_set_comAddress.setOnClickListener(v -> dismissLocationDialog(dialog, v));
        tv_find_house.setOnClickListener(v -> findHouseAtCompany(dialog, v));
        dialog.show();
    }

    /**
     * 搜索房源信息
     *
     * @param subdistrictId 小区ID
     */
    public final void queryHouses(String subdistrictId) {
        // The community listing request, paged 10 at a time from the current pageNumber.
        // subdistrict_id is removed when empty so that an earlier community does not stay in the
        // query. P and S remain in the map until queryHousesAround removes them.
        queryParams.put("city_id", CityHelper.getCurrentCityId());
        if (isStringNotEmpty(subdistrictId)) {
            queryParams.put("subdistrict_id", subdistrictId);
        } else {
            queryParams.remove("subdistrict_id");
        }
        queryParams.put("P", pageNumber);
        queryParams.put("S", String.valueOf(10));
        queryParams.put("entrance", getEntranceCode());
        queryParams.put("is_hot", isHot);
        ApiConfig.getClientRetrofit()
                .create(HomeApiService.class)
                .getHouseListMap(queryParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHouseListResponse, this::onHouseListError);
    }

    /**
     * 按半径的0.7倍计算搜索区域西南角与东北角坐标
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param radius    半径
     */
    public final void calcBounds(double latitude, double longitude, int radius) {
        // Each half-side of the box is 0.7 × radius scaled by a fixed factor. The longitude offset
        // is divided by the cosine term, so it grows as latitude rises. Example: radius 1000 at
        // latitude 31.2 gives dLat ≈ 0.00629 and dLon ≈ 0.00735, so the southwest corner is
        // (31.19371, lon − 0.00735). The corners are joined into "lat,lon" strings.
        double radiusValue = radius;
        double dLat = 8.985239722077549e-06 * radiusValue * 0.7;
        double dLon = 1.0 / (Math.cos(latitude * 0.017444444444444446) * 111293.63611111112) * radiusValue * 0.7;
        southwestPoint = (latitude - dLat) + "," + (longitude - dLon);
        northeastPoint = (dLat + latitude) + "," + (longitude + dLon);
    }

    public final void moveToCityLocation() {
        // Reads the cached city list from preferences. When several entries match the current city
        // id, the last one wins. If no entry matches, currentLat/currentLon keep their earlier
        // values.
        List<CurrentVersionBean.CityInfo> cities =
                JsonHelper.parseList(PrefsHelper.get("city_list", ""), CurrentVersionBean.CityInfo.class);
        String cityId = CityHelper.getCurrentCityId();
        for (CurrentVersionBean.CityInfo cityInfo : cities) {
            if (cityInfo.getCityId().equals(cityId) && isStringNotEmpty(cityInfo.getLat()) && isStringNotEmpty(cityInfo.getLon())) {
                currentLat = Double.parseDouble(cityInfo.getLat());
                currentLon = Double.parseDouble(cityInfo.getLon());
            }
        }
        // If both are still 0, no centre has ever been set, so the camera and the search are left
        // alone. Otherwise the map flies to the centre at defaultZoom and a 1000 m search starts.
        if (currentLat != 0.0 || currentLon != 0.0) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), defaultZoom));
            drawSearchCircle(currentLat, currentLon, 1000);
        }
    }

    /**
     * 根据选中的地铁站绘制所在线路并搜索附近房源
     */
    public final void updateSubwayStations() {
        // Redraws the selected line from the station tables and searches around the selected
        // station. The line is cleared together with the markers and circle, and the stations list
        // and polyline are rebuilt from the same rows. updateDistanceLabels("2") then switches to
        // station mode with a 1000 m radius before the zoom, the station marker and the circle,
        // which sends the search.
        Sub subway = filterUtil.getSelectedSub();
        if (subway == null) {
            return;
        }
        // The selected station's position within its line becomes the index used below.
        stationIndex = subway.getPosition();
        ViewHelper.showLoading(progressLayout);
        clearOverlays("0");
        List<LatLng> polylinePoints = new ArrayList<>();
        List<Sub> subs = SubHelper.getSubsByFid(subway.getFid());
        if (isListNotEmpty(subs)) {
            // stations is recreated instead of cleared if it is null.
            if (stations != null) {
                stations.clear();
            } else {
                stations = new ArrayList<>();
            }
            for (Sub sub : subs) {
                LatLng latLng = new LatLng(Double.parseDouble(sub.getLat()), Double.parseDouble(sub.getLon()));
                polylinePoints.add(latLng);
                SubBusBean subBean = new SubBusBean();
                subBean.setLat(Double.parseDouble(sub.getLat()));
                subBean.setLng(Double.parseDouble(sub.getLon()));
                subBean.setName(sub.getName());
                stations.add(subBean);
            }
            // stations is filled before these reads and before showStationMarker, because both
            // index into it.
            stationLat = stations.get(stationIndex).getLat();
            stationLon = stations.get(stationIndex).getLng();
            // 添加折线线路 设置折线的属性
            routePolyline = aMap.addPolyline(new PolylineOptions()
                    .addAll(polylinePoints)
                    .width(10)
                    .color(Color.argb(255, 43, 136, 232)));
            updateDistanceLabels("2");
            animateToRadiusZoom(stationLat, stationLon, 1000);
            showStationMarker();
            drawSearchCircle(stationLat, stationLon, 1000);
        }

        // Sets the labels around the current station. At index 0 the previous label is empty, and
        // at the last index the next label is empty; for example, index 2 of 10 shows stations 1
        // and 3.
        lastStationText.setText(stationIndex == 0 ? "" : stations.get(stationIndex - 1).getName());
        subwayStationText.setText(stations.get(stationIndex).getName());
        nextStationText.setText(stationIndex == stations.size() - 1 ? "" : stations.get(stationIndex + 1).getName());
    }

    /**
     * 保存企业地址
     */
    public final void saveCompanyAddress(String lat, String lng, String address) {
        // Posts the city, address and coordinates. On success the address is fetched again so that
        // companyAddress reflects the saved value; failures are only printed.
        HashMap<String, Object> obj = new HashMap<>();
        MapPutHelper.put(obj, "city_id", CityHelper.getCurrentCityId());
        MapPutHelper.put(obj, "comAddress", address);
        MapPutHelper.put(obj, "lon", lng);
        MapPutHelper.put(obj, "lat", lat);
        ApiConfig.getClientRetrofit().create(HomeApiService.class)
                .saveCompanyAddressInfo(obj)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCompanyAddressSaved, Throwable::printStackTrace);
    }

    private void onCompanyAddressSaved(ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            fetchCompanyAddress();
            ClueAction.showTip(this, "保存公司地址成功", ToastType.WARNING);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Any camera movement brings back the search button, its shadow and the location icon,
        // except in the station modes.
        if (!filterMode.equals("2") && !filterMode.equals("3")) {
            searchButtonLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Reads the camera target rather than the callback argument and stores it for the tv_name
        // search. It then reverse-geocodes the target within 500 m, and the answer arrives in
        // onRegeocodeSearched.
        LatLng target = aMap.getCameraPosition().target;
        cameraLat = target.latitude;
        cameraLon = target.longitude;
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraLat, cameraLon), 500f, "autonavi");
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);
        }

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // A press lifts the location icon and the search button, and a release drops them back;
        // moves and other actions change nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //进入放大动画
                animateSearchBarUp();
                break;
            case MotionEvent.ACTION_UP:
                //动画恢复
                animateSearchBarDown();
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * POI搜索结果回调
     *
     * @param poiResult POI搜索结果
     * @param code      回调代码
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == 1000) {
            if (poiResult.getPois().size() > 0) {
                stationLat = poiResult.getPois().get(0).getLatLonPoint().getLatitude();
                stationLon = poiResult.getPois().get(0).getLatLonPoint().getLongitude();
                searchBusStation(poiResult.getPois().get(0).getTitle());
                //站点名称去掉括号内的内容
                stationName = poiResult.getPois().get(0).getTitle().split("\\(")[0];
                String title = stationName;
                subwayStationText.setText(title);
            } else {
                ClueAction.showTip(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
            }

        } else {
            ClueAction.showTip(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 地铁线路
     *
     * @param result   公交线路查询结果
     * @param resultId 结果编码
     */
    @Override
    public void onBusLineSearched(BusLineResult result, int resultId) {

        // The last step of the POI → bus station → bus line chain. A code-1000 result whose query
        // equals busLineQuery replaces busLines, and the first line's stops rebuild stations and
        // the polyline. Older overlays, including the old line, are removed, and
        // restoreStationRoute places the current station on the new line.
        if (resultId == 1000) {//返回成功
            if (result != null && result.getQuery() != null) {//搜索条件不为空
                if (result.getQuery().equals(busLineQuery)) {//是否是同一条
                    busLines = result.getBusLines();
                    if (busLines.size() == 0) {
                        ClueAction.showTip(hostActivity, "抱歉，未能搜索到相关数据", ToastType.WARNING);
                        return;
                    }
                    List<BusStationItem> busStations = busLines.get(0).getBusStations();//拿到公交路线上的站点
                    //画路线
                    List<LatLng> polyLineList = new ArrayList<>();
                    // If the first line has no stops, stations keeps its previous content and an
                    // empty polyline is added.
                    if (isListNotEmpty(busStations)) {
                        stations.clear();
                        for (BusStationItem busStationItem : busStations) {
                            LatLng latLng = new LatLng(busStationItem.getLatLonPoint().getLatitude(),
                                    busStationItem.getLatLonPoint().getLongitude());
                            polyLineList.add(latLng);
                            //根据公交路线获取并保存站点信息
                            SubBusBean subBean = new SubBusBean();
                            subBean.setLat(busStationItem.getLatLonPoint().getLatitude());
                            subBean.setLng(busStationItem.getLatLonPoint().getLongitude());
                            subBean.setName(busStationItem.getBusStationName());
                            stations.add(subBean);
                        }
                    }
                    clearOverlays("0");
                    // 添加路线折线 设置折线的属性
                    routePolyline = aMap.addPolyline(new PolylineOptions().addAll(polyLineList).width(10).color(Color.argb(255, 43, 136, 232)));
                    restoreStationRoute();
                } else {
                    ClueAction.showTip(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
                }
            } else {
                ClueAction.showTip(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
            }
        } else {
            ClueAction.showToast(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
        }
    }

    /**
     * 在线路中定位当前站点并搜索附近房源
     */
    public final void restoreStationRoute() {
        // Finds the station index by exact coordinates or by name. Every index is checked and a
        // later match overwrites an earlier one, so the last matching stop wins; if nothing
        // matches, stationIndex keeps its old value. The method then draws the station marker,
        // zooms and searches with the current searchRadius.
        for (int index = 0; index < stations.size(); index++) {
            //判断站点经纬度是否一致
            if (stationLat == stations.get(index).getLat() && stationLon == stations.get(index).getLng()) {
                stationIndex = index;
            } else if (stationName.equals(stations.get(index).getName())) {//判断站点名称是否一致
                stationIndex = index;
            }
        }
        showStationMarker();
        animateToRadiusZoom(stationLat, stationLon, searchRadius);
        drawSearchCircle(stationLat, stationLon, searchRadius);
    }

    /**
     * 在当前搜索中心周边检索POI
     *
     * @param keyword 关键字
     */
    public final void searchPoi(String keyword) {
        // Searches the keyword within a 3000 m bound around currentLat/currentLon in the current
        // city; the result goes to onPoiSearched.
        ViewHelper.showLoading(progressLayout);
        String cityId = CityHelper.getCurrentCityId();
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", CityHelper.getCityNameById(cityId));
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(currentLat, currentLon), 3000, true));
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询地铁站
     *
     * @param name 地址名称
     */
    public final void searchBusStation(String name) {
        //地铁站查询
        BusStationQuery query = new BusStationQuery(name, cityCode);
        // Queries by name within cityCode, which comes from the latest location fix or is still
        // "021" before any fix. Answers go to onBusStationSearched.
        try {
            BusStationSearch busStationSearch = new BusStationSearch(this, query);
            busStationSearch.setOnBusStationSearchListener(this);
            busStationSearch.searchBusStationAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据线路名称获取地铁线路
     *
     * @param name 地铁线路名称
     */
    public final void searchBusLineByName(String name) {
        // Empty names are ignored, and an empty current city name falls back to "上海市". The query
        // is stored in busLineQuery before it is sent so that onBusLineSearched can match the
        // answer to it. Only the first page of up to 10 lines is requested.
        if (!isStringNotEmpty(name)) {
            return;
        }
        String currentCityName = CityHelper.getCurrentCityName();
        if (!isStringNotEmpty(currentCityName)) {
            currentCityName = "上海市";
        }
        busLineQuery = new BusLineQuery(name, BusLineQuery.SearchType.BY_LINE_NAME, currentCityName);
        busLineQuery.setPageSize(10);// 设置每页返回多少条数据
        busLineQuery.setPageNumber(0);// 设置查询第几页
        try {
            BusLineSearch busLineSearch = new BusLineSearch(this, busLineQuery);
            busLineSearch.setOnBusLineSearchListener(this);
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据线路ID获取地铁线路
     *
     * @param id 地铁线路ID
     */
    public final void searchBusLineById(String id) {
        //根据线路ID获取地铁线路
        if (!isStringNotEmpty(id)) {
            return;
        }
        // Works like searchBusLineByName but queries by line id. It overwrites busLineQuery, so an
        // answer to a name search that is still pending is rejected when it arrives.
        String currentCityName = CityHelper.getCurrentCityName();
        if (!isStringNotEmpty(currentCityName)) {
            currentCityName = "上海市";
        }

        busLineQuery = new BusLineQuery(id, BusLineQuery.SearchType.BY_LINE_ID, currentCityName);
        busLineQuery.setPageSize(10);// 设置每页返回多少条数据
        busLineQuery.setPageNumber(0);// 设置查询第几页
        try {
            BusLineSearch busLineSearch = new BusLineSearch(this, busLineQuery);
            busLineSearch.setOnBusLineSearchListener(this);
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 公交地铁站点查询
     *
     * @param busStationResult 站点查询结果
     * @param resultId         状态码
     */
    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int resultId) {
        // Uses the first line of the first station found. The name is cut at the first "(" and a
        // leading "地铁" is removed, so "地铁2号线(A--B)" becomes "2号线", and the line id starts the line
        // search. Codes other than 1000 are ignored without a message.
        if (resultId == 1000) {
            if (busStationResult != null && busStationResult.getBusStations().size() > 0) {
                this.subwayLineName = busStationResult.getBusStations().get(0).getBusLineItems().get(0).getBusLineName().split("\\(")[0];
                if (subwayLineName.startsWith("地铁")) {
                    subwayLineName = subwayLineName.substring(2);
                }
                searchBusLineById(busStationResult.getBusStations().get(0).getBusLineItems().get(0).getBusLineId());
            } else {
                ClueAction.showToast(this, "抱歉，未能搜索到相关数据", ToastType.WARNING);
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    public final void dialPhone(String phone) {
        // ACTION_CALL dials directly and needs the call permission. When the permission is
        // missing, startActivity throws SecurityException and a tip points the user to the
        // settings.
        try {
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(uri);
            startActivity(intent);
        } catch (SecurityException e) {
            ClueAction.showTip(this, "抱歉，请前往手机设置页中开启拨打电话权限", ToastType.WARNING);
        }
    }

    /**
     * 根据距离修改地图放大级别
     *
     * @param radius 真实距离
     */
    public final void animateToRadiusZoom(double latitude, double longitude, int radius) {
        // Maps the radius in meters to a zoom offset from defaultZoom, zooming in for small areas
        // and out for large ones, and stores the result in mapZoom before animating. Example with
        // defaultZoom 14.8: 1000 m gives 15.0, 3000 m gives 13.3 and 6000 m gives 12.2. Anything
        // above 10000 m drops 3.8 levels.
        if (radius > 0 && radius <= 800) {
            mapZoom = defaultZoom + 0.4f;
        } else if (radius > 800 && radius <= 1200) {
            mapZoom = defaultZoom + 0.2f;
        } else if (radius > 1200 && radius < 1500) {
            mapZoom = defaultZoom - 0.4f;
        } else if (radius >= 1500 && radius < 1800) {
            mapZoom = defaultZoom - 0.7f;
        } else if (radius > 1800 && radius <= 2400) {
            mapZoom = defaultZoom - 1f;
        } else if (radius > 2400 && radius <= 3300) {
            mapZoom = defaultZoom - 1.5f;
        } else if (radius > 3300 && radius <= 3800) {
            mapZoom = defaultZoom - 1.5f;
        } else if (radius > 3800 && radius <= 4200) {
            mapZoom = defaultZoom - 2f;
        } else if (radius > 4200 && radius <= 4800) {
            mapZoom = defaultZoom - 2f;
        } else if (radius > 4800 && radius <= 5300) {
            mapZoom = defaultZoom - 2.3f;
        } else if (radius > 5300 && radius <= 7000) {
            mapZoom = defaultZoom - 2.6f;
        } else if (radius > 7000 && radius <= 10000) {
            mapZoom = defaultZoom - 3f;
        } else {
            mapZoom = defaultZoom - 3.8f;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), mapZoom));
    }

    /**
     * 根据选中的距离重新绘制圆圈与地图缩放比例
     *
     * @param radius 半径
     */
    public final void updateRadiusZoom(int radius) {
        // The centre depends on the kind of search. With subway_ids or area_ids present, the
        // station or area centre is used; otherwise the plain search centre is used. The zoom and
        // the redrawn circle share that centre, and the circle sends the search.
        if (queryParams.containsKey("subway_ids") || queryParams.containsKey("area_ids")) {
            animateToRadiusZoom(stationLat, stationLon, radius);
            drawSearchCircle(stationLat, stationLon, radius);
        } else {
            animateToRadiusZoom(currentLat, currentLon, radius);
            drawSearchCircle(currentLat, currentLon, radius);
        }
    }

    /**
     * 根据通勤方式对应的时速与选择的时长计算搜索半径
     *
     * @param filterType 通勤方式
     * @param minutes    时长（分钟）
     */
    public final void updateRadius(@NonNull String filterType, double minutes) {
        // Speeds are in km per hour, and the radius in meters is speed × minutes / 60 × 1000,
        // rounded. Examples: mode "5" for 15 minutes gives 1375 m, mode "6" for 45 minutes gives
        // 15000 m, and any other mode uses 10 km/h, so 30 minutes gives 5000 m.
        double speed;
        switch (filterType) {
            case "4":
                speed = 12.0;
                break;
            case "5":
                speed = 5.5;
                break;
            case "6":
                speed = 20.0;
                break;
            default:
                speed = 10.0;
                break;
        }
        searchRadius = (int) Math.round(speed * minutes / 60.0 * 1000.0);
    }

    /**
     * 绘制搜索范围并搜索附近房源
     *
     * @param latitude     纬度
     * @param longitude    经度
     * @param searchRadius 搜索半径
     */
    public final void drawSearchCircle(double latitude, double longitude, int searchRadius) {
        // Shows the loading overlay, removes the previous circle and house markers from the map,
        // draws the new circle and immediately sends the location search. Callers that change the
        // centre or radius rely on this call to refresh the results. The house marker list itself
        // is emptied only when the response arrives.
        ViewHelper.showLoading(progressLayout);
        LatLng center = new LatLng(latitude, longitude);
        //清除上一次搜索圆圈
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        //清除地图上的房源marker
        if (isListNotEmpty(houseMarkers)) {
            for (Marker marker : houseMarkers) {
                marker.remove();
            }
        }

        //绘制圆圈
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(center);
        circleOptions.radius(searchRadius);
        // The fill is a semi-transparent blue. The stroke colour has alpha 0, so no outline shows
        // whatever its width.
        circleOptions.fillColor(Color.argb(33, 43, 136, 232));
        circleOptions.strokeColor(Color.argb(0, 43, 136, 232));
        circleOptions.strokeWidth(0);
        circleOptions.strokeWidth(15);

        radiusCircle = aMap.addCircle(circleOptions);
        queryHousesAround(latitude, longitude, searchRadius);
    }

    /**
     * 重新搜索房源
     */
    public final void refreshHouses() {
        // Searches again around currentLat/currentLon with the current radius and keeps the
        // existing circle.
        ViewHelper.showLoading(progressLayout);
        //清除原有房源marker
        if (isListNotEmpty(houseMarkers)) {
            for (Marker houseMarker : houseMarkers) {
                houseMarker.remove();

            }
        }
        queryHousesAround(currentLat, currentLon, searchRadius);
    }

    /**
     * 绘制当前站点marker
     */
    public final void showStationMarker() {
        // Returns early when the station list is empty. Otherwise it clamps stationIndex so that a
        // shorter restored or reloaded list cannot push it past the end.
        if (!isListNotEmpty(stations)) {
            return;
        }
        if (stationIndex >= stations.size()) {
            stationIndex = stations.size() - 1;
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(stations.get(stationIndex).getLat(), stations.get(stationIndex).getLng()));
        markerOption.zIndex(1);
        markerOption.icon(BitmapDescriptorFactory.fromView(ViewHelper.createStationMarkerView(this, stations.get(stationIndex).getName())));
        // Only adds a marker; removing the previous station marker is left to clearOverlays.
        stationMarker = aMap.addMarker(markerOption);
        ViewHelper.hideLoading(progressLayout);
    }

    /*关闭公司地址弹框*/
    @SensorsDataInstrumented
    public static void dismissCompanyDialog(CommonDialog dialog, View v) {
        // Bound to the set/modify button of the company dialog. It only closes the dialog and
        // records the click.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*在公司地址附近找房*/
    @SensorsDataInstrumented
    private void onShowCompanyClicked(CommonDialog dialog, View v) {
        // Works only when a company address is stored; otherwise the dialog stays open. It marks
        // the company and switches to distance mode, which sets searchRadius to 1000 before the
        // zoom and circle read it. It then searches around the company coordinates parsed from
        // their strings.
        if (companyAddress != null && isStringNotEmpty(companyAddress.getCompany_address())) {
            dialog.dismiss();
            currentLat = Double.parseDouble(companyAddress.getCompany_lat());
            currentLon = Double.parseDouble(companyAddress.getCompany_lon());
            LatLng latLng = new LatLng(currentLat, currentLon);

            if (companyMarker != null) {
                companyMarker.remove();
            }
            companyMarker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(ViewHelper.createCompanyMarkerView(this)))
                    .zIndex(1f));
            updateDistanceLabels("1");
            clearOverlays("0");
            animateToRadiusZoom(currentLat, currentLon, searchRadius);
            drawSearchCircle(currentLat, currentLon, searchRadius);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 清除地图覆盖物
     *
     * @param layer "0"时同时清除站点轨线
     */
    public final void clearOverlays(String layer) {
        // Removes the house markers, the search circle and the station marker from the map. Only
        // layer "0" also removes the route line, so station stepping passes "1" to keep the line.
        // The stored references are not set to null.
        if (isListNotEmpty(houseMarkers)) {
            for (Marker marker : houseMarkers) {
                marker.remove();
            }
        }
        //移除上一次的圈
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        //移除上一次的站点
        if (stationMarker != null) {
            stationMarker.remove();
        }
        if (layer.equals("0")) {
            //移除上一次的站点轨线
            if (routePolyline != null) {
                routePolyline.remove();
            }
        }
    }

    /**
     * 根据来源模块，计算出各入口的编号
     *
     * @return 返回入口ID
     */
    public final String getEntranceCode() {
        // A null or empty source becomes "" and so maps to "0"; for example, "house_map" gives
        // "39". initData defaults the source to "0", which also maps to "0".
        String entrance = TextUtils.isEmpty(moduleSource) ? "" : moduleSource;
        switch (entrance) {
            case "house_map":
                return "39";
            case "nearby_map":
                return "41";
            case "house_res":
                return "43";
            default:
                return "0";
        }
    }

    /**
     * 隐藏地图上的房源数量浮层
     */
    public final void hideHouseCount() {
        // Plays the collapse animation first. Only when it ends is the panel set to GONE and the
        // small count hint shown.
        Animation houseCntIn = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
        houseCountLayout.startAnimation(houseCntIn);
        houseCntIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                houseCountHint.setVisibility(View.VISIBLE);
                houseCountLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 显示地图上的房源数量浮层
     */
    public final void showHouseCount() {
        // Runs only while the panel is hidden, so repeated results while it is shown neither
        // replay the animation nor extend the 3-second timer.
        if (houseCountLayout.getVisibility() == View.GONE) {
            Animation houseCntOut = AnimationUtils.loadAnimation(this, R.anim.house_cnt_out);
            houseCountLayout.startAnimation(houseCntOut);
            houseCountLayout.setVisibility(View.VISIBLE);
            houseCountHint.setVisibility(View.GONE);
            hideTimer.cancel();
            hideTimer.start();
        }
    }

    /**
     * 显示房屋类型
     *
     * @param houseTypeCode 房屋类型
     */
    public final void updateHouseTypeText(String houseTypeCode) {
        // Codes "1" to "3" name the rent type. Any other code, including the "0" sent when no rent
        // type is chosen, restores the default tab label.
        switch (houseTypeCode) {
            case "1":
                houseTypeText.setText("整套");
                break;
            case "2":
                houseTypeText.setText("单间");
                break;
            case "3":
                houseTypeText.setText("公寓");
                break;
            default:
                houseTypeText.setText("户型");
                break;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this once initMap enables the location layer with this activity as its
        // source. The client is built only once, for a single high-accuracy fix that includes the
        // address and refuses mock locations. Starting a fix is left to onCreate, the permission
        // results and the clicks.
        locationListener = onLocationChangedListener;

        if (locationClient == null) {
            locationClient = LocationClientFactory.create(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //返回定位地址信息
            locationOption.setNeedAddress(true);
            //设置定位模式为单次定位
            locationOption.setOnceLocation(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);
            if (locationClient != null) {
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 设置定位监听
                locationClient.setLocationListener(this);
            }
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and forgets the listener; a later activate builds a new
        // client.
        locationListener = null;

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before initView reads them, MapView.onCreate receives
        // the saved state before setupMap fetches the map, and initMap registers the location
        // source before the permission check. The client exists only after the map has called
        // activate, hence the null check below. hasLocated records whether both permissions were
        // present at that moment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_map_search_new);
        bindViews(getWindow().getDecorView());
        mapView.onCreate(savedInstanceState);
        this.hostActivity = this;
        initView();
        initData();
        setupMap();
        initMap();
        if (CheckUtils.isLocationEnabled(this)) {
            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (locationClient != null) {
                    locationClient.startLocation();
                    Log.e("ZC", "init");
                }
                hasLocated = true;
            } else {
                hasLocated = false;
                //未开启定位权限
                showLocationPermissionDialog();
            }
        } else {
            //设备未打开定位
            showGpsDialog();
        }
    }

    /**
     * Looks up every view from the decor view and routes all clickable ones to onClick, which
     * dispatches on the view id. Several ids are both stored in fields and registered here as
     * click targets.
     */
    public final void bindViews(View view) {
        rootLayout = view.findViewById(R.id.cl_house_map_search);
        mapView = view.findViewById(R.id.mapView);
        headView = view.findViewById(R.id.headView);
        progressLayout = view.findViewById(R.id.llProgress);
        searchButtonLayout = view.findViewById(R.id.ll_btn_search);
        shadowView = view.findViewById(R.id.v_shadow);
        locationIcon = view.findViewById(R.id.iv_location_icon);
        houseCountLayout = view.findViewById(R.id.ll_house_count);
        houseCountText = view.findViewById(R.id.ftv_house_count);
        houseCountHint = view.findViewById(R.id.iv_house_count);
        distanceSeekBar = view.findViewById(R.id.seek_bar);
        lastStationText = view.findViewById(R.id.tv_last_station);
        subwayStationText = view.findViewById(R.id.tv_subway_station);
        nextStationText = view.findViewById(R.id.tv_next_station);
        oneKmText = view.findViewById(R.id.tv_one_km);
        twoKmText = view.findViewById(R.id.tv_two_km);
        threeKmText = view.findViewById(R.id.tv_three_km);
        fourKmText = view.findViewById(R.id.tv_four_km);
        fiveKmText = view.findViewById(R.id.tv_five_km);
        //筛选模块
        filterPopLayout = view.findViewById(R.id.house_filter_pop_ll);
        houseFilterLocationLayout = view.findViewById(R.id.house_filter_location);
        locationFilterIcon = view.findViewById(R.id.iv_house_filter_location);
        locationFilterText = view.findViewById(R.id.tv_house_filter_location);
        rentFilterLayout = view.findViewById(R.id.house_filter_rent);
        rentFilterIcon = view.findViewById(R.id.iv_house_filter_rent);
        rentFilterText = view.findViewById(R.id.tv_house_filter_rent);
        moreFilterLayout = view.findViewById(R.id.house_filter_more);
        moreFilterIcon = view.findViewById(R.id.iv_house_filter_more);
        moreFilterText = view.findViewById(R.id.tv_house_filter_more);
        sortLayout = view.findViewById(R.id.ll_sort);
        sortText = view.findViewById(R.id.tv_house_filter_sort);
        houseTypeText = view.findViewById(R.id.tv_house_filter_house_type);
        houseTypeIcon = view.findViewById(R.id.iv_house_filter_house_type);
        metroLayout = view.findViewById(R.id.clMetro);
        findHouseLayout = view.findViewById(R.id.llFindHouse);
        tokerMsgText = view.findViewById(R.id.tvTokerMsg);
        findHouseButton = view.findViewById(R.id.tvFindHouse);
        maskView = view.findViewById(R.id.viewBg);
        nameText = view.findViewById(R.id.tv_name);
        View clSearch = view.findViewById(R.id.ll_search);
        View llBack = view.findViewById(R.id.llBack);
        View llIvToHouseList = view.findViewById(R.id.iv_to_house_list);
        View llIvMyCompany = view.findViewById(R.id.iv_my_company);
        View llTvLastStation = view.findViewById(R.id.tv_last_station);
        View llTvNextStation = view.findViewById(R.id.tv_next_station);
        View llTvName = view.findViewById(R.id.tv_name);
        View llIvRefreshLocation = view.findViewById(R.id.iv_refresh_location);
        View llIvHouseCount = view.findViewById(R.id.iv_house_count);
        View llAllHouseCount = view.findViewById(R.id.ll_house_count);
        View llHouseFilterLocation = view.findViewById(R.id.house_filter_location);
        View llHouseFilterRent = view.findViewById(R.id.house_filter_rent);
        View llHouseFilterHouseType = view.findViewById(R.id.house_filter_house_type);
        View llHouseFilterMore = view.findViewById(R.id.house_filter_more);
        View llSort = view.findViewById(R.id.ll_sort);
        View llDelMetroInfo = view.findViewById(R.id.tvDelMetroInfo);
        View llTvFindHouse = view.findViewById(R.id.tvFindHouse);
        View llViewBg = view.findViewById(R.id.viewBg);
        clSearch.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llIvToHouseList.setOnClickListener(this);
        llIvMyCompany.setOnClickListener(this);
        llTvLastStation.setOnClickListener(this);
        llTvNextStation.setOnClickListener(this);
        llTvName.setOnClickListener(this);
        llIvRefreshLocation.setOnClickListener(this);
        llIvHouseCount.setOnClickListener(this);
        llAllHouseCount.setOnClickListener(this);
        llHouseFilterLocation.setOnClickListener(this);
        llHouseFilterRent.setOnClickListener(this);
        llHouseFilterHouseType.setOnClickListener(this);
        llHouseFilterMore.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llDelMetroInfo.setOnClickListener(this);
        llTvFindHouse.setOnClickListener(this);
        llViewBg.setOnClickListener(this);
    }

    /**
     * 初始化地图控件属性
     */
    public final void setupMap() {
        // Fetches the map only once and hides the zoom buttons. initMap and every drawing call
        // depend on aMap being set here.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * 处理传递的参数，地铁、区域、小区
     *
     * @param extras 参数
     */
    public final void handleIncomingArguments(Bundle extras) {
        // Applies search arguments from an intent or result bundle, and the first matching key
        // wins. The subdistrict_id and subway_ids branches return when done, while the area_ids
        // branch continues so that searchStr can still add its filters. A null bundle changes
        // nothing.
        if (extras != null) {
            // A community. When coordinates are supplied, a distance-mode circle is searched
            // around them; the community's listings are then requested for the list dialog.
            if (extras.containsKey("subdistrict_id")) {
                queryParams.put("subdistrict_id", extras.getString("subdistrict_id"));
                ViewHelper.showLoading(progressLayout);
                String pointLat = extras.getString("sub_lat");
                String pointLon = extras.getString("sub_lon");
                if (isStringNotEmpty(pointLat) && isStringNotEmpty(pointLon)) {
                    clearOverlays("0");
                    currentLat = Double.parseDouble(pointLat);
                    currentLon = Double.parseDouble(pointLon);
                    updateDistanceLabels("1");
                    animateToRadiusZoom(currentLat, currentLon, searchRadius);
                    drawSearchCircle(currentLat, currentLon, searchRadius);
                }
                setSubdistrictSearch(extras.getString("subdistrict_id"));
                return;
            }
            // A subway selection. subdistrict_id is dropped, and the title, when present, becomes
            // the highlighted label of the location tab.
            if (extras.containsKey("subway_ids")) {
                queryParams.put("subway_ids", extras.getString("subway_ids"));
                queryParams.remove("subdistrict_id");
                String zone = extras.getString("title");
                if (isStringNotEmpty(zone)) {
                    updateFilterHighlight(true, locationFilterText, locationFilterIcon);
                    houseFilterLocationLayout.setTag(true);
                    locationFilterText.setText(zone);
                }
                String sub = extras.getString("subway_ids");
                if (TextUtils.isEmpty(sub)) {
                    sub = "";
                }
                // An empty id string splits into a single empty element, so firstId never indexes
                // past the array.
                String[] subsIdInfo = sub.split(",");

                //如果只有一条地铁，根据地铁线路绘制
                boolean allInOne = SubHelper.isSingleSubway(subsIdInfo);
                String firstId = subsIdInfo[0];
                ViewHelper.showLoading(progressLayout);
                // A single line is drawn from the station tables, starting at its first station.
                // With several lines, if a name is given, the part before "-" is searched by name,
                // so "2号线-Foo" searches "2号线"; restoreStationRoute later matches the station
                // against the title.
                if (allInOne) {
                    List<Sub> subs = SubHelper.getSubsByFid(firstId);
                    if (isListNotEmpty(subs)) {
                        clearOverlays("0");
                        //画路线
                        List<LatLng> polyLineList = new ArrayList<>();
                        stations.clear();
                        for (Sub sub1 : subs) {
                            SubBusBean subBean = new SubBusBean();
                            subBean.setName(sub1.getName());
                            subBean.setLat(Double.parseDouble(sub1.getLat()));
                            subBean.setLng(Double.parseDouble(sub1.getLon()));
                            stations.add(subBean);
                            LatLng latLng = new LatLng(Double.parseDouble(sub1.getLat()), Double.parseDouble(sub1.getLon()));
                            polyLineList.add(latLng);
                        }
                        stationIndex = 0;
                        stationName = stations.get(0).getName();
                        subwayStationText.setText(stationName);
                        if (isStringNotEmpty(SubHelper.getSubById(firstId).getName())) {
                            subwayLineName = SubHelper.getSubById(firstId).getName();
                        }
                        //地铁起始点位纬经度
                        stationLat = stations.get(stationIndex).getLat();
                        stationLon = stations.get(stationIndex).getLng();
                        //画路线
                        routePolyline = aMap.addPolyline(new PolylineOptions().addAll(polyLineList).width(10).color(Color.argb(255, 43, 136, 232)));
                        // searchMode "1" marks a subway search. Distance mode is restored so that
                        // searchRadius is 1000 before the zoom and the circle read it.
                        searchMode = "1";
                        updateDistanceLabels("1");
                        animateToRadiusZoom(stationLat, stationLon, searchRadius);
                        showStationMarker();
                        drawSearchCircle(stationLat, stationLon, searchRadius);
                    }
                } else {
                    if (extras.containsKey("name")) {
                        String name = extras.getString("name");
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        String[] arrAddress = name.split("-");
                        if (isStringNotEmpty(arrAddress[0])) {
                            searchMode = "1";
                            updateDistanceLabels("1");
                            String sub_lat = extras.getString("sub_lat");
                            String sub_lon = extras.getString("sub_lon");
                            //地铁起始点位纬经度
                            if (isStringNotEmpty(sub_lat)) {
                                stationLat = Double.parseDouble(sub_lat);
                            }
                            if (isStringNotEmpty(sub_lon)) {
                                stationLon = Double.parseDouble(sub_lon);
                            }
                            subwayLineName = arrAddress[0];
                            searchBusLineByName(subwayLineName);
                            stationName = extras.getString("title");
                            subwayStationText.setText(stationName);
                        }
                    }
                }
                return;
            }
            // An area. Its coordinates become the station centre, and a 1000 m distance search
            // runs around them.
            if (extras.containsKey("area_ids")) {
                queryParams.put("area_ids", extras.getString("area_ids"));
                queryParams.remove("subdistrict_id");
                String zone = extras.getString("title");
                if (isStringNotEmpty(zone)) {
                    houseFilterLocationLayout.setTag(true);
                    updateFilterHighlight(true, locationFilterText, locationFilterIcon);
                    locationFilterText.setText(zone);
                }
                String pointLat1 = extras.getString("sub_lat");
                String pointLon1 = extras.getString("sub_lon");

                if (isStringNotEmpty(pointLat1) && isStringNotEmpty(pointLon1)) {
                    clearOverlays("0");
                    stationLat = Double.parseDouble(pointLat1);
                    stationLon = Double.parseDouble(pointLon1);
                    updateDistanceLabels("1");
                    animateToRadiusZoom(stationLat, stationLon, searchRadius);
                    drawSearchCircle(stationLat, stationLon, searchRadius);
                }
            }
            // searchStr carries a JSON list of key/value items that are merged into queryParams;
            // any parse failure skips them silently. The merged keys apply to requests sent from
            // this point on.
            if (extras.containsKey("searchStr")) {
                try {
                    ListResponse respList = (ListResponse) GsonProvider.getGson().fromJson(extras.getString("searchStr"), new ListResponseTypeToken().getType());
                    List<CommonBean> commonBeans = respList.getItems();
                    for (CommonBean commonBean : commonBeans) {
                        queryParams.put(commonBean.getKey(), commonBean.getValue());
                    }
                } catch (Throwable e) {
                    // 解析失败时忽略附加的筛选条件
                }
            }
        }
    }

    /**
     * 附加筛选条件列表的类型
     */
    private static class ListResponseTypeToken extends TypeToken<ListResponse> {
    }

    /**
     * 初始化地图相关监听
     */
    public final void initMap() {
        // Replaces the default accuracy circle with transparent colours and makes this activity
        // the location source, so the map calls activate and deactivate. It then registers the
        // geocoders and the map listeners. A geocoder that fails to build stays null, and each use
        // of a geocoder checks for that.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location));
        myLocationStyle.strokeColor(android.R.color.transparent);
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(1);

        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        try {
            regeocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMapClickListener(this);
    }

    /**
     * 初始化页面控件
     */
    public final void initView() {
        // Applies the status bar style, computes defaultZoom from the screen width (1080 px gives
        // 1080 × 0.001111 + 13.6 ≈ 14.80), and wires up the seek bar and the filter controller.
        StatusBarHelper.applyStatusBarStyle(this);
        StatusBarHelper.applyHeadPadding(this, headView);

        //计算默认缩放比例
        defaultZoom = ((ScreenUtils.getScreenWidth(this) * 0.001111F) + 13.6F);

        distanceSeekBar.setClickable(false);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the thumb snaps to the nearest tick of the current scale. Distance
                // mode: below 12 → 1 km, 12–26 → 2 km, 27–61 → 3 km, 62–86 → 4 km, 87 and up → 5
                // km, so a release at 40 snaps to 50 and 3000 m. Commute mode: below 25 → 15
                // minutes, 25–74 → 30 minutes, 75 and up → 45 minutes, with the radius taken from
                // updateRadius.
                int progress = seekBar.getProgress();
                if (filterMode.equals("1") || filterMode.equals("2") || filterMode.equals("3")) {//按公里数吸附到刻度
                    if (progress >= 0 && progress < 12) {
                        seekBar.setProgress(0);
                        searchRadius = 1000;
                        mapZoom = defaultZoom + 0.2f;
                    } else if (progress >= 12 && progress < 27) {
                        seekBar.setProgress(25);
                        searchRadius = 2000;
                        mapZoom = defaultZoom - 0.8f;
                    } else if (progress >= 27 && progress < 62) {
                        seekBar.setProgress(50);
                        searchRadius = 3000;
                        mapZoom = defaultZoom - 1.8f;
                    } else if (progress >= 62 && progress < 87) {
                        seekBar.setProgress(75);
                        searchRadius = 4000;
                        mapZoom = defaultZoom - 1.8f;
                    } else if (progress >= 87) {
                        seekBar.setProgress(100);
                        searchRadius = 5000;
                        mapZoom = defaultZoom - 2.3f;
                    }
                } else {//按通勤时长吸附到刻度
                    if (progress >= 0 && progress < 25) {
                        seekBar.setProgress(0);
                        updateRadius(savedDistanceLevel, 15);
                    } else if (progress >= 25 && progress < 75) {
                        seekBar.setProgress(50);
                        updateRadius(savedDistanceLevel, 30);
                    } else if (progress >= 75) {
                        seekBar.setProgress(100);
                        updateRadius(savedDistanceLevel, 45);
                    }
                }
                // Station modes keep the route line; other modes remove it as well before the
                // redraw.
                if (filterMode.equals("2") || filterMode.equals("3")) {//保留站点轨线
                    clearOverlays("1");
                } else {
                    clearOverlays("0");
                }
                // Redraws the circle at the new radius around the matching centre, which sends the
                // new search.
                updateRadiusZoom(searchRadius);

                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // When the filters change, every key the controller reports as outdated is dropped from
        // queryParams, so removed filters stop being sent.
        filterController = new FilterItemFactory("common_house_list", null, filter -> {
            if (queryParams != null) {
                for (Object key : filterController.getOutdatedKeys(queryParams)) {
                    queryParams.remove((String) key);
                }
            }
            return Unit.INSTANCE;
        });
        // The state listener keeps tab colours and arrows in step with the panel state, and the
        // close listener resets the location tab.
        filterController.setStateListener(new FilterStateListener());
        filterController.setOnCloseListener(this::closeFilterPanel);
    }

    /**
     * 初始化页面数据
     */
    public final void initData() {
        // Defaults to "0" when the intent has no module_source. getEntranceCode maps this value to
        // the entrance code sent with every request.
        String string = IntentHelper.getString(getIntent(), "module_source", "0");
        this.moduleSource = string;
    }

    /**
     * 点击小区marker，查询小区房源
     *
     * @param marker Marker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps that fall inside the click guard return false, which leaves the tap to the map's
        // default marker handling. Location keys are dropped first so that the community query is
        // not narrowed by a subway or area. Only markers that carry a MarkListBean are handled.
        if (!CheckUtils.canClick()) {
            return false;
        }
        queryParams.remove("subway_ids");
        queryParams.remove("area_ids");
        queryParams.remove("subdistrict_id");
        if (marker.getObject() != null) {
            if (marker.getObject() instanceof MarkListBean) {//小区
                ViewHelper.showLoading(progressLayout);
                MarkListBean item = (MarkListBean) marker.getObject();
                selectedMark = item;
                // The type string holds a name and a price separated by two spaces: "Foo  3500"
                // splits into "Foo" and "3500", which the selected icon shows as "¥3500".
                marker.setIcon(BitmapDescriptorFactory.fromView(ViewHelper.createSelectedMarkerView(this, item.getType().split(" {2}")[0], String.format("¥%s", item.getType().split(" {2}")[1]))));
                selectedMarker = marker;
                setSearchParams(item.getLat(), item.getId().split(" {2}")[0].trim(), item.getTag(), item.getCode());
                //重置上一次选中的marker
                if (selectedMarkers.size() != 0) {
                    // Every other previously tapped marker gets its normal icon back, with tag "1"
                    // choosing the highlighted variant. When the name has no price part, the first
                    // segment of the id is shown in its place. The tapped marker is added to
                    // selectedMarkers only once.
                    boolean finded = false;
                    for (Marker tempMaker : selectedMarkers) {
                        if (!tempMaker.getId().equals(marker.getId())) {
                            MarkListBean tag = (MarkListBean) tempMaker.getObject();
                            if (isStringNotEmpty(tag.getTag()) && tag.getTag().equals("1")) {
                                String[] arrAddress = tag.getName().split(" {2}");
                                if (arrAddress.length > 1) {
                                    tempMaker.setIcon(BitmapDescriptorFactory.fromView(ViewHelper.createHighlightMarkerView(this, arrAddress[0].trim(), String.format("¥ %s", arrAddress[1].trim()), true)));
                                } else {
                                    tempMaker.setIcon(BitmapDescriptorFactory.fromView(ViewHelper.createHighlightMarkerView(this, arrAddress[0].trim(), tag.getId().split(" {2}")[0].trim(), true)));
                                }
                            } else {
                                String[] arrAddress1 = tag.getName().split(" {2}");
                                if (arrAddress1.length > 1) {
                                    tempMaker.setIcon(BitmapDescriptorFactory.fromView(ViewHelper.createHighlightMarkerView(this, arrAddress1[0].trim(), String.format("¥ %s", arrAddress1[1].trim()), false)));
                                } else {
                                    tempMaker.setIcon(BitmapDescriptorFactory.fromView(ViewHelper.createHighlightMarkerView(this, tag.getName().split(" {2}")[0].trim(), tag.getId().split(" {2}")[0].trim(), false)));
                                }
                            }
                        } else {
                            finded = true;
                        }
                    }
                    if (!finded) {
                        selectedMarkers.add(marker);
                    }
                } else {
                    selectedMarkers.add(marker);
                }
                // Returning true consumes the tap, so the map does not run its own marker
                // handling.
                return true;
            }
        }
        return false;
    }

    /**
     * 定位回调
     *
     * @param aMapLocation 地址点位信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 is handled. The fix is stored and becomes the search centre when the
        // current city id equals CityHelper.getCityNameById of the fix's city code; otherwise the
        // cached centre of the current city is used. The centre is then reverse-geocoded within
        // 200 m into addressName, the camera moves there at defaultZoom, and a 1000 m search
        // starts.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (locationListener != null)
                    locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                locationLat = aMapLocation.getLatitude();
                locationLon = aMapLocation.getLongitude();
                cityCode = aMapLocation.getCityCode();
                if (CityHelper.getCurrentCityId().equals(CityHelper.getCityNameById(cityCode))) {
                    currentLat = locationLat;
                    currentLon = locationLon;
                } else {
                    List<CurrentVersionBean.CityInfo> cities = JsonHelper.parseList(PrefsHelper.get("city_list", ""), CurrentVersionBean.CityInfo.class);
                    String cityId = CityHelper.getCurrentCityId();
                    for (CurrentVersionBean.CityInfo cityInfo : cities) {
                        if (cityInfo.getCityId().equals(cityId) && isStringNotEmpty(cityInfo.getLat()) && isStringNotEmpty(cityInfo.getLon())) {
                            currentLat = Double.parseDouble(cityInfo.getLat());
                            currentLon = Double.parseDouble(cityInfo.getLon());
                        }
                    }
                }

                LatLonPoint point = new LatLonPoint(currentLat, currentLon);
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, "autonavi");
                if (regeocodeSearch != null) {
                    // A new listener is attached before every query so that the result writes
                    // addressName. The labelling rules are the same as in onRegeocodeSearched.
                    regeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                            if (rCode == 1000) {
                                // 成功获得逆地址编码解析
                                //是否有楼盘名称以及楼盘名称是否为空
                                if (isStringNotEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                                    //地址拼接楼盘名称与街道
                                    addressName = regeocodeResult.getRegeocodeAddress().getNeighborhood() + "(" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + ")";
                                } else if (isStringNotEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) { //如果楼房号存在，楼房名称作为地址信息
                                    addressName = regeocodeResult.getRegeocodeAddress().getBuilding();
                                } else {
                                    String[] arrAddress = new String[0];
                                    //楼盘名称或楼房标识为空，以格式化地址获取门牌号后名称
                                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                    if (formatAddress.contains(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                                        //格式化地址含有门牌号信息，以门牌号分割格式化地址
                                        arrAddress = formatAddress.split(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
                                    } else if (formatAddress.contains(regeocodeResult.getRegeocodeAddress().getTownship())) {//以城镇信息分割
                                        arrAddress = formatAddress.split(regeocodeResult.getRegeocodeAddress().getTownship());
                                    }

                                    if (arrAddress.length > 1 && isStringNotEmpty(arrAddress[1])) {//分割后有第二部分，作为地址信息
                                        addressName = arrAddress[1];
                                    } else {//无门牌号后地址信息，返回门牌号信息
                                        addressName = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                    }
                                }
                                //判断逆地址解析的地址信息中是否包含楼栋信息
                                if (!isStringNotEmpty(addressName)) {
                                    return;
                                }
                                if (regeocodeResult.getRegeocodeAddress().getBuilding().contains(addressName)) {
                                    addressName = regeocodeResult.getRegeocodeAddress().getBuilding();
                                } else {
                                    addressName = regeocodeResult.getRegeocodeAddress().getBuilding() + addressName;
                                }
                            } else {
                                ClueAction.showTip(hostActivity, "抱歉，未能解析您的地理位置，请稍候再试", ToastType.WARNING);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    regeocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), defaultZoom));
                drawSearchCircle(currentLat, currentLon, 1000);
                Log.e("ZC", "1111111");
            }
        }
    }

    /**
     * Set only in onCreate, to true when both location permissions were granted at that point.
     */
    public boolean hasLocated;

    @Override
    public void onResume() {
        // The MapView needs the activity lifecycle forwarded to it; resuming also reapplies the
        // status bar style.
        super.onResume();
        mapView.onResume();
        StatusBarHelper.applyStatusBarStyle(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // This persistable overload forwards only the map state; the other overload saves
        // stations.
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // stations is saved only when non-empty. A restore without the key keeps the empty list.
        if (isListNotEmpty(stations)) {
            outState.putParcelableArrayList("sub_list", stations);
        }
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Destroys the map view and releases the location client. The client is set to null so
        // that later checks skip it.
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Activity 回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 119 returns from the location settings and code 8 from the app details settings,
        // both opened by this activity. Either way, the location switch and permissions are
        // checked again and a fix is started when possible.
        if (requestCode == 119 || requestCode == 8) {
            if (CheckUtils.isLocationEnabled(this)) {
                if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (locationClient != null) {
                        locationClient.startLocation();
                    }
                } else {
                    //未开启定位权限
                    showLocationPermissionDialog();
                }
            } else {
                //设备未打开定位
                showGpsDialog();
            }

        } else if (requestCode == 117) {
            // A picked location comes back as a bundle. A new selectedMark takes the title as its
            // zone and numFound, prefixed by two spaces, as its id. The metro panel is hidden, and
            // handleIncomingArguments applies the rest of the bundle.
            if (data != null) {
                Bundle bundle = data.getExtras();
                selectedMark = new MarkListBean();
                selectedMark.setZone(bundle.getString("title"));
                selectedMark.setId("  " + bundle.getString("numFound"));
                metroLayout.setVisibility(View.GONE);
                handleIncomingArguments(bundle);
            }
        } else if (requestCode == 120) {
            // A picked company position. The company marker is replaced, distance mode with a 1000
            // m radius is restored, the area around the position is searched, and the position is
            // saved as the company address.
            if (data != null && isStringNotEmpty(data.getStringExtra("lat")) && isStringNotEmpty(data.getStringExtra("lon"))) {
                if (companyMarker != null) {
                    companyMarker.remove();
                }
                currentLat = Double.parseDouble(data.getStringExtra("lat"));
                currentLon = Double.parseDouble(data.getStringExtra("lon"));
                LatLng latLng = new LatLng(currentLat, currentLon);
                companyMarker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(ViewHelper.createCompanyMarkerView(this)))
                        .zIndex(1f));
                updateDistanceLabels("1");
                clearOverlays("0");
                animateToRadiusZoom(currentLat, currentLon, searchRadius);
                drawSearchCircle(currentLat, currentLon, searchRadius);
                saveCompanyAddress(data.getStringExtra("lat"), data.getStringExtra("lon"), data.getStringExtra("comAddress"));
            }
        }
    }

    @SuppressLint("InflateParams")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A click inside the click guard is only recorded. Each branch below dispatches on a view
        // id registered in bindViews, and every path, including the early returns, ends by
        // recording the click.
        int id = view.getId();
        if (!CheckUtils.canClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (id == R.id.llBack) {//返回
            onBackPressed();
        } else if (id == R.id.ll_search || id == R.id.iv_to_house_list) {
            // 这两个入口点击后无操作
        } else if (id == R.id.iv_my_company) {
            //设置公司地址
            final CommonDialog dialog;
            final TextView tvMyCompanyAddress;
            final TextView tvSetComAddress;
            final TextView tvShowCompany;
            // Shows the stored company address with a modify button, or a grey prompt with a set
            // button when none is stored. The show button searches around the company.
            View contentView = LayoutInflater.from(this).inflate(R.layout.check_company_address_dialog, null, false);
            dialog = new CommonDialog(this)
                    .setView(contentView)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            tvMyCompanyAddress = contentView.findViewById(R.id.tv_my_company_address);
            tvSetComAddress = contentView.findViewById(R.id.tv_set_comAddress);
            tvShowCompany = contentView.findViewById(R.id.tv_show_company);
            if (companyAddress != null && isStringNotEmpty(companyAddress.getCompany_address())) {
                tvMyCompanyAddress.setText(companyAddress.getCompany_address());
                tvSetComAddress.setText("修改");
            } else {
                tvMyCompanyAddress.setText("暂无公司地址，请设置");
                tvMyCompanyAddress.setTextColor(getResources().getColor(R.color.gray));
                tvShowCompany.setTextColor(getResources().getColor(R.color.gray));
                tvSetComAddress.setText("设置");
            }

            tvSetComAddress.setOnClickListener(view1 -> dismissCompanyDialog(dialog, view1));
            tvShowCompany.setOnClickListener(view1 -> onShowCompanyClicked(dialog, view1));
            dialog.show();
        } else if (id == R.id.tv_last_station) {//上一站
            if (!isListNotEmpty(stations)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            queryParams.remove("area_ids");
            queryParams.remove("subdistrict_id");
            // Steps back one station, clamping at 0 with a toast. The route line is kept and the
            // three labels move with the index. If the selected station list has an entry at the
            // new index, that entry becomes subway_ids before the redraw sends the search.
            stationIndex--;
            clearOverlays("1");
            if (stationIndex <= 0) {
                stationIndex = 0;
                ClueAction.showToast(this, "已经是第一站了", ToastType.WARNING);
                lastStationText.setText("");
            } else {
                lastStationText.setText(stations.get(stationIndex - 1).getName());
            }
            subwayStationText.setText(stations.get(stationIndex).getName());
            nextStationText.setText(stations.get(stationIndex + 1).getName());
            stationLat = stations.get(stationIndex).getLat();
            stationLon = stations.get(stationIndex).getLng();
            animateToRadiusZoom(stationLat, stationLon, searchRadius);
            List<Sub> subs = filterUtil.getSelectedSubList();
            if (isListNotEmpty(subs) && stationIndex < subs.size()) {
                queryParams.put("subway_ids", subs.get(stationIndex).getId());
            }
            showStationMarker();
            drawSearchCircle(stationLat, stationLon, searchRadius);
        } else if (id == R.id.tv_next_station) {//下一站
            queryParams.remove("area_ids");
            queryParams.remove("subdistrict_id");
            if (!isListNotEmpty(stations)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Mirrors the previous-station branch: it steps forward and clamps at the last station
            // with a toast.
            stationIndex++;
            clearOverlays("1");
            if (stationIndex >= stations.size() - 1) {
                stationIndex = stations.size() - 1;
                ClueAction.showToast(this, "已经是最后一站了", ToastType.WARNING);
                nextStationText.setText("");
            } else {
                nextStationText.setText(stations.get(stationIndex + 1).getName());
            }
            lastStationText.setText(stations.get(stationIndex - 1).getName());
            subwayStationText.setText(stations.get(stationIndex).getName());
            stationLat = stations.get(stationIndex).getLat();
            stationLon = stations.get(stationIndex).getLng();
            animateToRadiusZoom(stationLat, stationLon, searchRadius);
            List<Sub> subs = filterUtil.getSelectedSubList();
            if (isListNotEmpty(subs) && stationIndex < subs.size()) {
                queryParams.put("subway_ids", subs.get(stationIndex).getId());
            }
            showStationMarker();
            drawSearchCircle(stationLat, stationLon, searchRadius);
        } else if (id == R.id.tv_name) {//以地图中心点搜索
            // Searches around the current map centre. All location keys are dropped, and distance
            // mode with 1000 m is restored.
            queryParams.remove("subdistrict_id");
            queryParams.remove("area_ids");
            queryParams.remove("subway_ids");
            clearOverlays("0");
            currentLat = cameraLat;
            currentLon = cameraLon;
            updateDistanceLabels("1");
            animateToRadiusZoom(currentLat, currentLon, searchRadius);
            drawSearchCircle(currentLat, currentLon, searchRadius);
        } else if (id == R.id.iv_refresh_location) {//刷新
            // Empties queryParams entirely, so every filter is forgotten.
            for (Iterator<Map.Entry<String, Object>> it = queryParams.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object> parameter = it.next();
                it.remove();
            }
            // Relocation runs only while the current city is the city of the last fix. With a
            // client, a new fix redraws the map through onLocationChanged; without one, the
            // permission and location-switch checks run again.
            if (CityHelper.getCurrentCityId().equals(CityHelper.getCityNameById(cityCode))) {
                clearOverlays("0");
                updateDistanceLabels("1");
                if (locationClient != null) {
                    locationClient.startLocation();
                } else {
                    if (CheckUtils.isLocationEnabled(this)) {
                        if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (locationClient != null) {
                                locationClient.startLocation();
                            }
                        } else {
                            //未开启定位权限
                            showLocationPermissionDialog();
                        }
                    } else {
                        //设备未打开定位
                        showGpsDialog();
                    }
                }
            } else {
                ClueAction.showTip(this, "您不在当前定位城市", ToastType.WARNING);
            }

        } else if (id == R.id.iv_house_count || id == R.id.ll_house_count) {//附近房源列表
            // Opens the nearby list with the current marks, bounding box, centre and count. The
            // station coordinates are added only in the station modes.
            if (isListNotEmpty(houseSearchResult.getMarkList()) && houseSearchResult.getMarkList().size() > 0) {
                List<MarkListBean> list = houseSearchResult.getMarkList();
                Intent intent = new Intent(this, NearbyHouseListActivity.class);
                intent.putExtra("southwest", southwestPoint);
                intent.putExtra("northeast", northeastPoint);
                intent.putParcelableArrayListExtra("markList", (ArrayList) list);
                intent.putExtra("city_code", cityCode);
                intent.putExtra("house_count", houseCount);
                intent.putExtra("current_lat", currentLat);
                intent.putExtra("current_lon", currentLon);
                intent.putExtra("module_source", moduleSource);
                if (filterMode.equals("2") || filterMode.equals("3")) {
                    intent.putExtra("sub_bus_lat", stationLat);
                    intent.putExtra("sub_bus_lon", stationLon);
                }
                startActivity(intent);
            } else {
                ClueAction.showTip(this, "此范围暂无房源,请扩大范围试试", ToastType.WARNING);
            }
        } else if (id == R.id.house_filter_location) {
            // Each filter tab opens its panel and shows the dimming mask. Tapping the mask
            // collapses the panel and closes both filter views.
            openLocationFilter();
            maskView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_rent) {
            openRentFilter();
            maskView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_house_type) {
            openHouseTypeFilter();
            maskView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_more) {
            openMoreFilter();
            maskView.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_sort) {
            openSortFilter();
            maskView.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvDelMetroInfo) {
            Animation houseCntIn = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
            metroLayout.startAnimation(houseCntIn);
            metroLayout.setVisibility(View.GONE);
        } else if (id == R.id.tvFindHouse) {
            if (houseSearchResult != null && houseSearchResult.getToker() != null) {
                applyQuestionFilter(houseSearchResult.getToker().getParams(), findHouseButton);
            }
        } else if (id == R.id.viewBg) {
            maskView.setVisibility(View.GONE);
            setFilterPanelHeight(0);
            filterController.dismissPanel(filterPopLayout);
            filterUtil.closeFilter(this, filterPopLayout);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置筛选面板的高度
     *
     * @param value
     */
    public final void setFilterPanelHeight(int value) {
        // Converts the dp value to pixels and applies it: 0 collapses the panel and 405 opens it.
        // The cast requires the panel's layout parameters to be those of a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) filterPopLayout.getLayoutParams();
        layoutParams.height = CheckUtils.dpToPx(this, value);
        filterPopLayout.setLayoutParams(layoutParams);
    }

    @SensorsDataInstrumented
    private void moveToCityCenter(CommonDialog dialog, View view) {
        // Works like moveToCityLocation, except that it always moves the camera and searches, even
        // when no city entry matched and the centre is still 0,0.
        dialog.dismiss();
        List<CurrentVersionBean.CityInfo> cities =
                JsonHelper.parseList(PrefsHelper.get("city_list", ""), CurrentVersionBean.CityInfo.class);
        String cityId = CityHelper.getCurrentCityId();
        for (CurrentVersionBean.CityInfo cityInfo : cities) {
            if (cityInfo.getCityId().equals(cityId) && isStringNotEmpty(cityInfo.getLat()) && isStringNotEmpty(cityInfo.getLon())) {
                currentLat = Double.parseDouble(cityInfo.getLat());
                currentLon = Double.parseDouble(cityInfo.getLon());
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), defaultZoom));
        drawSearchCircle(currentLat, currentLon, 1000);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("InflateParams")
    public final void showLocationPermissionDialog() {
        // Shown at most once per install. The first call sets the preference flag, and later calls
        // skip the dialog and go straight to the city centre. Cancel centres the map on the city;
        // set-up opens the app settings with request code 8.
        if (TextUtils.equals("1", PrefsHelper.get("map_show_permission_dialog", "0"))) {
            moveToCityLocation();
            return;
        } else {
            PrefsHelper.put("map_show_permission_dialog", "1");
        }

        View contentView;
        CommonDialog dialog;
        //自定义布局
        contentView = LayoutInflater.from(this).inflate(R.layout.location_dialog, null);
        dialog = new CommonDialog(this, R.style.transcutestyle)
                .setView(contentView)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false);
        // dialog弹框要展示的控件
        TextView tvDialogCancle = contentView.findViewById(R.id.tv_dialog_cancle);
        TextView tvSetUp = contentView.findViewById(R.id.tv_set_up);
        tvDialogCancle.setOnClickListener(view -> moveToCityCenter(dialog, view));
        tvSetUp.setOnClickListener(view -> openAppSettings(dialog, view));
        dialog.show();
    }

    @SensorsDataInstrumented
    private void openAppSettings(CommonDialog dialog, View view) {
        // Opens this app's details page. On return, onActivityResult checks the permissions again
        // under code 8.
        dialog.dismiss();
        // 应用信息
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void openLocationFilter() {
        // Opens the location panel at 405 dp. With a subway selected, the tab shows the active
        // colour and the up arrow; otherwise the saved tab states are reapplied.
        openFilterPanel();
        setFilterPanelHeight(405);
        if (filterUtil.hasSubwaySelected) {
            highlightFilter(locationFilterText, locationFilterIcon);
        } else {
            refreshFilterTextState();
        }
    }

    public void closeFilterPanel() {
        // Closes the location panel and restores the tab colours from the view tags.
        filterUtil.closeFilter(this, filterPopLayout);
        refreshFilterTextState();
    }

    public void openFilterPanel() {
        // Closes any other filter panel first. On first use, the location filter is closed once,
        // which also syncs the tab colours, and it is then opened with the current queryParams and
        // this activity as its callback.
        filterController.dismissPanel(filterPopLayout);
        if (!filterUtil.hasInitialized) {
            closeFilterPanel();
        }
        filterUtil.openFilter(this, filterPopLayout, queryParams, this);
    }

    public final void refreshFilterTextState() {
        // The location and sort tabs keep their highlight state as Boolean view tags; a missing
        // tag counts as not selected.
        if (houseFilterLocationLayout.getTag() != null && (Boolean) houseFilterLocationLayout.getTag()) {
            updateFilterHighlight(true, locationFilterText, locationFilterIcon);
        } else {
            updateFilterHighlight(false, locationFilterText, locationFilterIcon);
        }
        if (sortLayout.getTag() != null && (Boolean) sortLayout.getTag()) {
            updateFilterHighlight(true, sortText, null);
        } else {
            updateFilterHighlight(false, sortText, null);
        }
    }

    public final void openHouseTypeFilter() {
        // The rent-type, rent, more and sort panels all open at 405 dp and report their changes to
        // the shared filterChangeListener.
        filterController.showHouseTypeFilter(filterPopLayout, filterChangeListener);
        setFilterPanelHeight(405);
    }

    public void openRentFilter() {
        filterController.showRentFilter(filterPopLayout, filterChangeListener);
        setFilterPanelHeight(405);
    }

    public void openMoreFilter() {
        filterController.showMoreFilter(filterPopLayout, filterChangeListener);
        setFilterPanelHeight(405);
    }

    public void openSortFilter() {
        filterController.showSortFilter(filterPopLayout, filterChangeListener);
        setFilterPanelHeight(405);
    }

    public final void updateFilterHighlight(boolean selected, TextView textView, @Nullable ImageView imageView) {
        // Selected tabs use the active text colour and the red down arrow; others use the default
        // colour and the plain down arrow. A null icon view means only the text changes.
        if (selected) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.filter_choose_text_color));
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_down_red);
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_down);
            }
        }
    }

    public final void highlightFilter(TextView textView, @Nullable ImageView imageView) {
        // The up arrow marks a tab whose panel is open.
        textView.setTextColor(ContextCompat.getColor(this, R.color.filter_choose_text_color));
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_up);
        }
    }

    /**
     * The other filter callbacks are not acted on; only the subway and area results change the
     * search.
     */
    @Override
    public void onFilterDismissed(Map<String, Object> result) {
    }

    @Override
    public void onFilterUpdated(Map<String, Object> result) {
    }

    @Override
    public void onFilterCancelled(Map<String, Object> result) {
    }

    @Override
    public void onFilterCleared(Map<String, Object> result) {
    }

    @Override
    public void onFilterHidden() {
    }

    @Override
    public void onSubwayFilterApplied(Map<String, Object> result) {
        // Applies a result from the subway tab. has_filter is removed from the result before the
        // merge, so it is never sent. The tab label prefers filter_str. With no subway or area
        // ids, the tab falls back to a location search: it relocates when a client exists, hides
        // the metro panel and drops all location keys.
        queryParams.remove("subdistrict_id");//移除小区ID
        maskView.setVisibility(View.GONE);
        setFilterPanelHeight(0);
        boolean hasSubwaySelected = (boolean) result.remove("has_filter");
        updateFilterHighlight(hasSubwaySelected, locationFilterText, locationFilterIcon);
        if (result.get("filter_str") != null && isStringNotEmpty((String) result.get("filter_str"))) {
            locationFilterText.setText((String) result.get("filter_str"));
        } else {
            if (isStringNotEmpty((String) result.get("subway_ids"))) {
                locationFilterText.setText("地铁");
            } else if (isStringNotEmpty((String) result.get("area_ids"))) {
                locationFilterText.setText("地铁");
            } else {
                locationFilterText.setText("位置");
                subdistrictId = null;
                if (locationClient != null) {
                    clearOverlays("0");
                    updateDistanceLabels("1");
                    locationClient.startLocation();
                }
                if (metroLayout.getVisibility() == View.VISIBLE) {
                    Animation houseCntIn = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
                    metroLayout.startAnimation(houseCntIn);
                    metroLayout.setVisibility(View.GONE);
                }
                queryParams.remove("subdistrict_id");
                queryParams.remove("subway_ids");
                queryParams.remove("area_ids");
            }
        }
        houseFilterLocationLayout.setTag(hasSubwaySelected);
        // With refresh set to false, only the tab is updated and nothing is searched.
        if (!(boolean) result.get("refresh")) {
            return;
        }
        PrefsHelper.put("has_use_metro", hasSubwaySelected);
        // The result is merged into queryParams. A subway choice then removes the competing area,
        // distance, coordinate, commute and company keys; the metro panel is shown when subway ids
        // are present, and the selected line is redrawn.
        queryParams.putAll(result);
        if (hasSubwaySelected) {
            queryParams.remove("area_ids");
            queryParams.remove("distance");
            queryParams.remove("lon");
            queryParams.remove("lat");
            queryParams.remove("commute_minute");
            queryParams.remove("company_distance");
            houseFilterLocationLayout.setTag(true);
        }
        if (isStringNotEmpty((String) result.get("subway_ids"))) {
            if (metroLayout.getVisibility() == View.GONE) {
                Animation houseCntOut = AnimationUtils.loadAnimation(this, R.anim.house_cnt_out);
                metroLayout.startAnimation(houseCntOut);
                metroLayout.setVisibility(View.VISIBLE);
            }
        }
        updateSubwayStations();
    }

    @Override
    public void onAreaFilterApplied(Map<String, Object> result) {
        // Applies a result from the area tab, handling has_filter and refresh the same way as the
        // subway tab. A distance choice labels the tab "附近". After the merge, subway_ids is always
        // removed, and area ids and distance exclude each other, with area ids taking precedence.
        queryParams.remove("subdistrict_id");//移除小区ID
        maskView.setVisibility(View.GONE);
        setFilterPanelHeight(0);
        boolean hasAreaSelected = (boolean) result.remove("has_filter");
        updateFilterHighlight(hasAreaSelected, locationFilterText, locationFilterIcon);
        if (result.get("filter_str") != null && isStringNotEmpty((String) result.get("filter_str"))) {
            locationFilterText.setText((String) result.get("filter_str"));
        } else {
            if (isStringNotEmpty((String) result.get("distance"))) {
                locationFilterText.setText("附近");
            } else if (isStringNotEmpty((String) result.get("subway_ids"))) {
                locationFilterText.setText("区域");
            } else if (isStringNotEmpty((String) result.get("area_ids"))) {
                locationFilterText.setText("区域");
            } else {
                locationFilterText.setText("位置");
                subdistrictId = null;
                if (locationClient != null) {
                    clearOverlays("0");
                    updateDistanceLabels("1");
                    locationClient.startLocation();
                }
                if (metroLayout.getVisibility() == View.VISIBLE) {
                    Animation houseCntIn = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
                    metroLayout.startAnimation(houseCntIn);
                    metroLayout.setVisibility(View.GONE);
                }
                queryParams.remove("subway_ids");
                queryParams.remove("area_ids");
            }
        }
        houseFilterLocationLayout.setTag(hasAreaSelected);
        if (!(boolean) result.get("refresh")) {
            return;
        }
        PrefsHelper.put("has_use_area", hasAreaSelected);
        queryParams.putAll(result);
        queryParams.remove("subway_ids");
        if (isStringNotEmpty((String) queryParams.get("area_ids"))) {
            queryParams.remove("distance");
            queryParams.remove("lon");
            queryParams.remove("lat");
            queryParams.remove("commute_minute");
            queryParams.remove("company_distance");
        } else if (isStringNotEmpty((String) queryParams.get("distance"))) {
            queryParams.remove("area_ids");
        }
        houseFilterLocationLayout.setTag(true);
        if (metroLayout.getVisibility() == View.VISIBLE) {
            Animation houseCntIn = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
            metroLayout.startAnimation(houseCntIn);
            metroLayout.setVisibility(View.GONE);
        }
        clearOverlays("0");
        updateDistanceLabels("1");
        // When an area is selected, its coordinates become the station centre and, after the
        // overlays are cleared, a 1000 m search runs around them.
        Area selectedArea = filterUtil.getSelectedArea();
        if (selectedArea != null) {
            stationLat = Double.parseDouble(selectedArea.getLat());
            stationLon = Double.parseDouble(selectedArea.getLon());
            animateToRadiusZoom(stationLat, stationLon, 1000);
            showStationMarker();
            drawSearchCircle(stationLat, stationLon, 1000);
        }
    }

    @NotNull
    public final HouseMapSearchHouseListDialog createHouseListDialog() {
        // Builds a list dialog wired to this activity. Load-more requests the next page, an item
        // opens the house detail, dismissal resets paging, and favourite changes update
        // selectedMark.
        HouseMapSearchHouseListDialog dialog = new HouseMapSearchHouseListDialog();
        dialog.setTokerListener(new HouseMapSearchHouseListDialog.TokerActionListener() {
            @Override
            public void onTokerExposed(@NonNull Map<String, Object> map, BltTextView textView) {
                applyQuestionFilter(map, textView);
            }

            @Override
            public void onTokerClick(@NotNull QuestionListTokerInfo questionList) {

            }

            @Override
            public void onTokerAction(@NotNull String s, String s1) {

            }
        });
        dialog.setLoadMoreListener(this::loadNextPage);
        dialog.setItemClickListener(this::onHouseSelected);
        dialog.setDismissListener(this::onHouseListDismissed);
        dialog.setFocusChangeCallback(isCollect -> onFavoriteToggled(dialog, isCollect));
        return dialog;
    }

    private Unit loadNextPage() {
        // Page 2 and later responses go to updateHouseList in onHouseListResponse, because
        // pageNumber is no longer 1.
        pageNumber++;
        queryHouses(subdistrictId);
        return Unit.INSTANCE;
    }

    private Unit onHouseSelected(HouseResBean data, Boolean collected) {
        // Opens the detail page for the tapped house.
        navigateHouseDetail(data.getHouse_id());
        return Unit.INSTANCE;
    }

    private void onHouseListDismissed(DialogInterface dialogInterface) {
        // Resets to page 1 so the next tap starts fresh; the null reference causes late page
        // responses to be dropped.
        pageNumber = 1;
        houseListDialog = null;
    }

    private Unit onFavoriteToggled(HouseMapSearchHouseListDialog dialog, Boolean isCollect) {
        // Does nothing for logged-out users. Otherwise it stores "1" or "0" as the community's
        // remark and binds the community to the dialog again.
        if (!LoginHelper.isLoggedIn(this)) {
            return Unit.INSTANCE;
        }
        if (selectedMark != null) {
            selectedMark.setRemark(isCollect ? "1" : "0");
            dialog.bindMarkInfo(selectedMark);
        }
        return Unit.INSTANCE;
    }

    public final void applyQuestionFilter(Map<String, Object> item, BltTextView targetView) {
    }

    public final void updateHouseMarkers() {
        // Rebuilds the map from houseSearchResult: first the title and the find-house banner, then
        // one marker per mark. The lists are emptied here because drawSearchCircle has already
        // removed the old markers from the map.
        HouseSearchResult result = houseSearchResult;
        if (result != null) {
            if (isStringNotEmpty(result.getTitle())) {
                nameText.setText(result.getTitle() + "·点我找房");
            }

            if (result.getToker() != null && isStringNotEmpty(result.getToker().getMessage())) {
                findHouseButton.setText(result.getToker().getButtonText());
                // The text "已提交" disables the button and greys it out; any other text keeps it
                // active and red.
                if ("已提交".equals(result.getToker().getButtonText())) {
                    findHouseButton.setClickable(false);
                    findHouseButton.setSolidColorRes(R.color.color_80ff9f99);
                } else {
                    findHouseButton.setClickable(true);
                    findHouseButton.setSolidColorRes(R.color.color_ff3e33);
                }
                tokerMsgText.setText(result.getToker().getMessage());
                findHouseLayout.setVisibility(View.VISIBLE);
            } else {
                findHouseLayout.setVisibility(View.GONE);
            }

            if (isListNotEmpty(markList)) {
                markList.clear();
            }
            if (houseMarkers.size() > 0) {
                houseMarkers.clear();
            }
            if (selectedMarkers.size() > 0) {
                selectedMarkers.clear();
            }

            markList = result.getMarkList();
            if (isListNotEmpty(markList) && markList.size() > 0) {
                houseCount = 0;
                for (int i = 0; i < markList.size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // The latitude comes from getCity() and the longitude from getAddress() of
                    // each mark; both are trimmed and parsed.
                    markerOption.position(new LatLng(Double.valueOf(markList.get(i).getCity().trim()), Double.valueOf(markList.get(i).getAddress().trim())));
                    // Tag "1" selects the highlighted icon. The label is the name and price, split
                    // on two spaces, and the first segment of the id is used when there is no
                    // price part.
                    if (isStringNotEmpty(markList.get(i).getTag()) && markList.get(i).getTag().equals("1")) {
                        String[] arrAddress = markList.get(i).getName().split(" {2}");
                        if (arrAddress.length > 1) {
                            markerOption.icon(BitmapDescriptorFactory.fromView(ViewHelper.createHouseMarkerView(this, arrAddress[0].trim(), String.format("¥ %s", arrAddress[1].trim()), true)));
                        } else {
                            markerOption.icon(BitmapDescriptorFactory.fromView(ViewHelper.createHouseMarkerView(this, arrAddress[0].trim(), markList.get(i).getId().split(" {2}")[0].trim(), true)));
                        }
                    } else {
                        String[] arrAddress1 = markList.get(i).getName().split(" {2}");
                        if (arrAddress1.length > 1) {
                            markerOption.icon(BitmapDescriptorFactory.fromView(ViewHelper.createHouseMarkerView(this, arrAddress1[0].trim(), String.format("¥ %s", arrAddress1[1].trim()), false)));
                        } else {
                            markerOption.icon(BitmapDescriptorFactory.fromView(ViewHelper.createHouseMarkerView(this, markList.get(i).getName().split(" {2}")[0].trim(), markList.get(i).getId().split(" {2}")[0].trim(), false)));
                        }
                    }
                    Marker marker = aMap.addMarker(markerOption);
                    // The bean is attached so that onMarkerClick can read it back. Each marker
                    // grows from zero size over 100 ms.
                    marker.setObject(markList.get(i));
                    com.amap.api.maps.model.animation.Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
                    animation.setDuration(100);
                    animation.setInterpolator(new LinearInterpolator());
                    marker.setAnimation(animation);
                    houseMarkers.add(marker);
                    marker.startAnimation();
                    // The counts are summed as integers, so marks carrying "3" and "5" give
                    // "附近共8套房源".
                    houseCount = houseCount + Integer.parseInt(markList.get(i).getIcon());
                }
                houseCountText.setText(String.format(Locale.getDefault(), "附近共%d套房源", houseCount));
                showHouseCount();
            } else {
                // With no marks, the count panel is hidden and a tip suggests a larger range.
                houseCountText.setText("附近共有0套房源");
                houseCountLayout.setVisibility(View.GONE);
                ClueAction.showTip(this, "暂无房源，请扩大范围试试", ToastType.WARNING);
            }
            ViewHelper.hideLoading(progressLayout);
        }
        // The lift and drop animations are started back to back on every call, even when there is
        // no result.
        animateSearchBarUp();
        animateSearchBarDown();
    }

    public final void navigateHouseDetail(String houseId) {
        // Opens the detail route with the fixed values view_from "2" and entrance "15".
        Bundle bundle = new Bundle();
        bundle.putString("house_id", houseId);
        bundle.putString("view_from", "2");
        bundle.putString("entrance", "15");
        NavigationHelper.INSTANCE.openWithBundle(this.hostActivity, "/OARHouseModule/goToHouseDetail", bundle);
    }

    /*按下地图时抬起定位图标*/
    public final void animateSearchBarUp() {
        // Each animator is started directly: over 500 ms the icon and the search button rise 35 px
        // and the shadow narrows to half its width.
        View view = locationIcon;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -35f);
        animator.setDuration(500);

        View view2 = searchButtonLayout;
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "translationY", 0, -35f);//坐标系平移动画的实现方法
        animator2.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();

        View view3 = shadowView;
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view3, "scaleX", 1f, 0.5f);//缩放x属性动画的实现方法
        animator3.setDuration(500);

        animatorSet.play(animator).with(animator2).with(animator3);
        animator.start();
        animator2.start();
        animator3.start();
    }

    /*恢复定位图标默认位置*/
    public final void animateSearchBarDown() {
        // Reverses animateSearchBarUp: over 500 ms the views return to offset 0 and the shadow to
        // full width.
        View view = locationIcon;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -35, 0);
        animator.setDuration(500);

        View view2 = searchButtonLayout;
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "translationY", -35, 0);//坐标系平移动画的实现方法
        animator2.setDuration(500);

        View view3 = shadowView;
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view3, "scaleX", 0.5f, 1);//缩放x属性动画的实现方法
        animator3.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator2);
        animator.start();
        animator2.start();
        animator3.start();
    }

    /*提示打开定位服务*/
    public final void showGpsDialog() {
        // Shown at most once per install, like the permission dialog; later calls centre the map
        // on the city instead. Accept opens the location settings with code 119, and cancel
        // centres the map on the city.
        if (TextUtils.equals("1", PrefsHelper.get("map_show_gps_dialog", "0"))) {
            moveToCityLocation();
            return;
        } else {
            PrefsHelper.put("map_show_gps_dialog", "1");
        }

        CommonDialog dialog = new CommonDialog(this).withDefaults();
        dialog.setMessage("请允许示例租房使用你的位置信息，以便给你推荐周围好房源")
                .setPositiveText("去开启");
        dialog.setPositiveAction(() -> openLocationSettings(dialog));
        dialog.setNegativeAction(() -> cancelGpsDialog(dialog));
        dialog.show();
    }

    private void cancelGpsDialog(CommonDialog dialog) {
        dialog.dismiss();
        moveToCityLocation();
    }

    private void openLocationSettings(CommonDialog dialog) {
        dialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 119);
    }

    /*关闭公司地址提示弹框*/
    @SensorsDataInstrumented
    public static void dismissLocationDialog(CommonDialog dialog, View view) {
        // Bound to the set button of the missing-address prompt. It only closes the dialog and
        // records the click.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*以定位点作为公司地址保存*/
    @SensorsDataInstrumented
    private void findHouseAtCompany(CommonDialog dialog, View view) {
        // Saves the last fix as the company address; for example, String.valueOf(31.2304) gives
        // "31.2304". The name prefers the fix's addressName and falls back to the camera-centre
        // label.
        dialog.dismiss();
        saveCompanyAddress(String.valueOf(locationLat), String.valueOf(locationLon), isStringNotEmpty(addressName) ? addressName : neighborhoodAddress);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reflects the panel state on the four filter tabs. An open panel shows the active colour with
     * an up arrow; a closed panel's tab is highlighted only when hasShow says a choice is set.
     * Other filter types change nothing.
     */
    public class FilterStateListener implements kotlin.jvm.functions.Function3<FilterType, Boolean, Boolean, Unit> {
        @Override
        public Unit invoke(FilterType type, Boolean selected, Boolean hasShow) {
            switch (type) {
                case FilterGroup:
                    if (selected) {
                        highlightFilter(moreFilterText, moreFilterIcon);
                    } else {
                        updateFilterHighlight(hasShow, moreFilterText, moreFilterIcon);
                    }
                    break;
                case Rent:
                    if (selected) {
                        highlightFilter(rentFilterText, rentFilterIcon);
                    } else {
                        updateFilterHighlight(hasShow, rentFilterText, rentFilterIcon);
                    }
                    break;
                case HouseType:
                    if (selected) {
                        highlightFilter(houseTypeText, houseTypeIcon);
                    } else {
                        updateFilterHighlight(hasShow, houseTypeText, houseTypeIcon);
                    }
                    break;
                case Sort:
                    if (selected) {
                        highlightFilter(sortText, null);
                    } else {
                        updateFilterHighlight(hasShow, sortText, null);
                    }
                    break;
                default:
                    break;
            }
            return null;
        }
    }

    /**
     * Runs after a rent-type, rent, more or sort panel is applied. It updates the rent-type and
     * rent labels and, for the more panel, the tab label. It then merges the selected parameters,
     * returns to distance mode and redraws around the current centre.
     */
    public class FilterChangeListener implements kotlin.jvm.functions.Function2<FilterType, List<FilterGroupItem>, Unit> {
        @Override
        public Unit invoke(FilterType type, List<FilterGroupItem> items) {
            FilterGroupItem group = filterController.findGroupItem(items, "rent_type");
            if (group != null && !group.getItems().isEmpty()) {
                // The first selected rent-type value drives the label; with none selected, "0"
                // restores the default label.
                String rentType = group.getItems().get(0).getValue();
                updateHouseTypeText(rentType);
            } else {
                updateHouseTypeText("0");
            }

            Map params = filterController.getSelectedParams();
            if (params.get("start_price") != null && isStringNotEmpty((String) params.get("start_price")) && params.get("end_price") != null && isStringNotEmpty((String) params.get("end_price"))) {
                // 0 to 99999 is the full range and keeps the default label; other bounds are shown
                // as, for example, "2000-4000".
                if ("0".equals(params.get("start_price")) && "99999".equals(params.get("end_price"))) {
                    rentFilterText.setText("租金");
                } else {
                    rentFilterText.setText((String) params.get("start_price") + "-" + (String) params.get("end_price"));
                }
            } else {
                rentFilterText.setText("租金");
            }

            if (FilterType.More == type) {
                FilterGroupItem activityGroup = filterController.findGroupItem(items, "activity_type");
                FilterGroupItem serviceGroup = filterController.findGroupItem(items, "service_type");
                FilterGroupItem specialGroup = filterController.findGroupItem(items, "special_type");

                List<FilterItem> moreChooseList = new CopyOnWriteArrayList<>();

                if (activityGroup != null) {
                    moreChooseList.addAll(activityGroup.getItems());
                }
                if (serviceGroup != null) {
                    moreChooseList.addAll(serviceGroup.getItems());
                }
                if (specialGroup != null) {
                    moreChooseList.addAll(specialGroup.getItems());
                }

                Iterator<FilterItem> iterator = moreChooseList.iterator();
                while (iterator.hasNext()) {
                    FilterItem chooseInfo = iterator.next();
                    if (!chooseInfo.isSelected()) {
                        iterator.remove();
                    }
                }

                // Exactly one selected option names the tab; none or several show the generic
                // label.
                if (moreChooseList.size() == 1) {
                    moreFilterText.setText(moreChooseList.get(0).getName());
                } else {
                    moreFilterText.setText("筛选");
                }
            }

            // Merging before the redraw means the next request already sends the new filters;
            // updateRadiusZoom(1000) redraws the circle, which sends the search.
            queryParams.putAll(params);
            clearOverlays("0");
            updateDistanceLabels("1");
            showStationMarker();
            updateRadiusZoom(1000);
            maskView.setVisibility(View.GONE);
            setFilterPanelHeight(0);

            // With an area selected, the area's centre is searched again at 1000 m.
            Area entity = filterUtil.getSelectedArea();
            if (entity != null) {
                stationLat = Double.parseDouble(entity.getLat());
                stationLon = Double.parseDouble(entity.getLon());
                animateToRadiusZoom(stationLat, stationLon, 1000);
                showStationMarker();
                drawSearchCircle(stationLat, stationLon, 1000);
            }

            return Unit.INSTANCE;
        }
    }
}
