/*
 * Inflates a fixed content layout into the frame, finds its back, title, menu-icon and menu-text
 * views, then applies the BltToolbar styleable attributes to them. A back tap walks the context
 * chain up to the hosting Activity and presses its back. Taps on the menu icon and the menu text
 * both go to one listener with position 0. The menu icon and menu text exclude each other: setting
 * one hides the other, so the later call wins, and hideMenu hides both.
 */
package com.velnono.base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.R

/**
 * Title bar: back arrow at the start (presses the Activity's back), centred
 * title, and an optional menu icon or text at the end reported to the menu listener as position 0.
 */
open class BltToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun interface OnMenuClickListener { fun onMenuClick(view: View, position: Int) }

    val backView: ImageView
    val titleView: TextView
    val menuIconView: ImageView
    val menuTextView: TextView
    private var menuListener: OnMenuClickListener? = null

    init {
        // The inflate must come first, because the lookups below and every setter depend on the
        // inflated views.
        LayoutInflater.from(context).inflate(R.layout.blt_toolbar_content, this, true)
        backView = findViewById(R.id.blt_toolbar_back)
        titleView = findViewById(R.id.blt_toolbar_title)
        menuIconView = findViewById(R.id.blt_toolbar_menu_icon)
        menuTextView = findViewById(R.id.blt_toolbar_menu_text)
        // Defaults apply only when the layout or style gave none: a white background, and a
        // minimum height of 44dp, which is 132 px at density 3.
        if (background == null) setBackgroundColor(Color.WHITE)
        if (minimumHeight == 0) minimumHeight = (44 * resources.displayMetrics.density).toInt()
        val a = context.obtainStyledAttributes(attrs, R.styleable.BltToolbar)
        titleView.text = a.getString(R.styleable.BltToolbar_blt_title)
        if (a.hasValue(R.styleable.BltToolbar_blt_title_color)) titleView.setTextColor(a.getColor(R.styleable.BltToolbar_blt_title_color, 0))
        if (a.hasValue(R.styleable.BltToolbar_blt_back_icon)) backView.setImageDrawable(a.getDrawable(R.styleable.BltToolbar_blt_back_icon))
        // The back arrow stays visible unless blt_show_back is explicitly false.
        if (!a.getBoolean(R.styleable.BltToolbar_blt_show_back, true)) backView.visibility = View.GONE
        // When both a menu icon and menu text are declared, the text is applied second, so the
        // text shows and the icon is hidden.
        if (a.hasValue(R.styleable.BltToolbar_blt_menu_icon)) setMenuIcon(a.getResourceId(R.styleable.BltToolbar_blt_menu_icon, 0))
        a.getString(R.styleable.BltToolbar_blt_menu_text)?.let { setMenuText(it) }
        // Recycling must follow the last attribute read, since the array can't be used afterwards.
        a.recycle()
        // If no Activity is found in the context chain, a back tap does nothing.
        backView.setOnClickListener { findActivity()?.onBackPressed() }
        // The listener is read at tap time, so it may be set after construction, and taps are
        // ignored while it is null.
        menuIconView.setOnClickListener { v -> menuListener?.onMenuClick(v, 0) }
        menuTextView.setOnClickListener { v -> menuListener?.onMenuClick(v, 0) }
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // Unwraps nested ContextWrappers and returns the first Activity met, or null once the
        // chain reaches a context that is not a wrapper.
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    fun setCustomTitle(title: CharSequence?) { titleView.text = title }
    fun setTitleTextColor(color: Int) = titleView.setTextColor(color)
    fun setBackIcon(resId: Int) = backView.setImageResource(resId)
    fun setMenuIcon(resId: Int) {
        menuIconView.setImageResource(resId)
        menuIconView.visibility = View.VISIBLE
        menuTextView.visibility = View.GONE
    }
    fun setMenuText(text: CharSequence?) {
        menuTextView.text = text
        menuTextView.visibility = View.VISIBLE
        menuIconView.visibility = View.GONE
    }
    fun hideMenu() { menuIconView.visibility = GONE; menuTextView.visibility = GONE }
    fun setMenuClickListener(listener: OnMenuClickListener?) { menuListener = listener }
}
