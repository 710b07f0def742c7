/*
 * Lays out a white column of text rows for a bottom sheet: an optional grey title, one row per
 * choice, then a cancel row. Every row comes from the local row helper, which adds each view to
 * the root in call order, so call order is screen order. The setters and their alias names only
 * store values that createView reads, so they must be called before the dialog is shown.
 */
package com.elvalio.baseui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.baseui.dialog.base.BltBaseDialog

/** A list of choices with a cancel row; a tap reports the choice's index to the listener. */
open class BltBottomChoiceDialog : BltBaseDialog() {
    fun interface OnChoiceClickListener { fun onChoice(dialog: BltBaseDialog, index: Int) }

    private var items: List<CharSequence?> = emptyList()
    private var choiceTitle: CharSequence? = null
    private var listener: OnChoiceClickListener? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val pad = (14 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        // Adds a centred row and returns it. A null click leaves the row untappable, as the title
        // row is.
        fun row(text: CharSequence?, color: Int, click: (() -> Unit)?) = TextView(ctx).apply {
            this.text = text; textSize = 16f; gravity = Gravity.CENTER; setTextColor(color)
            setPadding(pad, pad, pad, pad)
            click?.let { c -> setOnClickListener { c() } }
            root.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (!choiceTitle.isNullOrEmpty()) row(choiceTitle, Color.GRAY, null)
        // Each choice passes its list index, so for items [A, B] a tap on B reports 1. The
        // listener decides whether to dismiss.
        items.forEachIndexed { i, item -> row(item, Color.parseColor("#333333")) { listener?.onChoice(this, i) } }
        row("取消", Color.parseColor("#999999")) { dismissDialog() }
        return root
    }

    /**
     * Pins the window to the bottom of the screen at full width once the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setItems(list: List<CharSequence?>?) = apply { items = list.orEmpty() }
    fun setChoiceItems(list: List<CharSequence?>?) = setItems(list)
    fun setChoices(list: List<CharSequence?>?) = setItems(list)
    fun setChoiceTitle(title: CharSequence?) = apply { choiceTitle = title }
    fun setTitle(title: CharSequence?) = setChoiceTitle(title)
    fun setOnItemClickListener(l: OnChoiceClickListener?) = apply { listener = l }
    fun setOnChoiceClickListener(l: OnChoiceClickListener?) = setOnItemClickListener(l)
    fun setOnChoiceListener(l: OnChoiceClickListener?) = setOnItemClickListener(l)
}
