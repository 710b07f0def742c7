/*
 * Shows a push look list and handles refresh requests.
 */
package app.tourists.view

import com.velnono.tourists.entity.PushLookListBean
import mvp.BaseView

interface PushLookView : BaseView {
    fun onPushRefresh()

    fun showPushLookList(list: PushLookListBean)
}
