/*
 * View callbacks that show a fetched call list and signal a finished action.
 */
package app.clues

import com.velnono.tourists.entity.FreeDdCallListEntity
import mvp.BaseView

interface CallListView : BaseView {
    fun showCallList(data: FreeDdCallListEntity)
    fun onActionCompleted()
}
