package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

// Widgets that only the view-accessor files name (typed lookups); plain styling comes from layouts.

/** Root of screens that opt out of the swipe-back gesture. */
open class NoSwipeBackLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** Photo pager of the house screens. */
open class HamsikViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)

/** Gallery pager of the home screen. */
open class GalleryViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)

/** Row that holds the commute company entry. */
open class CommuteCompanyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** Text of the slide-to-act rows. */
open class SlideTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/** Text that shows the count-down of a sent verification code. */
open class VerifyCodeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/** Horizontal progress bar of the download dialog. */
open class BltProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)

/** Image that keeps a checked state (drawable states follow it). */
open class CheckedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), Checkable {
    private var checked = false
    override fun isChecked() = checked
    override fun toggle() = setChecked(!checked)
    override fun setChecked(value: Boolean) {
        if (checked != value) { checked = value; refreshDrawableState() }
    }
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}

private fun fullHeight() = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)

/** Grid inside a scrolling parent: measures all its rows instead of scrolling. */
open class NoScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, fullHeight())
}

/** List inside a scrolling parent: measures all its rows instead of scrolling. */
open class NoScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, fullHeight())
}
