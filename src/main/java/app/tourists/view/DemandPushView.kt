/*
 * Demand push screen contract: shows the detail, errors and tips, and is told of submit and close.
 */
package app.tourists.view

import com.velnono.tourists.entity.DemandPushDetailBean
import mvp.BaseView

interface DemandPushView : BaseView {
    fun showDemandDetail(demandPush: DemandPushDetailBean)
    fun showDemandError(message: String)
    fun showDemandTip(message: String?)
    fun onDemandSubmitted()
    fun onDemandClosed()
}
