/*
 * Presenter contract for loading the task list and submitting a withdrawal amount.
 */
package app.presenter

import base.IPresenter

interface WithdrawView : IPresenter {
    fun loadTaskCenter()
    fun withdraw(withdrawalAmount: String, showLoading: Boolean)
}
