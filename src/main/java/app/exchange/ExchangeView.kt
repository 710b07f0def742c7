package app.exchange

import mvp.BaseView

interface ExchangeView : BaseView {

    fun finishRefresh()

    fun hideProgress()

    fun showPageData(page: Int, it: MutableMap<String, Any>)

    /**
     * isEmpty lets the view pick its empty state without inspecting the map.
     */
    fun showExchangeList(page: Int,it:MutableMap<String,Any>,isEmpty:Boolean)

    fun showEmptyView()

    fun showMessage(message: String)

    fun showRetry()

    /**
     * label is nullable, so implementations must handle it being absent.
     */
    fun showError(message: String, label: String?)

    fun dismissDialog()

    fun showNotice(message: String)

    fun showNoData()

    fun showLoading()

    fun showExchangeResult(data: String)

    fun showExchangeDetail(it: MutableMap<String, Any>)

    fun showTip(message: String)

    fun hideRefresh()
}
