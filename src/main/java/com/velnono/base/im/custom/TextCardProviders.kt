/*
 * Draws the app's custom IM messages as single text rows in a RongCloud conversation.
 * TextCardProvider creates a padded TextView for each row, fills it from the content's toString,
 * and uses the same text as the conversation-list summary. Each @ProviderTag subclass binds that
 * provider to one message class and centres it without a portrait. TripChangeMessageItemProvider
 * instead shows the title from its extra JSON.
 */
package com.velnono.base.im.custom

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import org.json.JSONObject

/** Shows a message body as one line of text in the conversation. */
abstract class TextCardProvider<K : io.rong.imlib.model.MessageContent> : IContainerItemProvider.MessageProvider<K>() {
    /**
     * 12 dp of padding turned into pixels: at density 2.0 this gives 24 px; toInt truncates, so at
     * 1.75 it gives 21.
     */
    override fun newView(context: Context, group: ViewGroup?): View =
        TextView(context).apply { val p = (12 * resources.displayMetrics.density).toInt(); setPadding(p, p, p, p) }

    override fun bindView(v: View, position: Int, content: K, message: UIMessage) {
        (v as TextView).text = content.toString()
    }

    /**
     * The summary uses the same toString as the row, so an empty title or content gives an empty
     * summary.
     */
    override fun getContentSummary(data: K): Spannable = SpannableString(data.toString())

    /**
     * Taps do nothing; these rows have no jump action.
     */
    override fun onItemClick(view: View, position: Int, content: K, message: UIMessage) {}
}

@ProviderTag(messageContent = OperatorNeedCheckMessage::class, centerInHorizontal = true, showPortrait = false)
class OperatorNeedCheckMessageItemProvider : TextCardProvider<OperatorNeedCheckMessage>()

@ProviderTag(messageContent = TripChangeMessage::class, centerInHorizontal = true, showPortrait = false)
class TripChangeMessageItemProvider : TextCardProvider<TripChangeMessage>() {
    override fun bindView(v: View, position: Int, content: TripChangeMessage, message: UIMessage) {
        // If extra is null, empty, not JSON or has no title, the title is "" (runCatching catches
        // the parse error and optString gives "" for a missing key), and the row falls back to
        // content. For example, {"title":"Trip moved"} shows Trip moved.
        val title = runCatching { JSONObject(content.extra ?: "").optString("title") }.getOrDefault("")
        (v as TextView).text = title.ifEmpty { content.toString() }
    }
}
