/*
 * Clue actions: status and owner results name a row by its position, while delete and transfer
 * results arrive as strings.
 */
package app.tourists.view

import com.velnono.tourists.entity.ClueListEntity
import mvp.BaseView

interface ClueActionView:BaseView {
    fun showClueStatus(position: Int,status:String?)
    fun showClueDelete(list:String)
    fun showClueOwner(position: Int, data: ClueListEntity)
    fun showClueMessage(str:String)
    fun showClueTransfer(listValue:String,str:String)
}
