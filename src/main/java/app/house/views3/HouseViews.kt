/*
 * Nullable typed lookups of the refreshLayout and rvHouses views, which resolve against the
 * resource ids of com.velnono.user.
 */
package app.house.views3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.user.R

fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refreshLayout)
}

fun View.findRvHouses(): RecyclerView? {
    return findViewById(R.id.rvHouses)
}
