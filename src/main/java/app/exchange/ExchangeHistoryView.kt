/*
 * Presenter-side contract for showing one history entry from a status and URL.
 */
package app.exchange

import base.IPresenter

interface ExchangeHistoryView : IPresenter {

    fun showHistoryItem(status: Int, historyUrl: String)
}
