/*
 * View callback that receives a loaded evaluation list entity to display.
 */
package app.userview

import com.velnono.user.entity.EvalListEntity
import mvp.BaseView

interface EvalListView : BaseView {
    fun showEvalList(data: EvalListEntity)

}
