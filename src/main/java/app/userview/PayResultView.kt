/*
 * View callbacks that show a toast message and mark a refresh done.
 */
package app.userview

import mvp.BaseView

interface PayResultView : BaseView {
    fun showToast(message: String?)
    fun onRefreshDone()
}
