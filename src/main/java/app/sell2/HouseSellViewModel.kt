/*
 * Keeps a paged list of sell clues filtered by the user's chosen areas and runs the grab and
 * payment flows that go with it. On creation the saved area filter is read back from PrefsStore
 * and resolved through GreenDao into selectedAreas, and only then is the first page requested.
 * refreshSellList moves the LoadStatus held in filterState into a loading state, fetches 20 items
 * for the selected districts, and either replaces or extends sellItems. Grabbing a source checks
 * contract authorisation first, then goes straight to payment or stores sourceId and pushResp so
 * that submitSourceRequest can later buy with balance. Each network flow sets the shared loading
 * flag before its call and clears it after.
 */
package app.sell2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.instance
import app.common.CityUtil
import app.common.PrefsStore
import app.common.awaitCommonResp
import app.widget.LoadStatus
import app.widget.loadMoreIfNeeded
import app.widget.nextPage
import app.widget.refresh
import app.widget.resetState
import app.widget.setSecondPage
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.HouseShareProfitBillPayResp
import com.velnono.tourists.entity.SellList2Resp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.navigateTo
import network.TouristsApi as TouristsApiService
import route.buildRoute
import router.NavigationHelper

class HouseSellViewModel : ViewModel() {

    /**
     * Whole list shown so far: a refresh replaces it with the first page, and a load-more appends
     * the new page to it.
     */
    val sellItems = MutableLiveData<List<SellList2Resp.Item>>()
    val sellResp = MutableLiveData<SellList2Resp>()
    private val filterState = mutableStateOf(LoadStatus())
    private val loading = mutableStateOf(false)
    private val grabPushResp: MutableState<BeforeGrabPushResp?> = mutableStateOf(null)
    val selectedAreas = mutableStateListOf<Area>()
    /**
     * Set only through the SetPendingSource intent and read by submitSourceRequest; it stays null
     * until the UI registers a pager.
     */
    private var pendingSource: PagerState? = null
    /**
     * Written by requestGrab when the pre-grab status is not "0" and read later by
     * submitSourceRequest, which sends null if no grab has stored one.
     */
    private var sourceId: String? = null
    /**
     * Holds the current list request so that a newer refresh or load-more cancels it, and a
     * slower, older response can't overwrite newer results.
     */
    private var loadJob: Job? = null

    val filter: LoadStatus get() = filterState.value
    val pushResp: BeforeGrabPushResp? get() = grabPushResp.value
    val isLoading: Boolean get() = loading.value

    init {
        loadAreas()
    }

    fun loadAreas() {
        // A missing preference is treated as empty, so no areas are selected and the list loads
        // unfiltered by district.
        var areaIds = PrefsStore.getAreaFilter() ?: ""
        if (areaIds.isNotEmpty()) {
            // Stored as "<cityId> <areaIds>"; only reuse the ids for the current city
            areaIds = if (areaIds.split(" ")[0] == CityUtil.getCurrentCityId()) areaIds.split(" ")[1] else ""
        }
        viewModelScope.launch {
            // Database lookups run on the IO dispatcher, and the results are added to the Compose
            // state list back on the main dispatcher.
            val idList = withContext(Dispatchers.IO) {
                arrayListOf<Area>().apply {
                    if (areaIds.isNotEmpty()) {
                        areaIds.split(",").forEach { areaId ->
                            val area: Area = GreenDaoManager.getInstance().obtainArea("id", areaId)
                            add(area)
                        }
                    }
                }
            }
            // Appends to whatever is already selected, then loads the first page, so the initial
            // list waits until the database reads finish.
            selectedAreas.addAll(idList)
            refreshSellList(true)
        }
    }

    fun refreshSellList(isRefresh: Boolean) {
        loadJob?.cancel()
        // The filter changes before the coroutine starts, so the filter.page read inside the
        // request already reflects this refresh or load-more.
        filterState.value = if (isRefresh) filter.refresh() else filter.loadMoreIfNeeded()
        // Comma-joined ids of the selected areas, e.g. ids 3 and 7 give "3,7"; with no areas
        // selected it is an empty string.
        val districts = buildString {
            selectedAreas.forEachIndexed { i, area ->
                append(area.id)
                if (i != selectedAreas.lastIndex) {
                    append(",")
                }
            }
        }
        // Requests a fixed page size of 20, which matches the fullness check applied to the
        // response below.
        loadJob = viewModelScope.launch {
            val request = instance.create(TouristsApiService::class.java)
                .getClueSellList(districts, filter.page, 20)
            val resp = awaitCommonResp(
                request
            )
            if (resp.code == 0) {
                // On refresh the old items are dropped: with 20 items shown, a refresh leaves only
                // the new page, while a load-more returning 13 leaves 33.
                val prevList = (if (isRefresh) null else sellItems.value) ?: emptyList()
                val newList = prevList.toMutableList().apply {
                    addAll(resp.result?.list ?: emptyList())
                }
                // A page that comes back with at least 20 items counts as full, so more may
                // follow: 20 passes true and 13 passes false.
                val size = (resp.result?.list ?: emptyList()).size
                sellItems.value = newList
                sellResp.value = resp.result
                filterState.value = if (isRefresh) {
                    filter.setSecondPage(size >= 20)
                } else {
                    filter.nextPage(size >= 20)
                }
            } else {
                // On failure the filter state is reset, but only a refresh shows the server
                // message; a failed load-more stays silent.
                filterState.value = filter.resetState()
                if (isRefresh) {
                    ToastUtil.show(resp.msg)
                }
            }
        }
    }

    /**
     * Single entry point for UI intents; LoadMore and Refresh differ only in the isRefresh flag
     * passed to refreshSellList.
     */
    fun handleIntent(intent: HouseSellIntent) {
        when (intent) {
            HouseSellIntent.LoadMore -> refreshSellList(false)
            HouseSellIntent.Refresh -> refreshSellList(true)
            is HouseSellIntent.SetPendingSource -> pendingSource = intent.state
            is HouseSellIntent.VerifySign -> verifySignContract(intent.context)
            is HouseSellIntent.RequestGrab -> requestGrab(intent.context, intent.sourceId, intent.extra)
        }
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun setPushResp(resp: BeforeGrabPushResp?) {
        grabPushResp.value = resp
    }

    fun setFilter(b: LoadStatus) {
        filterState.value = b
    }

    /**
     * Replaces the selection, reloads from page one, and saves "<cityId> <ids>", e.g. "12 3,7",
     * the format that loadAreas parses.
     */
    fun setSelectedAreas(areas: List<Area>) {
        selectedAreas.clear()
        selectedAreas.addAll(areas)
        refreshSellList(true)
        val areaId = areas.joinToString(",") { it.id }
        PrefsStore.saveAreaFilter("${CityUtil.getCurrentCityId()} $areaId")
    }

    /**
     * Does nothing unless given a FragmentActivity; it creates a type "4" bill for billValue and
     * reloads the list once the pay screen returns RESULT_OK.
     */
    fun startPay(activity: Activity?, billValue: Int) {
        if (activity !is FragmentActivity) return
        viewModelScope.launch {
            setLoading(true)
            val request = instance.create(TouristsApiService::class.java)
                .createCommonPayBill(null, null, "4", billValue, "")
            val resp = awaitCommonResp(
                request
            )
            setLoading(false)
            if (resp.code == 0) {
                NavigationHelper.openAlbumWithCallback(activity,
                    "/OARRenterSourceModule/pay",
                    Bundle().apply {
                        putString("orderId", resp.result?.order_id)
                        putString("source", resp.result?.source)
                    }) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        refreshSellList(true)
                    }
                }
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * Pre-grab check without a source id: unauthorised users are sent to contract verification,
     * and authorised users get pushResp set for the UI.
     */
    private fun verifySignContract(context: Context) {
        viewModelScope.launch {
            setLoading(true)
            val request = instance.create(TouristsApiService::class.java)
                .getBeforeGrabPush(null, "", "")
            val resp = awaitCommonResp(
                request
            )
            setLoading(false)
            if (resp.code == 0) {
                // Any isAuth other than "1", including a null result, counts as unauthorised and
                // ends this coroutine after navigation.
                if (resp.result?.isAuth != "1") {
                    buildRoute("/OARHouseModule/signContractVerifiedPage")
                        .withExtras { it.putString("source", "1") }
                        .navigateTo(context)
                    return@launch
                }
                setPushResp(resp.result)
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * Runs the same authorisation check for one source; extra is passed through to
     * getBeforeGrabPush unchanged.
     */
    private fun requestGrab(context: Context, sourceId: String, extra: String) {
        viewModelScope.launch {
            setLoading(true)
            val request = instance.create(TouristsApiService::class.java)
                .getBeforeGrabPush(sourceId, "", extra)
            val resp = awaitCommonResp(
                request
            )
            setLoading(false)
            if (resp.code == 0) {
                if (resp.result?.isAuth != "1") {
                    buildRoute("/OARHouseModule/signContractVerifiedPage")
                        .withExtras { it.putString("source", "1") }
                        .navigateTo(context)
                    return@launch
                }
                // Status "0" goes straight to payment; any other status stores the source and
                // exposes pushResp so that the user can confirm a balance purchase.
                if (resp.result?.status == "0") {
                    payOrder(sourceId, context)
                } else {
                    this@HouseSellViewModel.sourceId = sourceId
                    setPushResp(resp.result)
                }
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * Creates a type "5" bill for the source and opens the pay screen for a result with request
     * code 1; this view model does not handle that result.
     */
    private fun payOrder(sourceId: String, context: Context) {
        viewModelScope.launch {
            setLoading(true)
            val request = instance.create(TouristsApiService::class.java)
                .createCommonPayBill(sourceId, null, "5", checkedCouponId = "")
            val resp = awaitCommonResp(
                request
            )
            setLoading(false)
            if (resp.code == 0) {
                NavigationHelper.startForResultWithBundle(
                    context.getActivity(),
                    "/OARRenterSourceModule/pay",
                    Bundle().apply {
                        putString("orderId", resp.result?.order_id)
                        putString("source", resp.result?.source)
                    },
                    1
                )
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * Buys the source stored by the last requestGrab using the account balance, with the loading
     * flag set around the call.
     */
    fun submitSourceRequest() {
        viewModelScope.launch {
            setLoading(true)
            val request = instance.create(TouristsApiService::class.java)
                .buyClueByAccountBalance(sourceId)
            val resp = awaitCommonResp(
                request
            )
            setLoading(false)
            if (resp.code == 0) {
                // After a successful purchase, turn the tab pager registered through SetPendingSource
                // to page 1 (我的客源), if one was set; without animation, as this scope has no frame clock.
                pendingSource?.scrollToPage(1)
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    companion object {

        fun init() {
        }
    }

}
