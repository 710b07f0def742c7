/*
 * Shows a clue's chat record, or an error message that may be null.
 */
package app.tourists.view

import com.velnono.tourists.entity.ClueChatRecordEntity
import mvp.BaseView

interface ClueChatView : BaseView {
    fun showChatError(msg: String?)
    fun showChatRecord(result: ClueChatRecordEntity)
}
