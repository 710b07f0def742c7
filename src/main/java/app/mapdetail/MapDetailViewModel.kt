/*
 * Backs a map screen for one pushed record. It loads the record's detail, plans a ride route and a
 * bus route from the user's origin to the record's "lat,lng" location, and sends check-in, appeal
 * and call requests. Each request runs in viewModelScope and writes its result into Compose state
 * or LiveData, which the screen reads through getters. Route planning needs both an origin from
 * updateOrigin and a loaded detail, so whichever of the two arrives second starts planRideRoute.
 * setAMap must be called before a ride result arrives, because the lateinit aMap is read when
 * drawing.
 */
package app.mapdetail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.widget.LoadStatus
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.entity.MapSellDetailResp
import api.ApiClient
import network.TouristsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.RideRouteOverlay

class MapDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val app = application

    private lateinit var aMap: AMap

    /**
     * The id is read from saved state under "id" first, then "push_id". If neither is present it
     * stays null, and every request sends an empty push_id instead.
     */
    private val pushId: String? = savedStateHandle.get<String>("id")
        ?: savedStateHandle.get<String>("push_id")

    /**
     * This is LiveData, not Compose state. The shown code only ever sets it to true: when the
     * loaded detail or a successful check-in reports check_in_status "1".
     */
    private val startedState = MutableLiveData(false)
    private val uiState = mutableStateOf(LoadStatus())
    private val detailState = mutableStateOf<MapSellDetailResp?>(null)
    /**
     * -1 means no route result yet. Otherwise it holds the duration of the first path returned by
     * the route search.
     */
    private val rideDurationState = mutableLongStateOf(-1L)
    private val busDurationState = mutableLongStateOf(-1L)
    /**
     * Each request sets this true before awaiting and false afterwards, so the screen can show a
     * busy dialog.
     */
    private val submitState = mutableStateOf(false)
    private val tripClosedState = mutableStateOf(false)

    /**
     * These stay null until updateOrigin. planRideRoute returns early while either coordinate is
     * null, and the bus query passes cityCode through as it is.
     */
    private var originLat: Double? = null
    private var originLon: Double? = null
    private var cityCode: String? = null

    /**
     * Holds the current load so that a new loadDetail call can cancel it first.
     */
    private var loadJob: Job? = null

    /**
     * Kept so the previous ride route can be removed before a new one is drawn.
     */
    private var rideOverlay: RideRouteOverlay? = null

    /**
     * Loading starts at construction, usually before any origin or map has been supplied.
     */
    init {
        loadDetail()
    }

    fun setAMap(amap: AMap) {
        aMap = amap
    }

    fun updateOrigin(cityCode: String, lat: Double, lon: Double) {
        this.originLat = lat
        this.originLon = lon
        this.cityCode = cityCode
        // Plans only once a location string exists. Otherwise loadDetail plans the route after the
        // detail arrives.
        if (!detailState.value?.location.isNullOrEmpty()) {
            planRideRoute()
        }
    }

    fun loadDetail() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // uiState moves through the LoadStatus helpers imported under aliases: refresh before
            // the request, resetState on failure and setSecondPage(false) on success.
            uiState.value = uiState.value.refresh()
            val data = ApiClient.retrofit().create(TouristsApi::class.java)
                .getMapSellDetail(
                    mutableMapOf(
                        "P" to "1",
                        "S" to "1",
                        "push_id" to (pushId ?: "")
                    )
                ).awaitCommonResp()
            // Any non-zero code counts as failure and leaves detailState unchanged.
            if (data.code != 0) {
                uiState.value = uiState.value.resetState()
            } else {
                detailState.value = data.result
                // Other status values leave startedState as it was; they do not reset it to false.
                if (data.result?.check_in_status == "1") {
                    startedState.value = true
                }

                // If no origin is known yet, this returns at once, and updateOrigin plans the
                // route later.
                planRideRoute()
                uiState.value = uiState.value.setSecondPage(false)
            }
        }
    }

    fun planRideRoute() {
        val startLat = originLat ?: return
        val startLng = originLon ?: return
        // The location is split at the first comma. For example, "30.25,120.16" gives an end point
        // of 30.25, 120.16. Without a comma, both sides are the whole string. A part that is not
        // numeric ends planning silently.
        val endLat = detailState.value?.location?.substringBefore(",")?.toDoubleOrNull() ?: return
        val endLng = detailState.value?.location?.substringAfter(",")?.toDoubleOrNull() ?: return
        val startPoint = LatLonPoint(startLat, startLng)
        val endPoint = LatLonPoint(endLat, endLng)
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)

        val routeSearch = RouteSearch(app)

        // The bus query runs alongside the ride query and independently of it, using the same
        // endpoints.
        queryBusRoute(fromAndTo)

        val query = RouteSearch.RideRouteQuery(fromAndTo)

        viewModelScope.launch {
            // The route search call blocks, so it runs on IO. Any exception is printed and turned
            // into null, which ends the coroutine without a visible error.
            val result = withContext(Dispatchers.IO) {
                runCatching { routeSearch.calculateRideRoute(query) }.getOrElse { error ->
                    error.printStackTrace()
                    null
                }
            }
            result ?: return@launch
            val path = result.paths.firstOrNull() ?: return@launch
            rideDurationState.longValue = path.duration

            // Removing the old overlay first keeps repeated planning, such as several origin
            // updates, from stacking routes on the map.
            rideOverlay?.removeFromMap()
            val overlay = RideRouteOverlay(
                app,
                aMap,
                path,
                result.startPos,
                result.targetPos
            )
            rideOverlay = overlay
            overlay.addMarkerTitle("我的位置")
            overlay.addMarkerTitle("见面地址")

            // The bounds include every polyline point of every step, so the camera frames the
            // whole route. The 300 is the padding argument of newLatLngBounds.
            val boundsBuilder = LatLngBounds.builder()
            path.steps.forEach { step ->
                step.polyline.forEach { point ->
                    boundsBuilder.include(
                        LatLng(point.latitude, point.longitude)
                    )
                }
            }

            overlay.addToMap(false)
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    300
                )
            )
        }
    }

    fun queryBusRoute(fromAndTo: RouteSearch.FromAndTo) {
        val routeSearch = RouteSearch(app)
        val query = RouteSearch.BusRouteQuery(
            fromAndTo,
            0, // 策略
            cityCode, // 城市代码
            1
        )

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    routeSearch.calculateBusRoute(query)
                }.getOrElse {
                    it.printStackTrace()
                    null
                }
            }
            // Only the bus duration is kept; the bus route is never drawn.
            result ?: return@launch
            val path = result.paths.firstOrNull() ?: return@launch
            busDurationState.longValue = path.duration
        }
    }

    /**
     * Sends the given coordinates as strings. On success the cached detail is copied with
     * check_in_status "1", so the screen updates without reloading. On failure the server's msg is
     * shown.
     */
    fun checkIn(
        lat: Double,
        lng: Double,
    ) {
        viewModelScope.launch {
            submitState.value = true
            val data = ApiClient.retrofit().create(TouristsApi::class.java)
                .operatorArrivePlace(
                    mutableMapOf(
                        "push_id" to (pushId ?: ""),
                        "lat" to lat.toString(),
                        "lon" to lng.toString(),
                    )
                ).awaitCommonResp()
            submitState.value = false
            if (data.code != 0) {
                ToastUtil.show(data.msg)
            } else {
                detailState.value = detailState.value?.copy(check_in_status = "1")
                ToastUtil.show("打卡成功！")
                startedState.value = true
            }
        }
    }

    /**
     * appeal_type is added only when it is non-null. A non-null reason also adds look_house "1".
     * On success tripClosedState becomes true, and nothing shown resets it.
     */
    fun submitAppeal(
        type: Int,
        appealType: Int?, // 申诉类型
        reason: String?
    ) {
        viewModelScope.launch {
            val params = mutableMapOf(
                "push_id" to (pushId ?: ""),
                "source_type" to "1",
                "type" to type.toString(),
            )
            if (appealType != null) {
                params["appeal_type"] = appealType.toString()
            }
            if (reason != null) {
                params["look_house"] = "1"
                params["appeal_reason"] = reason
            }
            submitState.value = true
            val data = ApiClient.retrofit().create(TouristsApi::class.java)
                .submitOperatorFeedback(params)
                .awaitCommonResp()
            submitState.value = false
            if (data.code != 0) {
                ToastUtil.show(data.msg)
            } else {
                ToastUtil.show("行程已关闭")
                tripClosedState.value = true
            }
        }
    }

    /**
     * Returns the LiveData itself so the screen can observe it, rather than a snapshot value.
     */
    fun getStartedState(): MutableLiveData<Boolean> {
        return startedState
    }

    /**
     * These getters read Compose state, so calling them during composition subscribes the UI to
     * later changes.
     */
    fun getUiState(): LoadStatus {
        return uiState.value
    }

    fun getDetail(): MapSellDetailResp? {
        return detailState.value
    }

    fun getPushId(): String? {
        return pushId
    }

    fun getRideDuration(): Long {
        return rideDurationState.longValue
    }

    fun getBusDuration(): Long {
        return busDurationState.longValue
    }

    fun isSubmitting(): Boolean {
        return submitState.value
    }

    /** The screen also shows the busy dialog while it waits for a location fix. */
    fun setSubmitting(submitting: Boolean) {
        submitState.value = submitting
    }

    fun isTripClosed(): Boolean {
        return tripClosedState.value
    }

    /**
     * Runs once call permission is granted. It asks for a virtual number for the loaded detail's
     * push_id with type "1", then dials it. Before the detail loads, that push_id is null. A
     * missing number is passed on as an empty string.
     */
    fun connectVirtualLine(
        context: Context
    ) {
        StringUtils2.requestCallPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                viewModelScope.launch {
                    submitState.value = true
                    val resp = ApiClient.retrofit().create(TouristsApi::class.java)
                        .getVirtualMobile(
                            detailState.value?.push_id,
                            "1"
                        ).awaitCommonResp()
                    submitState.value = false
                    if (resp.code != 0) {
                        ToastUtil.show(resp.msg)
                        return@launch
                    }
                    val linkPhone = resp.result?.connectMobile ?: ""
                    StringUtils2.callPhone(context, linkPhone)
                }
            }

            override fun onError(errorMessage: String) {

            }
        })
    }

    /**
     * Same flow as connectVirtualLine, except that it requests type "2".
     */
    fun connectVirtualLineSecondary(
        context: Context
    ) {
        StringUtils2.requestCallPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                viewModelScope.launch {
                    submitState.value = true
                    val resp = ApiClient.retrofit().create(TouristsApi::class.java)
                        .getVirtualMobile(
                            detailState.value?.push_id,
                            "2"
                        ).awaitCommonResp()
                    submitState.value = false
                    if (resp.code != 0) {
                        ToastUtil.show(resp.msg)
                        return@launch
                    }
                    val linkPhone = resp.result?.connectMobile ?: ""
                    StringUtils2.callPhone(context, linkPhone)
                }
            }

            override fun onError(errorMessage: String) {

            }
        })
    }

}
