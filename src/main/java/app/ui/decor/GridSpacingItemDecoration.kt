package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads the spacing evenly across the columns of a grid and adds it above every row but the first.
 */
class GridSpacingItemDecoration(@JvmField val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Throws ClassCastException unless the list uses a GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val column = layoutManager.spanCount
        // Example: spacing 30 and 3 columns give left|right of 30|10, 20|20 and 10|30, so every
        // gap and both outer edges are 30.
        val left = (position % column) * spacing / column
        outRect.left = spacing - left
        outRect.right = spacing * (position % column + 1) / column
        if (position >= column) {
            outRect.top = spacing
        }
    }
}
