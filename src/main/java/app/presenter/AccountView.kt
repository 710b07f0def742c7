/*
 * Account screen contract: show errors or messages, hide the dialog, bind an account, and submit
 * it with an SMS code.
 */
package app.presenter

import base.IPresenter

interface AccountView:IPresenter {
    fun showAccountError(message: String)
    fun showAccountMessage(message: String)
    fun hideAccountDialog()
    fun bindAccount(accountType: String, accountNo: String)
    fun submitAccount(realName: String?, accountNo: String, smsCode: String)
}
