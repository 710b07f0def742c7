/*
 * Splits spacing across grid columns, with column = position % spanCount, so every gap between
 * items comes out equal; includeEdge also pads outer edges and the first row.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        var column = position % spanCount // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1, 2 get left/right 30/10, 20/20, 10/30,
            // so each inner gap is 10+20=30, matching the edges.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Without edges the same split gives 0/20, 10/10, 20/0, and only rows after the first
            // get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
