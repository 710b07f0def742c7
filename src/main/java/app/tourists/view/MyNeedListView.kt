/*
 * Shows a need list for a given type and handles refresh requests.
 */
package app.tourists.view

import com.velnono.tourists.entity.MyNeedListInfo
import mvp.BaseView

interface MyNeedListView : BaseView {
    fun showNeedList(type: Int, info: MyNeedListInfo)
    fun onNeedRefresh()
}
