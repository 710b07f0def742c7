/*
 * Looks up a renter list's RecyclerView and its SwipeRefreshLayout by id, giving null when either
 * is missing.
 */
package app.ui.renterlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

inline val View.rvRenters: RecyclerView?
    get() = findViewById(R.id.rvRenters)

inline val View.swipeRefreshLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.swipeRefreshLayout)
