/*
 * Adds per-item spacing in a RecyclerView. Any parameter left at -1 is unset and leaves that side
 * unchanged. Items are limited to a window that skips firstPositionOffset leading and
 * lastPositionOffset trailing items, and only the window's edge items get the extra amounts.
 */
package titlebar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val firstPositionOffset: Int = 0,
    private val lastPositionOffset: Int = 0,
    private val left: Int = -1,
    private val right: Int = -1,
    private val top: Int = -1,
    private val bottom: Int = -1,
    private val firstExtraLeft: Int = -1,
    private val firstExtraTop: Int = -1,
    private val firstExtraRight: Int = -1,
    private val firstExtraBottom: Int = -1,
    private val lastExtraLeft: Int = -1,
    private val lastExtraTop: Int = -1,
    private val lastExtraRight: Int = -1,
    private val lastExtraBottom: Int = -1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // This also skips detached views, whose position is NO_POSITION (-1). For example, with
        // firstPositionOffset 1, position 0 gets no offsets.
        if (position - firstPositionOffset < 0)
            return
        // With lastPositionOffset 1 and itemCount 10, position 9 is skipped and position 8 becomes
        // the last item of the window.
        if (position + lastPositionOffset >= adapter.itemCount)
            return
        // Base values replace the existing offset, while the extras below are added on top of it.
        // An unset base therefore leaves the super value (0) in place for the extras to add to.
        if (left > -1)
            outRect.left = left
        if (top > -1)
            outRect.top = top
        if (right > -1)
            outRect.right = right
        if (bottom > -1)
            outRect.bottom = bottom
        // The first item of the window gets the first-extras. If the window holds a single item,
        // that item gets both the first and the last extras.
        if (position - firstPositionOffset == 0) {
            if (firstExtraLeft > -1)
                outRect.left += firstExtraLeft
            if (firstExtraTop > -1)
                outRect.top += firstExtraTop
            if (firstExtraRight > -1)
                outRect.right += firstExtraRight
            if (firstExtraBottom > -1)
                outRect.bottom += firstExtraBottom
        }
        if (position + lastPositionOffset == adapter.itemCount - 1) {
            if (lastExtraLeft > -1)
                outRect.left += lastExtraLeft
            if (lastExtraTop > -1)
                outRect.top += lastExtraTop
            if (lastExtraRight > -1)
                outRect.right += lastExtraRight
            if (lastExtraBottom > -1)
                outRect.bottom += lastExtraBottom
        }
    }
}
