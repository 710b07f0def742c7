package app.push

import app.base.BaseView

/**
 * Contract for one parameterless call that fetches the apply result.
 */
interface PushApplyContract : BaseView {
    fun loadApplyResult()
}
