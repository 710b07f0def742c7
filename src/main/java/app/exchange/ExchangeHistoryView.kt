package app.exchange

import base.IPresenter as BaseView

interface ExchangeHistoryView : BaseView {

    /**
     * historyUrl is non-null, so callers must supply a value.
     */
    fun showHistoryItem(status: Int, historyUrl: String)
}
