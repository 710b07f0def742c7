/*
 * Backs a Compose screen that lists push entries, keeping every field in Compose state so the UI
 * recomposes when a request finishes. refreshList loads pages of 20 into items and steps
 * summaryState through its paging states, and reload and loadMore choose between restarting at
 * page one and appending. Each action method turns loading on and off around one request and
 * toasts the server message on a nonzero code. On success it navigates, dials, reloads the list or
 * patches one row in place.
 */
package app.renter.options

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.HasSellListResp
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.awaitCommonResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import router.NavigationHelper
import network.TouristsApi
import app.widget.LoadStatus
import app.widget.startLoadMore as loadMoreIfNeeded
import app.widget.loadComplete as nextPage
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage

/**
 * status is sent as the status filter of every list request made by the base refreshList.
 */
open class PushOptionsViewModel(val status: String) : ViewModel() {
    /**
     * refreshList reassigns this before and after each request, and its page supplies the P
     * parameter.
     */
    var summaryState by mutableStateOf(LoadStatus())

    var beforeGrabPush by mutableStateOf<BeforeGrabPushResp?>(null)
    var items = mutableStateListOf<HasSellListResp.Item>()
    /**
     * Set from each successful list response, and null when the result or its balance is missing.
     */
    var accountBalance by mutableStateOf<String?>(null)

    var loading by mutableStateOf(false)

    /**
     * Holds the latest list request so that starting a new one can cancel it.
     */
    var refreshJob: Job? = null

    init {
        // Runs during construction, and in a subclass the overriding refreshList is the one called
        // here.
        refreshList(false)
    }

    fun payOrder(context: Activity, payType: Int) {
        viewModelScope.launch {
            loading = true
            var resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .createCommonPayBill(null, null, "4", payType, "").awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                val bundle = Bundle()
                bundle.putString("orderId", resp.result?.order_id)
                bundle.putString("source", resp.result?.source)
                // On success the pay route is opened for a result with request code 1, carrying
                // order_id and source, which are null if the result is missing.
                NavigationHelper.instance.startForResultWithBundle(
                    context,
                    "/OARRenterSourceModule/pay",
                    bundle,
                    1
                )
            }
        }
    }

    /**
     * 获取虚拟号码
     */
    fun dialVirtualMobile(context: Context, pushId: String) {
        // The number is fetched only after the permission callback reports success, and onError is
        // empty, so a denial ends silently.
        StringUtils2.requestCallPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                viewModelScope.launch {
                    loading = true
                    var resp = ApiConfig.getClientRetrofit()
                        .create(TouristsApi::class.java)
                        .getVirtualMobile(pushId, "1")
                        .awaitCommonResp()
                    loading = false
                    if (resp.code != 0) {
                        ToastUtil.show(resp.msg)
                    } else {
                        // A missing result or number becomes an empty string, which is still
                        // passed to callPhone.
                        val connectMobile = resp.result?.connectMobile.orEmpty()
                        StringUtils2.callPhone(context, connectMobile)
                    }
                }
            }

            override fun onError(errorMessage: String) {
            }
        })
    }


    /**
     * 取消有需求推单
     */
    fun cancelPush(preAlternateId: String, onDataChange: () -> Unit) {
        viewModelScope.launch {
            loading = true
            var resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .deletePreAlternate(preAlternateId)
                .awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                ToastUtil.show("取消成功！")
                // The caller is notified first, and then the list is cleared and refetched from
                // page one.
                onDataChange()
                refreshList(false)
            }
        }
    }

    /**
     * 标记已处理
     */
    fun markPushHandled(pushId: String) {
        viewModelScope.launch {
            loading = true
            var resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .closeAgentOrder(pushId)
                .awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                ToastUtil.show("操作完成！")
                // Instead of reloading, only the row matching this push_id is replaced by a copy
                // with status "1", and nothing changes if no row matches.
                val target = items.find { it.push_id == pushId }

                target?.let {
                    val newItem = it.copy(
                        status = "1",
                    )

                    val index = items.indexOf(it)
                    if (index > -1) {
                        // Removing and then inserting at the same index keeps the row in place
                        // while the state list sees a new element.
                        items.removeAt(index)
                        items.add(index, newItem)
                    }
                }
            }
        }
    }

    /**
     * 请求交易服务
     */
    fun requestRentalByService(pushId: String) {
        viewModelScope.launch {
            loading = true
            var resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .agentHelpSign(pushId)
                .awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
            } else {
                ToastUtil.show("已通知跟单客服帮您建租，稍后客服会联系您。")

                // Uses the same in-place patch as markPushHandled, this time setting notified to
                // "1".
                val target = items.find { it.push_id == pushId }

                target?.let {
                    val newItem = it.copy(
                        notified = "1",
                    )

                    val index = items.indexOf(it)
                    if (index > -1) {
                        items.removeAt(index)
                        items.add(index, newItem)
                    }
                }
            }
        }
    }

    /**
     * isReload 为 true 时加载下一页并追加，否则从第一页刷新
     */
    open fun refreshList(isReload: Boolean) {
        // Cancelling first keeps an older refresh or load-more from clearing or appending rows
        // after a newer one has started.
        refreshJob?.cancel()

        refreshJob = viewModelScope.launch {
            summaryState = if (!isReload) {
                summaryState.refresh()
            } else {
                summaryState.loadMoreIfNeeded()
            }

            val resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .getTripHasSellList(
                    mapOf(
                        "P" to summaryState.page.toString(),
                        "S" to "20",
                        "status" to status
                    )
                )
                .awaitCommonResp()

            // On failure the paging state is reset and items stays as it was, and the message is
            // toasted only for a full refresh.
            if (resp.code != 0) {
                summaryState = summaryState.resetState()
                if (!isReload) {
                    ToastUtil.show(resp.msg)
                }
            } else {
                accountBalance = resp.result?.account_balance
                if (!isReload) {
                    // Clearing only after a successful response keeps the old rows on screen while
                    // a refresh runs or if it fails.
                    items.clear()
                }
                val list = resp.result?.list.orEmpty()
                items.addAll(list)

                summaryState = if (!isReload) {
                    // A full page sets the more-pages flag: 20 rows give true, while 7 rows give
                    // false and end further load-more. After a refresh the next request targets
                    // the second page.
                    summaryState.setSecondPage(list.size >= 20)
                } else {
                    summaryState.nextPage(list.size >= 20)
                }
            }
        }
    }

    fun reload() {
        refreshList(false)
    }

    fun loadMore() {
        refreshList(true)
    }

    companion object
}
