/*
 * Reuses the push list view model for pre-alternate entries, swapping the list source and adding a
 * refresh driven by EventBus. Registering in init and unregistering in onCleared ties the
 * subscription to the view model's lifetime, and the base init has already started this class's
 * refreshList before registration.
 */
package app.renter.options

import androidx.lifecycle.viewModelScope
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import app.common.awaitCommonResp
import kotlinx.coroutines.launch
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.widget.startLoadMore as loadMoreIfNeeded
import app.widget.loadComplete as nextPage
import app.widget.startRefresh as refresh
import app.widget.resetPagingState as resetState
import app.widget.setPageToSecond as setSecondPage

class RunningOptionsVm : PushOptionsViewModel("1") {
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering before super.onCleared stops events from reaching a cleared view model.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Only events keyed refreshRunningOptionsList restart the list from page one, and other
        // CommonBean events are ignored.
        if (event.key == "refreshRunningOptionsList") {
            refreshList(false)
        }
    }

    /**
     * Follows the same paging flow as the base version, but calls getPreAlternateList with no
     * status filter, so the "1" passed to the constructor is not sent here.
     */
    override fun refreshList(isReload: Boolean) {
        refreshJob?.cancel()

        refreshJob = viewModelScope.launch {
            summaryState = if (!isReload) {
                summaryState.refresh()
            } else {
                summaryState.loadMoreIfNeeded()
            }

            val resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .getPreAlternateList(
                    mutableMapOf(
                        "P" to summaryState.page.toString(),
                        "S" to "20"
                    )
                )
                .awaitCommonResp()

            if (resp.code != 0) {
                summaryState = summaryState.resetState()
                if (!isReload) {
                    ToastUtil.show(resp.msg)
                }
            } else {
                accountBalance = resp.result?.account_balance
                if (!isReload) {
                    items.clear()
                }
                val list = resp.result?.list.orEmpty()
                items.addAll(list)

                summaryState = if (!isReload) {
                    summaryState.setSecondPage(list.size >= 20)
                } else {
                    summaryState.nextPage(list.size >= 20)
                }
            }
        }
    }

}
