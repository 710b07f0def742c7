package dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/** A plain dialog around a caller-inflated content view: PromptDialog(ctx).builder(view).show(). */
class PromptDialog(private val context: Context) {
    fun builder(content: View): Dialog = Dialog(context).apply { setContentView(content) }
}
