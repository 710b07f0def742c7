/*
 * Finds a SwipeRefreshLayout and a RecyclerView by id on each access, returning null when the
 * receiver's tree lacks them.
 */
package app.ui.renters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

inline val View.refresh_layout: SwipeRefreshLayout?
    get() = findViewById(R.id.refresh_layout)

inline val View.rv_renters: RecyclerView?
    get() = findViewById(R.id.rv_renters)
