/*
 * Copies text to the clipboard through StringUtils2.
 */
package app.common

import android.content.Context

object ClipboardUtils {
    @JvmStatic fun copyText(context: Context?, text: String?) = StringUtils2.copyToClipboard(context, text)
}
