/*
 * Builds a title, a message and a row of buttons in a white column, and keeps the views in step
 * with the stored settings. Each setter and property changes a field and calls render, which
 * writes every field to whichever views exist. Before createView the views are null, so the values
 * wait for createView's own render call. Button taps reach the base dialog's listener as 0 or 1
 * and do not dismiss by themselves; the listener helpers below choose that. Most set methods are
 * alias names that forward to one real setter and return this for chaining.
 */
package com.elvalio.baseui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.baseui.dialog.base.BltBaseDialog

/**
 * Title, message and one or two buttons. Button 0 is confirm (right), 1 is cancel (left); with
 * one button only confirm shows. Setters may be called before or after the dialog is shown.
 */
open class BltMessageDialog : BltBaseDialog() {
    /** Callers also set these as properties (`title = ...`, `content = ...`, `type = 1`). */
    var title: CharSequence? = null
        /**
         * JvmName renames this setter on the JVM so it does not clash with the setTitle method
         * below, which has the same signature.
         */
        @JvmName("assignTitle") set(v) { field = v; render() }
    private var message: CharSequence? = null
    var content: CharSequence?
        get() = message
        @JvmName("assignContent") set(v) { message = v; render() }
    var confirmText: CharSequence = "确定"
        @JvmName("assignConfirmText") set(v) { field = v; render() }
    /**
     * Reads and writes the button count, so type = 1 hides the cancel button.
     */
    var type: Int
        get() = buttonCount
        @JvmName("assignType") set(v) { buttonCount = v; render() }
    private var cancelText: CharSequence = "取消"
    private var buttonCount = 2
    private var titleColor = Color.parseColor("#333333")
    private var titleSizeSp = 17f
    private var messageColor = Color.parseColor("#666666")
    private var messageGravity = Gravity.CENTER
    private var confirmColor = Color.parseColor("#EE3943")
    private var cancelColor = Color.parseColor("#999999")

    /**
     * These stay null until createView runs. Subclasses use them to reach or hide the built views.
     */
    var titleView: TextView? = null; private set
    var messageView: TextView? = null; private set
    var confirmButton: TextView? = null; private set
    var cancelButton: TextView? = null; private set

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val dp = ctx.resources.displayMetrics.density
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            minimumWidth = (280 * dp).toInt()
        }
        fun text(size: Float) = TextView(ctx).apply {
            textSize = size
            gravity = Gravity.CENTER
            setPadding((20 * dp).toInt(), (14 * dp).toInt(), (20 * dp).toInt(), (14 * dp).toInt())
        }
        // Title, message and button row are added in that order, at root indexes 0, 1 and 2.
        // BltInputDialog inserts its field at index 2, between the message and the buttons.
        titleView = text(titleSizeSp).apply { setTypeface(typeface, Typeface.BOLD) }.also { root.addView(it) }
        messageView = text(15f).also { root.addView(it) }
        val buttons = LinearLayout(ctx).also { root.addView(it) }
        cancelButton = text(16f).apply { setOnClickListener { performButtonClick(1) } }
        confirmButton = text(16f).apply { setOnClickListener { performButtonClick(0) } }
        // Cancel is added first, so it sits on the left. Both buttons have width 0 and weight 1
        // (-2 is WRAP_CONTENT height), so they split the row evenly. When cancel is GONE, confirm
        // takes the whole width.
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, -2, 1f))
        buttons.addView(confirmButton, LinearLayout.LayoutParams(0, -2, 1f))
        render()
        return root
    }

    /**
     * Every view is reached null-safely, so this can run before the views exist. A null or empty
     * title or message is hidden rather than shown blank.
     */
    private fun render() {
        titleView?.apply {
            text = title; visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(titleColor); textSize = titleSizeSp
        }
        messageView?.apply {
            text = message; visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(messageColor); gravity = messageGravity
        }
        confirmButton?.apply { text = confirmText; setTextColor(confirmColor) }
        cancelButton?.apply {
            text = cancelText; setTextColor(cancelColor)
            // Any count below 2, including 0, leaves only confirm.
            visibility = if (buttonCount < 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs the change, redraws and returns this typed as BltMessageDialog, which is the type
     * subclasses get back from these setters.
     */
    private fun update(block: () -> Unit): BltMessageDialog { block(); render(); return this }

    /**
     * Assigning title goes through the property setter, which renders once, and update renders
     * again; the result is the same.
     */
    fun setTitle(text: CharSequence?) = update { title = text }
    /** Runs [listener] on confirm; cancel just closes the dialog. */
    fun setConfirmListener(listener: (BltBaseDialog, Int) -> Unit) =
        setOnButtonClickListener { d, which -> if (which == 0) listener(d, which) else d.dismissDialog() }
    /** Runs [listener] for either button (which = 0 confirm, 1 cancel); the listener dismisses. */
    fun setOnConfirmListener(listener: (BltBaseDialog, Int) -> Unit) = setOnButtonClickListener { d, which -> listener(d, which) }
    fun setTitleText(text: CharSequence?) = setTitle(text)
    fun setDialogTitle(text: CharSequence?) = setTitle(text)
    fun setTitleColor(color: Int) = update { titleColor = color }
    /** 0 = normal title size, anything else a larger one. */
    fun setTitleSize(size: Int) = update { titleSizeSp = if (size == 0) 17f else 19f }

    fun setMessage(text: CharSequence?) = update { message = text }
    fun setMessageText(text: CharSequence?) = setMessage(text)
    fun setContent(text: CharSequence?) = setMessage(text)
    fun setContentText(text: CharSequence?) = setMessage(text)
    fun setContentColor(color: Int) = update { messageColor = color }
    /** 0 = start, 1 = center, 2 = end (also for setMessageAlignment). */
    fun setContentGravity(mode: Int) = update {
        // Unknown modes fall back to centre, so mode 5 gives Gravity.CENTER.
        messageGravity = when (mode) { 0 -> Gravity.START; 2 -> Gravity.END; else -> Gravity.CENTER }
    }
    fun setMessageAlignment(mode: Int) = setContentGravity(mode)

    /**
     * A null text becomes an empty label, not the default text.
     */
    fun setConfirmText(text: CharSequence?) = update { confirmText = text ?: "" }
    fun setPositiveText(text: CharSequence?) = setConfirmText(text)
    fun setPositiveButtonText(text: CharSequence?) = setConfirmText(text)
    fun setRightButtonText(text: CharSequence?) = setConfirmText(text)
    /**
     * Sets one-button mode together with the text, so the cancel button is hidden on the next
     * render.
     */
    fun setSingleButtonText(text: CharSequence?) = update { buttonCount = 1; confirmText = text ?: "" }
    fun setConfirmTextColor(color: Int) = update { confirmColor = color }
    fun setConfirmColor(color: Int) = setConfirmTextColor(color)
    fun setPositiveTextColor(color: Int) = setConfirmTextColor(color)
    fun setRightButtonColor(color: Int) = setConfirmTextColor(color)
    fun setButtonColor(color: Int) = setConfirmTextColor(color)

    fun setCancelText(text: CharSequence?) = update { cancelText = text ?: "" }
    fun setNegativeText(text: CharSequence?) = setCancelText(text)
    fun setNegativeButtonText(text: CharSequence?) = setCancelText(text)
    fun setLeftButtonText(text: CharSequence?) = setCancelText(text)
    fun setCancelTextColor(color: Int) = update { cancelColor = color }

    /** 1 = confirm only, 2 = cancel and confirm. */
    fun setButtonCount(count: Int) = update { buttonCount = count }
    fun setButtonMode(count: Int) = setButtonCount(count)
    fun setButtonStyle(count: Int) = setButtonCount(count)
    fun setButtonType(count: Int) = setButtonCount(count)
    fun setType(count: Int) = setButtonCount(count)
    fun setStyle(count: Int) = setButtonCount(count)
    fun setDialogType(count: Int) = setButtonCount(count)
    fun setDialogStyle(count: Int) = setButtonCount(count)
    fun setMode(count: Int) = setButtonCount(count)

    /** Listener for the confirm button (0) only. */
    fun setOnConfirmClickListener(l: (BltBaseDialog, Int) -> Unit) =
        setOnButtonClickListener { d, which -> if (which == 0) l(d, which) else d.dismissDialog() }
}
