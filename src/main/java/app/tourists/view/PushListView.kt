/*
 * Shows a push list, or an error message that is never null.
 */
package app.tourists.view

import com.velnono.tourists.entity.PushListBean
import mvp.BaseView

interface PushListView : BaseView {
    fun showPushList(pushList: PushListBean)

    fun showPushError(message: String)
}
