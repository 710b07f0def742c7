/*
 * Clue detail contract: shows a clue at a list position with its last call text, plus query
 * parameters, results and an urge-push count.
 */
package app.tourists.view

import com.velnono.tourists.entity.ClueListEntity
import mvp.BaseView

interface ClueDetailView :BaseView {
    fun showClueDetail(position: Int,info: ClueListEntity,lastCall :String)
    fun showClueQuery(params: HashMap<String, String>)
    fun showClueResult(codeStatus:Int,status:String?,str:String)
    fun showClueCount(needUrgePush:Int)
}
