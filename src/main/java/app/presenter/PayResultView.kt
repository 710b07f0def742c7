/*
 * Contract for showing a payment result as a nullable title and message.
 */
package app.presenter

import base.IPresenter

interface PayResultView :IPresenter{
    fun showPayResult(title: String?, message: String?)
}
