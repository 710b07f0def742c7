/*
 * Finds a swipe-refresh layout and a RecyclerView by resource ID beneath the receiver view; each
 * lookup returns null when its ID is absent.
 */
package app.inquiry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

inline fun View.findSrlLayout(): SwipeRefreshLayout? {
    return findViewById<SwipeRefreshLayout>(R.id.srlLayout)
}

inline fun View.findRvInquiry(): RecyclerView? {
    return findViewById<RecyclerView>(R.id.rvInquiry)
}
