/*
 * Keeps a tip list and an index; a single Runnable shows the current tip and reposts itself every
 * 3 s while there is more than one tip. setTipList restarts from the first tip, and attach and
 * detach resume or stop the reposting.
 */
package com.velnono.tourists.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One-line notice that shows its tips one after another, switching every 3 s while attached. */
class ScrollNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var tips: List<String> = emptyList()
    private var index = 0
    /**
     * Shows tips[index % size], so the index wraps: with 3 tips, index 4 shows tips[1]. A single
     * tip is shown once and not reposted.
     */
    private val next = object : Runnable {
        override fun run() {
            if (tips.isEmpty()) return
            text = tips[index % tips.size]
            index++
            if (tips.size > 1) postDelayed(this, 3000)
        }
    }

    init { maxLines = 1 }

    fun setDefaultTextColor(color: Int) = setTextColor(color)

    fun setDefaultTextSize(sp: Float) { textSize = sp }

    fun setTipList(list: List<String>) {
        // Drops any pending run so that two loops never post side by side.
        removeCallbacks(next)
        tips = list
        index = 0
        next.run()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(next)
        // The index is kept, so after reattaching the cycle goes on from the next tip instead of
        // starting over.
        if (tips.size > 1) postDelayed(next, 3000)
    }

    override fun onDetachedFromWindow() {
        // Stops the loop so nothing runs after the view leaves the window.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
