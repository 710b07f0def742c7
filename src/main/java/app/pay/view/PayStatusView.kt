/*
 * Payment status screen callbacks: retry, cancel, and load data with an ad.
 */
package app.pay.view

import mvp.BaseView

interface PayStatusView : BaseView {
    fun onPayRetry()

    fun onPayCancel()
    fun loadDataAndShowAd()
}
