/*
 * Wraps an Android Dialog and builds its content step by step; most setters return the same
 * instance so calls chain. withDefaults builds the message-and-buttons layout and keeps references
 * to the message and positive views. setMessage and setPositiveText write through those
 * references, so they do nothing when called before withDefaults. The click handlers read the
 * action fields at click time, so actions set after withDefaults still apply.
 */
package util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A dialog built in steps: either a caller's own content ([setView]) or, after [withDefaults], a message with a
 * cancel button (left) and a positive button (right). Without actions both buttons just close it.
 */
class CommonDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) {
    private val dialog = Dialog(context, themeResId)
    private var messageView: TextView? = null
    private var positiveView: TextView? = null
    private var positiveAction: Runnable? = null
    private var negativeAction: Runnable? = null

    /**
     * This replaces the whole content. If called after withDefaults, it detaches the default
     * layout, and the stored message and positive views no longer appear.
     */
    fun setView(view: View): CommonDialog = apply { dialog.setContentView(view) }

    fun setCancelable(cancelable: Boolean): CommonDialog = apply { dialog.setCancelable(cancelable) }

    fun setCanceledOnTouchOutside(cancel: Boolean): CommonDialog = apply { dialog.setCanceledOnTouchOutside(cancel) }

    /** The standard message dialog: message, 取消 and 确定. */
    fun withDefaults(): CommonDialog = apply {
        val ctx = dialog.context
        // Density converts dp to pixels: at density 3, the 280 dp minimum width is 840 px and the
        // 20 dp side padding is 60 px.
        val dp = ctx.resources.displayMetrics.density
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            minimumWidth = (280 * dp).toInt()
        }
        fun text(value: String, color: Int) = TextView(ctx).apply {
            text = value
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(color)
            setPadding((20 * dp).toInt(), (16 * dp).toInt(), (20 * dp).toInt(), (16 * dp).toInt())
        }
        messageView = text("", Color.parseColor("#333333")).also { root.addView(it) }
        val buttons = LinearLayout(ctx).also { root.addView(it) }
        val weight = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        buttons.addView(text("取消", Color.parseColor("#999999")).apply {
            // With no negative action set, a click dismisses the dialog. With an action set, only
            // the action runs, so the action must dismiss the dialog itself if it should close.
            setOnClickListener { negativeAction?.run() ?: dismiss() }
        }, weight)
        positiveView = text("确定", Color.parseColor("#FF3E33")).apply {
            setOnClickListener { positiveAction?.run() ?: dismiss() }
        }
        buttons.addView(positiveView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        dialog.setContentView(root)
    }

    fun setMessage(message: CharSequence?): CommonDialog = apply { messageView?.text = message }

    fun setPositiveText(text: CharSequence?): CommonDialog = apply { positiveView?.text = text }

    /**
     * Unlike most setters here, this returns nothing and cannot be chained.
     */
    fun setPositiveAction(action: Runnable?) { positiveAction = action }

    fun setNegativeAction(action: Runnable?) { negativeAction = action }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
