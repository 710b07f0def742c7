/*
 * Builds house-list and map-marker requests from the map center, the zoom value, the visible
 * corners and the filter choices, then passes the results to MapDetailView. showMarkers and
 * showMarkersByMap first call computeBounds, which stores estimated southwest and northeast corner
 * strings in two fields. Those strings are sent only when the caller passes no LatLng corner.
 * showFilterResult and showHouseMarkers fetch one page of houses for a subdistrict.
 * showMarkersByMap removes the paging and subdistrict keys that showHouseMarkers writes into the
 * caller's map. showMessage fetches share data, and showError downloads a video and then opens
 * sharing for it.
 */
package app.exchange

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import app.common.CityUtil
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.VideoShareHelper
import app.keys.AppConfig
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import api.ApiConfig
import api.house.HomeApiService
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HouseFilterEntity as HouseFilter
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.MapDetailBean
import com.velnono.homemodule.bean.ShareDataEntity
import home.view.MapDetailView
import io.reactivex.schedulers.Schedulers
import kotlin.math.cos
import mvp.BasePresenter
import widget.hideProgress

class HouseMapPresenter(mView: MapDetailView, private val loadingViewComponent: LoadingViewHelper) :
    BasePresenter<MapDetailView>(mView), MapListView {

    /**
     * Holds the computed northeast corner as "lat,lng". It is null until computeBounds runs, and
     * every showMarkers or showMarkersByMap call overwrites it.
     */
    private var northeastBound: String? = null
    /**
     * Holds the southwest corner, computed by the same call and in the same format as
     * northeastBound.
     */
    private var southwestBound: String? = null

    /**
     * Requests page p, ten houses per page, for one subdistrict, using the filter's values. A
     * failure or an error shows the no-houses tip and hides llProgress. A non-null success goes to
     * showNearbyHouse.
     */
    override fun showFilterResult(
        p: Int,
        isHot: String,
        subdistrictId: String,
        subdistrictName: String,
        mHouseFilter: HouseFilter,
        llProgress: LinearLayout
    ) {
        // Values are typed Any?, so each filter getter's result is placed in the map as it is.
        val params = HashMap<String, Any?>()
        params["subdistrict_id"] = subdistrictId
        params["subdistrict_name"] = subdistrictName
        params["P"] = p
        params["is_hot"] = isHot
        params["city_id"] = CityUtil.getCityId()
        params["S"] = "10"
        params["start_price"] = mHouseFilter.getStart_price()
        params["end_price"] = mHouseFilter.getEnd_price()
        params["hire_way"] = mHouseFilter.getHire_way()
        params["is_monthly_pay"] = mHouseFilter.getIs_monthly_pay()
        params["new_shelves"] = mHouseFilter.getNew_shelves()
        params["walking_time"] = mHouseFilter.getWalking_time()
        params["is_charter"] = mHouseFilter.getIs_charter()
        params["room_type"] = mHouseFilter.getRoom_type()
        params["room_direction"] = mHouseFilter.getRoom_direction()
        params["ind_bathroom"] = mHouseFilter.getInd_bathroom()
        params["has_yangtai"] = mHouseFilter.getHas_yangtai()
        params["is_jingzhuang"] = mHouseFilter.getIs_jingzhuang()
        params["is_duchu"] = mHouseFilter.getIs_duchu()
        params["is_meter"] = mHouseFilter.getIs_meter()
        params["is_appliance_complete"] = mHouseFilter.getIs_appliance_complete()
        params["is_elevator"] = mHouseFilter.getIs_elevator()
        params["is_groundfloor"] = mHouseFilter.getIs_groundfloor()
        params["is_yuanfang"] = mHouseFilter.getIs_yuanfang()
        params["sort_way"] = mHouseFilter.getSort_way()
        params["house_type_ids"] = mHouseFilter.getHouse_type()
        params["is_tu_plus"] = mHouseFilter.getIs_plus()
        params["entrance"] = "6"
        // Because of the safe calls, a null Observable from the service means nothing is
        // subscribed and no callback runs.
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getHouseList(params)
            ?.compose(bindLifecycle())
            ?.subscribe(object : BaseListObserver<HouseListBean>(loadingViewComponent) {
                override fun onFailure(resp: CommonResp<HouseListBean>?) {
                    super.onFailure(resp)
                    ToastUtil.showTip("此范围暂无房源,请扩大范围试试")
                    hideProgress(llProgress)
                }

                override fun onSuccess(bean: HouseListBean?) {
                    super.onSuccess(bean)
                    // A null body shows nothing, and this method does not hide llProgress in that
                    // case.
                    if (bean == null) return
                    view?.showNearbyHouse(bean)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.showTip("此范围暂无房源,请扩大范围试试")
                    hideProgress(llProgress)
                }
            })
    }

    /**
     * Fetches marker data for the viewport. level only sizes the computed fallback box; the
     * request itself always sends level "3".
     */
    override fun showMarkers(
        lat: Double,
        lng: Double,
        level: Int,
        mHouseFilter: HouseFilter,
        southWest: LatLng?,
        northEast: LatLng?
    ) {
        //根据中心点 和 缩放级别计算出视野的边界坐标
        computeBounds(lat, lng, level)
        // This map is built fresh on each call. It carries three refund filters that
        // showFilterResult does not send.
        val params = HashMap<String, Any?>()
        params["city_id"] = CityUtil.getCityId()
        params["level"] = "3"
        // A corner supplied by the map takes priority over the computed one. For example,
        // LatLng(31.2, 121.4) is sent as "31.2,121.4".
        if (southWest != null) {
            params["southwest"] = "${southWest.latitude},${southWest.longitude}"
        } else {
            // computeBounds has just run, so this fallback is a non-null string here.
            params["southwest"] = southwestBound
        }
        if (northEast != null) {
            params["northeast"] = "${northEast.latitude},${northEast.longitude}"
        } else {
            params["northeast"] = northeastBound
        }
        params["start_price"] = mHouseFilter.getStart_price()
        params["end_price"] = mHouseFilter.getEnd_price()
        params["hire_way"] = mHouseFilter.getHire_way()
        params["is_monthly_pay"] = mHouseFilter.getIs_monthly_pay()
        params["new_shelves"] = mHouseFilter.getNew_shelves()
        params["walking_time"] = mHouseFilter.getWalking_time()
        params["is_charter"] = mHouseFilter.getIs_charter()
        params["room_type"] = mHouseFilter.getRoom_type()
        params["room_direction"] = mHouseFilter.getRoom_direction()
        params["ind_bathroom"] = mHouseFilter.getInd_bathroom()
        params["has_yangtai"] = mHouseFilter.getHas_yangtai()
        params["is_jingzhuang"] = mHouseFilter.getIs_jingzhuang()
        params["is_duchu"] = mHouseFilter.getIs_duchu()
        params["is_meter"] = mHouseFilter.getIs_meter()
        params["is_appliance_complete"] = mHouseFilter.getIs_appliance_complete()
        params["is_elevator"] = mHouseFilter.getIs_elevator()
        params["is_groundfloor"] = mHouseFilter.getIs_groundfloor()
        params["is_yuanfang"] = mHouseFilter.getIs_yuanfang()
        params["sort_way"] = mHouseFilter.getSort_way()
        params["house_type_ids"] = mHouseFilter.getHouse_type()
        params["is_tu_plus"] = mHouseFilter.getIs_plus()
        params["is_refund_daily"] = mHouseFilter.getIs_refund_daily()
        params["is_week_refund"] = mHouseFilter.getIs_week_refund()
        params["is_seven_day_no_reason_refund"] = mHouseFilter.getIs_seven_day_no_reason_refund()
        // Both marker requests send this same flag.
        params["request_hot_subdistrict"] = "1"
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getLocationDetail(params)
            ?.compose(bindLifecycle())?.subscribe(object : BaseListObserver<MapDetailBean?>(loadingViewComponent) {
                override fun onFailure(resp: CommonResp<MapDetailBean?>?) {
                    super.onFailure(resp)
                    // The server message is shown only when it is non-empty. Errors thrown during
                    // transport are left to BaseListObserver, because this observer does not
                    // override onError.
                    if (StringUtils2.isNotEmpty(resp?.msg)) {
                        ToastUtil.show(resp?.msg)
                    }
                }

                override fun onSuccess(mapDetailBean: MapDetailBean?) {
                    super.onSuccess(mapDetailBean)
                    if (mapDetailBean == null) return
                    // The view receives the requested center lat/lng together with the bean, not
                    // coordinates taken from the response.
                    view?.showMapDetail(lat, lng, mapDetailBean)
                }
            })
    }

    //通过高德地图返回的视野边界坐标进行请求
    override fun showMarkersByMap(
        lat: Double,
        lng: Double,
        level: Int,
        params: MutableMap<String, Any>,
        southWest: LatLng?,
        northEast: LatLng?
    ) {
        //根据中心点 和 缩放级别计算出视野的边界坐标
        computeBounds(lat, lng, level)
        // params belongs to the caller and is changed in place. city_id and the corners stay in
        // the caller's map after the call.
        params["city_id"] = CityUtil.getCityId()
        if (southWest != null) {
            params["southwest"] = "${southWest.latitude},${southWest.longitude}"
        } else if (StringUtils2.isNotEmpty(southwestBound)) {
            params["southwest"] = southwestBound!!
        }
        if (northEast != null) {
            params["northeast"] = "${northEast.latitude},${northEast.longitude}"
        } else if (StringUtils2.isNotEmpty(northeastBound)) {
            params["northeast"] = northeastBound!!
        }
        // Removes the subdistrict and paging keys that showHouseMarkers adds, so a list request's
        // leftovers do not reach the marker request.
        params.remove("subdistrict_name")
        params.remove("subdistrict_id")
        params.remove("is_hot")
        params.remove("entrance")
        params.remove("P")
        params.remove("S")
        params["request_hot_subdistrict"] = "1"
        // Copies the map into the HashMap<String, Any?> that getLocationDetail takes, so later
        // changes to params do not alter this request.
        val param = HashMap<String, Any?>(params)
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getLocationDetail(param)
            ?.compose(bindLifecycle())?.subscribe(object : BaseListObserver<MapDetailBean?>(loadingViewComponent) {
                override fun onFailure(resp: CommonResp<MapDetailBean?>?) {
                    super.onFailure(resp)
                    if (StringUtils2.isNotEmpty(resp?.msg)) {
                        ToastUtil.show(resp?.msg)
                    }
                }

                override fun onSuccess(mapDetailBean: MapDetailBean?) {
                    super.onSuccess(mapDetailBean)
                    if (mapDetailBean == null) return
                    view?.showMapDetail(lat, lng, mapDetailBean)
                }
            })
    }

    /**
     * Fetches share data for houseId. LoadingObserver is built from context cast to Activity, so
     * context must be an Activity.
     */
    override fun showMessage(houseId: String) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getShareId(houseId).compose(bindLifecycle())
            ?.subscribe(object : LoadingObserver<ShareDataEntity?>(context as Activity) {
                override fun onSuccess(entity: ShareDataEntity?) {
                    super.onSuccess(entity)
                    if (entity == null) return
                    view?.showShare(entity)
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun showError(url: String, title: String?) {
        // The dialog is shown before the request starts and is dismissed on both success and
        // failure.
        val progressDialog: Dialog =
            LoadingDialogUtil.createLoadingDialogWithMessage(context, "下载中…")
        LoadingDialogUtil.showDialogSafely(progressDialog, context)
        // subscribeOn and observeOn both use the io scheduler. The file write, the dialog
        // dismissal and the share call therefore run off the main thread.
        val response =
            ApiConfig.getClientRetrofit().create(HomeApiService::class.java).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindLifecycle())
        response.subscribe({ responseBody ->
            LoadingDialogUtil.dismissDialogSafely(progressDialog, context as Activity)
            // The file is named after the current epoch milliseconds with an .mp4 suffix, so each
            // download gets a new name in downloadDir.
            val currentTime = System.currentTimeMillis()
            val file =
                ImageUtils.writeResponseBody(AppConfig.downloadDir, responseBody, "$currentTime.mp4")
            // The latest file path replaces the one stored earlier under this key.
            PrefsStore.putString("share_tiktok_video_cache", file.absolutePath)
            // context must be non-null here, or the !! throws.
            VideoShareHelper.shareVideo(context!!, title, file.absolutePath)
        }) { throwable ->
            ToastUtil.show("下载失败")
            LoadingDialogUtil.dismissDialogSafely(progressDialog, context as Activity)
        }
    }

    /**
     * Builds a box centred on lat/lng and stores its corners. The latitude half-height is level ×
     * 0.7 / 111293.636; the longitude half-width also divides by cos(lat), using 3.14 for π. For
     * example, level 1000 at latitude 0 gives about ±0.00629° each way. At latitude 60, cos is
     * about 0.5, so dLng grows to about 0.0126°. With level 0 both corners equal the center, and a
     * negative level swaps them.
     */
    fun computeBounds(lat: Double, lng: Double, level: Int) {
        val OFFSET_PARAMS = 0.7
        val METERS_PER_DEGREE_LAT = 111293.63611111112
        val dLat = 1.0 / METERS_PER_DEGREE_LAT * level * OFFSET_PARAMS
        // Near the poles cos(lat) nears zero, which makes dLng very large.
        val dLng = 1.0 / (111293.63611111112 * cos(lat * (3.14 / 180))) * level * OFFSET_PARAMS

        val minLat = lat - dLat
        val minLng = lng - dLng
        val maxLat = lat + dLat
        val maxLng = lng + dLng

        // The corners use the same "lat,lng" text format that the callers build from LatLng, so
        // the server receives either kind the same way.
        southwestBound = "$minLat,$minLng"
        northeastBound = "$maxLat,$maxLng"
    }

    /**
     * Works like showFilterResult, but the filters come as a prebuilt map. That map is changed in
     * place, and the paging, subdistrict, city and entrance keys stay in it afterwards.
     */
    override fun showHouseMarkers(
        p: Int,
        isHot: String,
        subdistrictId: String,
        subdistrictName: String,
        params: MutableMap<String, Any>,
        llProgress: LinearLayout
    ) {
        params.put("subdistrict_id", subdistrictId)
        params.put("subdistrict_name", subdistrictName)
        params.put("P", p)
        params.put("is_hot", isHot)
        params.put("city_id", CityUtil.getCityId())
        params.put("S", "10")
        params.put("entrance", "6")
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getHouseList(params)
            ?.compose(bindLifecycle())
            ?.subscribe(object : BaseListObserver<HouseListBean?>(loadingViewComponent) {
                override fun onFailure(resp: CommonResp<HouseListBean?>?) {
                    super.onFailure(resp)
                    ToastUtil.showTip("此范围暂无房源,请扩大范围试试")
                    hideProgress(llProgress)
                }

                override fun onSuccess(bean: HouseListBean?) {
                    super.onSuccess(bean)
                    // A null body returns without hiding llProgress, the same as in
                    // showFilterResult.
                    if (bean == null) {
                        return
                    }
                    view?.showNearbyHouse(bean)
                }

                // A transport error gets the same tip and hides the progress view, just as a
                // server failure does.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.showTip("此范围暂无房源,请扩大范围试试")
                    hideProgress(llProgress)
                }
            })
    }

}
