/*
 * Tourist contact list contract: clue lists arrive tagged with the tourist id they belong to,
 * alongside tips, messages, errors and mobile connect results. Both reload methods do nothing
 * unless overridden.
 */
package app.tourists.view

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.ContactTouristsEntity
import mvp.BaseView

interface ContactTouristsView : BaseView {
    fun showTouristsClues(clueList: List<ContactTouristsEntity.ClueEntity>?, touristsId: Int)
    fun showTouristsTip(tip: String?)
    fun showTouristsMessage(msg: String)
    fun showTouristsConnect(result: ConnectMobileEntity)
    fun showTouristsError(msg: String)
    fun showTouristsStatus(msg: String, touristsId: Int)
    /** Reloads the list from page 1. */
    fun reloadData() {}
    fun reloadFirstPage() {}
}
