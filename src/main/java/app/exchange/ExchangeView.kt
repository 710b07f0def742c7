/*
 * View contract for exchange screens that joins BaseView and IPresenter: refresh and progress
 * control, paged list data with an empty flag, sharing, errors and notices, and exchange results
 * and detail maps.
 */
package app.exchange

import base.IPresenter
import mvp.BaseView

interface ExchangeView : BaseView, IPresenter {

    fun finishRefresh()

    fun hideProgress()

    fun showPageData(page: Int, it: MutableMap<String, Any>)

    fun showExchangeList(page: Int,it:MutableMap<String,Any>,isEmpty:Boolean)

    fun showEmptyView()

    fun showShare(houseId: String)

    fun showRetry()

    fun showError(message: String, label: String?)

    fun dismissDialog()

    fun showNotice(message: String)

    fun showHomePopup()

    fun getNewChatMessage()

    fun getUserInfo()

    fun showLoading()

    fun showExchangeResult(data: String)

    fun showExchangeDetail(it: Map<String, Any>)

    fun showTip(message: String)

    fun hideRefresh()
}
