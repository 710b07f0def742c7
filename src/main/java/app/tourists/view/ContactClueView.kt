/*
 * Contact clue screen contract: shows a clue list that may be null, notices, plain messages, and
 * the result of a mobile connect request.
 */
package app.tourists.view

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.ContactTouristsEntity
import mvp.BaseView

interface ContactClueView : BaseView {
    fun showContactClueList(clueList: MutableList<ContactTouristsEntity.ClueEntity>?)
    fun showContactClueNotice(msg: String?)
    fun showContactClueConnect(result: ConnectMobileEntity)
    fun showContactClueMessage(msg: String)
}
