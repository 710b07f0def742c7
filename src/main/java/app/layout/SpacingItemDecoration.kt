/*
 * Sets horizontal offsets for a row of items from two dp values, converted to pixels with the
 * RecyclerView's display density on every call.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val leftRightSpacing: Int, private val itemSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // The first item's left and the last item's right get leftRightSpacing. Inner sides get
        // half of itemSpacing, so neighbours meet at the full gap. If itemSpacing converts to 5
        // px, integer division gives 2 per side, a 4 px gap.
        val leftRight = DpConverter.dpToPx(leftRightSpacing, parent.context)
        val inbetween = DpConverter.dpToPx(itemSpacing, parent.context)
        if (position == 0) {
            outRect.left = leftRight
            outRect.right = inbetween / 2
        } else if (position == count - 1) {
            outRect.left = inbetween / 2
            outRect.right = leftRight
        } else {
            outRect.right = inbetween / 2
            outRect.left = inbetween / 2
        }
    }
}
