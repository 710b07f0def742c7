/*
 * Adds margin above and below every item, on the left of the first item and on the right of the
 * last; margin is used as given, in pixels.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        if (position == 0) {
            outRect.left = margin
        }
        // A single item matches both checks and gets margin on all four sides.
        if (position == itemCount - 1) {
            outRect.right = margin
        }
        outRect.bottom = margin
        outRect.top = margin
    }

}
