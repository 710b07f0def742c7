/*
 * Contract for showing a withdrawal outcome as a message and a success flag.
 */
package app.presenter

import base.IPresenter

interface WithdrawResultView :IPresenter {
    fun showWithdrawResult(message: String, success: Boolean)
}
