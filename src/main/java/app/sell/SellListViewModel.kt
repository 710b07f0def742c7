/*
 * Loads a paged sell list from TouristsApi and applies SellIntent actions to it through onIntent.
 * Paging state lives in filter: loadList replaces it before each request, sends filter.page, then
 * updates it again from the size of the returned page. Apply and virtual-number requests run in
 * their own coroutines, set loading around the network call, and then patch the list or place a
 * call. The first page is requested from init as soon as the view model is created.
 */
package app.sell

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ResultCallback
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.widget.LoadStatus
import app.widget.startLoadMore as loadMoreIfNeeded
import app.widget.loadComplete as nextPage
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.tourists.entity.HasSellList2Resp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.TouristsApi

class SellListViewModel : ViewModel() {

    /**
     * Holds the running list request so that a new load can cancel it; the apply and phone
     * requests are not tracked here.
     */
    private var loadJob: Job? = null
    val sellList = MutableLiveData<List<HasSellList2Resp.Item>>()

    /**
     * Paging state that the UI reads; only loadList assigns it.
     */
    var filter by mutableStateOf(LoadStatus())
        private set

    /**
     * Set to the buy id of an OpenBuyDetail intent.
     */
    val navigation = MutableLiveData<String>()

    var loading by mutableStateOf(false)
        private set

    init {
        loadList(true)
    }

    fun onIntent(intent: SellIntent) {
        when (intent) {
            is SellIntent.ApplyBuy -> markApplied(intent.buyId)
            SellIntent.LoadMore -> loadList(false)
            is SellIntent.OpenBuyDetail -> navigation.value = intent.buyId
            SellIntent.Refresh -> loadList(true)
            is SellIntent.RequestVirtualMobile -> requestVirtualMobile(intent.context, intent.buyId)
        }
    }

    private fun loadList(isRefresh: Boolean) {
        // Cancelling first stops an older, slower response from overwriting the list or the paging
        // state of this newer request.
        loadJob?.cancel()
        // The paging state is replaced before launching, so the request below sends the page
        // chosen here.
        filter = if (isRefresh) filter.refresh() else filter.loadMoreIfNeeded()
        loadJob = viewModelScope.launch {
            val resp = ApiConfig.retrofit().create(TouristsApi::class.java)
                .getClueSellHasSellList(filter.page, 20)
                .awaitCommonResp()

            if (resp.code == 0) {
                // A refresh starts from an empty list, while a load more appends the new page to
                // the items already shown.
                val list = if (isRefresh) mutableListOf() else sellList.value.orEmpty().toMutableList()
                list.addAll(resp.result?.list.orEmpty())
                val count = resp.result?.list.orEmpty().size
                sellList.value = list
                // A full page of 20 means more data may follow
                filter = if (isRefresh) filter.setSecondPage(count >= 20) else filter.nextPage(count >= 20)
            } else {
                // On failure the paging state is reset, but only a failed refresh shows the server
                // message; a failed load more stays silent.
                filter = filter.resetState()
                if (isRefresh) {
                    ToastUtil.show(resp.msg)
                }
            }
        }
    }

    private fun markApplied(buyId: String) {
        viewModelScope.launch {
            loading = true
            val resp = ApiConfig.retrofit().create(TouristsApi::class.java).applyRefund(buyId).awaitCommonResp()
            loading = false
            if (resp.code == 0) {
                val list = sellList.value
                // The first item with a matching buy_id is replaced in place by a copy whose
                // refund_status is "1", so its position stays the same. If no item matches, the
                // list is left unchanged but the toast still shows.
                val item = list.orEmpty().firstOrNull { it.buy_id == buyId }
                if (list != null && item != null) {
                    val i = list.indexOf(item)
                    val updatedList = list.toMutableList()
                    updatedList.removeAt(i)
                    updatedList.add(i, item.copy(refund_status = "1"))
                    sellList.value = updatedList
                }
                ToastUtil.show("已申请")
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    private fun requestVirtualMobile(context: Context, buyId: String) {
        // The virtual number is fetched only after requestPermission reports success; onError does
        // nothing.
        StringUtils2.requestPermission(context, object : ResultCallback {
            override fun onSuccess(result: String) {
                viewModelScope.launch {
                    loading = true
                    val resp = ApiConfig.retrofit().create(TouristsApi::class.java).getClueVirtualMobile(buyId).awaitCommonResp()
                    loading = false
                    if (resp.code == 0) {
                        val phone = resp.result?.connect_mobile
                        // A success code that returns no number is still reported as a failure.
                        if (phone.isNullOrEmpty()) {
                            ToastUtil.show("获取虚拟号失败")
                        } else {
                            StringUtils2.callPhone(context, phone)
                        }
                    } else {
                        ToastUtil.show(resp.msg)
                    }
                }
            }

            override fun onError(errorMessage: String) {
            }
        })
    }
}
