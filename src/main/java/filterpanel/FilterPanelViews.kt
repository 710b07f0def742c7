/*
 * Extension lookups that fetch the filter panel's divider, section list and clear and confirm
 * buttons by resource id.
 */
package filterpanel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * Searches this view and its descendants, and returns null when none of them has the id.
 */
fun View.findDivider(): View? {
    return findViewById(R.id.divider)
}

fun View.findRvFilterSection(): RecyclerView? {
    return findViewById(R.id.rvFilterSection)
}

fun View.findTvClear(): BltTextView? {
    return findViewById(R.id.tvClear)
}

fun View.findTvConfirm(): BltTextView? {
    return findViewById(R.id.tvConfirm)
}
