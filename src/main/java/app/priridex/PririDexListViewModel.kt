/*
 * Loads pages of account flow items of type 1 into Compose state, read through getUiState and
 * getItems, either replacing them on refresh or appending them on load-more.
 */
package app.priridex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiConfig
import app.common.awaitCommonResp
import app.widget.LoadStatus
import app.widget.startLoadMore as loadMoreIfNeeded
import app.widget.loadComplete as nextPage
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ChargeAccountFlowResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.TouristsApi

open class PririDexListViewModel : ViewModel() {
    private var loadJob: Job? = null

    private val uiState = mutableStateOf(LoadStatus())
    private val items = mutableStateListOf<ChargeAccountFlowResp.Item>()

    /**
     * The first page is requested as soon as the ViewModel is constructed.
     */
    init {
        loadItems(loadMore = false)
    }

    fun getUiState(): LoadStatus {
        return uiState.value
    }

    fun getItems() = items

    fun loadItems(loadMore: Boolean) {
        // Cancelling the earlier job keeps an older, slower load from running on alongside the new
        // one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (!loadMore) {
                setUiState(getUiState().refresh())
            } else {
                setUiState(getUiState().loadMoreIfNeeded())
            }
            val resp: CommonResp<ChargeAccountFlowResp> = ApiConfig.getRetrofit().create(TouristsApi::class.java).getChargeAccountFlow(1, getUiState().page).awaitCommonResp()
            if (resp.code == 0) {
                // Clearing waits until a refresh succeeds, so a failed refresh keeps the items
                // already loaded.
                if (!loadMore) items.clear()
                val flowList: List<ChargeAccountFlowResp.Item> = resp.result?.list ?: emptyList()
                items.addAll(flowList)
                val hasMore = flowList.size >= 20
                // A successful refresh goes through setSecondPage and a load-more through
                // nextPage; both get hasMore, which is true for 20 or more items.
                setUiState(if (loadMore) getUiState().nextPage(hasMore) else getUiState().setSecondPage(hasMore))
            } else {
                setUiState(getUiState().resetState())
                // A failed load-more is silent apart from the state reset.
                if (!loadMore) {
                    ToastUtil.show(resp.msg)
                }
            }
        }
    }

    private fun setUiState(state: LoadStatus) {
        this.uiState.value = state
    }
}
