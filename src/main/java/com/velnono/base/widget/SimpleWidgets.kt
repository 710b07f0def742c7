package com.velnono.base.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velnono.base.R

/** Image view of the house cards (styled from layouts). */
open class SWImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)

/** One-line notice text that scrolls its content vertically as set from code. */
open class VerticalScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var items: List<String> = emptyList()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            if (items.isEmpty()) return
            text = items[index++ % items.size]
            postDelayed(this, 3000)
        }
    }
    /** Shows the lines one after another, each for 3 s, from the first. */
    fun setDataSource(list: List<String>) { items = list; index = 0; stopAutoScroll(); startAutoScroll() }
    fun startAutoScroll() { removeCallbacks(next); post(next) }
    fun stopAutoScroll() = removeCallbacks(next)
}

/** Text field of the search and form rows. */
open class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr)

/** WebView that builds on Android 5.x too (uses the application configuration's context there). */
open class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(fixContext(context), attrs, defStyleAttr) {
    private companion object {
        fun fixContext(context: Context): Context =
            if (android.os.Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}

/** Bottom sheet dialog with the app's sheet style (transparent frame). */
open class BottomSheetDialogFx(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogFx)
