/*
 * Presenter contract for one page of wallet records by month and type.
 */
package app.presenter

import base.IPresenter

interface WalletRecordView : IPresenter {
    fun loadWalletRecords(page: Int, type: Int, time: String, showLoading: Boolean)
}
