/*
 * Contact and received-clue screen contract: its show methods carry clue lists, messages, errors,
 * tips, and a tourist's status keyed by id. The three refresh methods do nothing by default, so an
 * implementer overrides only the one its list actually uses.
 */
package app.tourists.view

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ReceiveClueBean
import mvp.BaseView

interface ContactReceiveView : BaseView {
    fun showContactClues(clueList: List<ContactTouristsEntity.ClueEntity>?)
    fun showContactMessage(msg: String)
    fun showConnectMobile(result: ConnectMobileEntity)
    fun showContactError(msg: String)
    fun showContactTip(msg: String?)
    fun showContactStatus(msg: String, touristsId: Int)
    fun showContactNotice(msg: String?)

    fun showReceiveClues(clueList: List<ReceiveClueBean.ReceiveClue>)
    /** Reloads page 1 (each list names it its own way). */
    fun refreshFirstPage() {}
    fun refreshList() {}
    fun refreshData() {}
}
