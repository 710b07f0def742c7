/*
 * Shows a push detail bean delivered by its presenter.
 */
package app.tourists.view

import com.velnono.tourists.entity.PushDetailBean
import mvp.BaseView

interface PushDetailView : BaseView {
    fun showPushDetail(pushDetail: PushDetailBean)
}
