/*
 * Declares loadApplyResult, the single request PushApplyPresenter implements.
 */
package app.push

import mvp.BaseView

interface PushApplyContract : BaseView {
    fun loadApplyResult()
}
