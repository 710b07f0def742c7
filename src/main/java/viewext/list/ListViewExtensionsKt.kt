/*
 * Typed finders for list item views by resource ID; each is inline and returns null when the ID is
 * missing.
 */
package viewext.list

import android.view.View
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

inline fun View.findRvItems(): NoScrollRecyclerView? {
    return this.findViewById(R.id.rvItems)
}

/**
 * Looks up text1, so the layout must place a MediumBoldTextView under that ID.
 */
inline fun View.findMediumBoldText(): MediumBoldTextView? {
    return this.findViewById(R.id.text1)
}

inline fun View.findTips(): BLTextView? {
    return this.findViewById(R.id.tvTips)
}
