/*
 * Receives the result of a push apply request for display.
 */
package app.tourists.view

import com.velnono.tourists.entity.PushApplyResultBean
import mvp.BaseView

interface PushApplyView : BaseView {
    fun showPushApplyResult(resultBean: PushApplyResultBean)
}
