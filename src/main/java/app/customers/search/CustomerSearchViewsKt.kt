/*
 * Extension functions that look up a list, a swipe-refresh layout, an area spinner, area and
 * search containers, search text, search and clear icons, and a filter row by resource ID under
 * the receiver view. Each lookup returns null when no view with that ID exists beneath the
 * receiver. Each call searches the view tree again, so a widget that is used often can be looked
 * up once and kept.
 */
package app.customers.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout

inline fun View.findRvCustomers(): RecyclerView? {
    return findViewById<RecyclerView>(R.id.rv_customers)
}

inline fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
}

inline fun View.findSpinnerArea(): Spinner? {
    return findViewById<Spinner>(R.id.spinnerArea)
}

inline fun View.findClArea(): BLConstraintLayout? {
    return findViewById<BLConstraintLayout>(R.id.clArea)
}

inline fun View.findTvSearch(): TextView? {
    return findViewById<TextView>(R.id.tvSearch)
}

inline fun View.findIvSearch(): ImageView? {
    return findViewById<ImageView>(R.id.ivSearch)
}

inline fun View.findIvClearSearch(): ImageView? {
    return findViewById<ImageView>(R.id.ivClearSearch)
}

inline fun View.findClSearch(): BLConstraintLayout? {
    return findViewById<BLConstraintLayout>(R.id.clSearch)
}

inline fun View.findLlFilter(): LinearLayout? {
    return findViewById<LinearLayout>(R.id.llFilter)
}
