/*
 * Holds the state of a screen that lists the houses tied to one push id, which is read from the
 * saved navigation arguments, and runs its server calls. Compose state holds the detail response,
 * the paged house list, the page status, the loading flag and the bottom-bar visibility, and a
 * LiveData carries a boolean result signal. The first page is requested at construction. After
 * that, the UI sends intents through dispatch, which reloads pages or places a phone call. Each
 * request builds a map of strings, awaits it in viewModelScope, and shows the server message as a
 * toast when the code is not zero.
 */
package com.velnono.tourists.ui.clues.houses

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import api.ApiConfig
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.widget.LoadStatus
import app.widget.startLoadMore as loadMoreIfNeeded
import app.widget.loadComplete as nextPage
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.HasSellDetailResp
import com.velnono.tourists.entity.VirtualMobileResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.TouristsApi
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ClueHousesViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Prefers the "id" argument and falls back to "push_id". It stays null when both are missing,
     * and requests then send an empty string through orEmpty().
     */
    private val pushId: String? =
        savedStateHandle.get<String>("id") ?: savedStateHandle.get<String>("push_id")
    /**
     * Only the exact string "1" shows the bar. A missing argument or any other value leaves it
     * hidden.
     */
    private val bottomBarVisible = mutableStateOf(savedStateHandle.get<String?>("showBottomBar") == "1")
    /**
     * This is a plain var, not Compose state, so changing it through setCommentButtonVisible does
     * not by itself cause recomposition.
     */
    private var commentButtonVisible: Boolean = savedStateHandle.get<String?>("showCommentButton") == "1"
    private val pageState = mutableStateOf(LoadStatus())
    /**
     * getHouses returns this same list instance, and loadHouses clears it or appends to it in
     * place.
     */
    private var houses = mutableStateListOf<HasSellDetailResp.House>()
    private val detailState = mutableStateOf<HasSellDetailResp?>(null)
    private val loading = mutableStateOf(false)
    /**
     * Starts as false. submitEvaluation writes false to it after a successful submission.
     */
    private val resultSignal = MutableLiveData(false)

    /**
     * Tracks the running page request so that each new loadHouses call cancels the previous one.
     * Without this, an older response could clear or append to the list after a newer one.
     */
    private var loadJob: Job? = null

    init {
        // Loads the first page with loadMore false, so the list is replaced rather than appended.
        loadHouses(false)
    }

    fun submitEvaluation(level: String, content: String) {
        viewModelScope.launch {
            setLoading(true)
            val map = mutableMapOf(
                "push_id" to getPushId().orEmpty(),
                "eval_level" to level,
                "eval_content" to content
            )

            // The loading flag is cleared right after the await and before the code check, so both
            // outcomes end with loading off.
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).evalAgentTrip(map)
            )
            setLoading(false)
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                // This runs inside viewModelScope, whose dispatcher is the main thread, which
                // LiveData's value setter requires.
                getResultSignal().value = false
            }
        }
    }

    /**
     * Requests a number for the selected house with type "0" and dials it. Unlike the
     * virtual-number paths, this one does not ask for call permission first.
     */
    fun connectHouseMobile(
        intent: HouseState.HouseSelected,
        context: Context
    ) {
        val map = mutableMapOf<String, Any>(
            "house_id" to intent.houseId,
            "type" to "0"
        )
        viewModelScope.launch {
            setLoading(true)
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getLandMobile(map)
            )
            setLoading(false)
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                // The result is cast to a nullable type. A null result or a null field passes an
                // empty string to callPhone.
                val bean = resp.result as ConnectMobileEntity?
                val rawPhone = bean?.connect_mobile.orEmpty()
                StringUtils2.callPhone(context, rawPhone)
            }
        }
    }

    fun getDetailResp(): HasSellDetailResp? = detailState.value


    fun getPageState(): LoadStatus = pageState.value

    fun isLoading(): Boolean = loading.value

    fun isBottomBarVisible(): Boolean = bottomBarVisible.value


    fun isCommentButtonVisible(): Boolean = commentButtonVisible

    fun getResultSignal(): MutableLiveData<Boolean> = resultSignal

    fun getPushId(): String? = pushId

    fun getHouses(): SnapshotStateList<HasSellDetailResp.House> = houses


    /**
     * Requests one page of 20 houses. With loadMore false, the page state goes through refresh()
     * and the list is replaced. With true, it goes through loadMoreIfNeeded() and the results are
     * appended. The page number sent as "P" is read after updatePageState, so it reflects what the
     * chosen helper returned.
     */
    fun loadHouses(loadMore: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            updatePageState(if (!loadMore) getPageState().refresh() else getPageState().loadMoreIfNeeded())

            val params = mutableMapOf(
                "P" to getPageState().page.toString(),
                "S" to "20",
                "push_id" to getPushId().orEmpty()
            )

            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getHasSellDetail(params)
            )
            // On failure, the paging state goes through resetState(). Only a refresh failure shows
            // a toast, so failed load-more attempts stay silent.
            if (resp.code != 0) {
                updatePageState(getPageState().resetState())
                if (!loadMore) {
                    ToastUtil.show(resp.msg)
                }
                
            } else {
                // Copies the screen's push id onto the response object before publishing it as the
                // detail.
                val detail = resp.result as HasSellDetailResp?
                detail?.pushId = getPushId()

                updateDetail(detail)
                val newHouses = detail?.house_list ?: emptyList()

                if (!loadMore) getHouses().clear()
                getHouses().addAll(newHouses)
                // A full page means more may exist: 20 items give hasNext true, while 19 or an
                // empty page give false.
                val hasNext = newHouses.size >= 20
                updatePageState(
                    if (!loadMore) getPageState().setSecondPage(hasNext)
                    else getPageState().nextPage(hasNext)
                )
            }
        }
    }

    /**
     * Loading appends the next page and Failed reloads from the first. PushPending dials a virtual
     * number of kind "2", PushTarget one of kind "1", and ContactService dials the number already
     * held in the detail. Any other HouseState is ignored.
     */
    fun dispatch(context: Context, intent: HouseState) {
        when (intent) {
            HouseState.Loading -> loadHouses(true)
            HouseState.Failed -> loadHouses(false)
            is HouseState.HouseSelected -> connectHouseMobile(intent, context)
            is HouseState.PushPending -> dialVirtualMobileTwo(context, intent.pushId)
            is HouseState.PushTarget -> dialVirtualMobileOne(context, intent.pushId)
            is HouseState.ContactService -> StringUtils2.callPhone(context, getDetailResp()?.connect_mobile.orEmpty())
            else -> {}
        }
    }

    private fun updateDetail(resp: HasSellDetailResp?) {
        detailState.value = resp
    }

    private fun updatePageState(state: LoadStatus) {
        pageState.value = state
    }

    private fun updateBottomBarVisible(visible: Boolean) {
        bottomBarVisible.value = visible
    }

    /**
     * Sends y as "lat" and x as "lon". On success, the detail is replaced by a copy with
     * check_in_status "1", so the UI updates without a reload. If the detail is still null, it
     * stays null.
     */
    fun checkIn(y: Double, x: Double) {
        viewModelScope.launch {
            setLoading(true)
            val params = mutableMapOf(
                "push_id" to getPushId().orEmpty(),
                "lat" to y.toString(),
                "lon" to x.toString()
            )
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).operatorArrivePlace(params)
            )
            setLoading(false)
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                updateDetail(getDetailResp()?.copy(check_in_status = "1"))
                ToastUtil.show("打卡成功！")
            }
        }
    }

    /**
     * appeal_type is sent only when it is non-null. A non-null reason adds both "look_house" set
     * to "1" and the reason text.
     */
    fun submitAppeal(type: Int, appealType: Int?, reason: String?) {
        viewModelScope.launch {
            val params = mutableMapOf(
                "push_id" to getPushId().orEmpty(),
                "source_type" to "1",
                "type" to type.toString()
            )
            if (appealType != null) params["appeal_type"] = appealType.toString()
            if (reason != null) {
                params["look_house"] = "1"
                params["appeal_reason"] = reason
            }

            setLoading(true)
            val resp = awaitCommonResp(
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java).submitOperatorFeedback(params)
            )
            setLoading(false)

            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                ToastUtil.show("行程已关闭")
                // Writing "0" back to the saved state means a recreated view model reads the bar
                // as hidden, not only the current instance.
                savedStateHandle.set("showBottomBar", "0")
                updateBottomBarVisible(false)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }


    fun setCommentButtonVisible(visible: Boolean) {
        commentButtonVisible = visible
    }

    /**
     * The request runs only after requestCallPermission reports success, and the error callback
     * does nothing. Kind "1" is sent with the given push id, and the returned connectMobile is
     * dialed, or an empty string if it is missing.
     */
    fun dialVirtualMobileOne(context: Context, pushId: String) {
        StringUtils2.requestCallPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                // The launch uses viewModelScope, so if the view model is cleared before the
                // permission result arrives, the coroutine never runs.
                viewModelScope.launch {
                    setLoading(true)
                    val resp = awaitCommonResp(
                        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getVirtualMobile(pushId, "1")
                    )
                    setLoading(false)
                    if (resp.code != 0) {
                        ToastUtil.show(resp.msg)
                    } else {

                        val bean = resp.result as VirtualMobileResp?
                        val rawPhone = bean?.connectMobile.orEmpty()
                        StringUtils2.callPhone(context, rawPhone)
                    }
                }
            }

            override fun onError(errorMessage: String) {}
        })
    }

    /**
     * Follows the same flow as dialVirtualMobileOne but requests kind "2".
     */
    fun dialVirtualMobileTwo(context: Context, pushId: String) {
        StringUtils2.requestCallPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                viewModelScope.launch {
                    setLoading(true)
                    val resp = awaitCommonResp(
                        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getVirtualMobile(pushId, "2")
                    )
                    setLoading(false)
                    if (resp.code != 0) {
                        ToastUtil.show(resp.msg)
                    } else {
                        val bean = resp.result as VirtualMobileResp?
                        val rawPhone = bean?.connectMobile.orEmpty()
                        StringUtils2.callPhone(context, rawPhone)
                    }
                }
            }

            override fun onError(errorMessage: String) {}
        })
    }

}
