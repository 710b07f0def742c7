/*
 * Tourist detail screen contract: shows details that may be null, a mobile connect result, plain
 * messages, and errors that may be null.
 */
package app.tourists.view

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.TouristsDetailEntity
import mvp.BaseView

interface TouristsDetailView : BaseView {
    fun showDetailInfo(result: TouristsDetailEntity?)
    fun showDetailConnect(result: ConnectMobileEntity)
    fun showDetailMessage(msg: String)
    fun showDetailError(msg: String?)
}
