/*
 * Two getters fetch a RecyclerView and a SwipeRefreshLayout by id, searching afresh on each read
 * and returning null when absent.
 */
package view.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val View.rvPush: RecyclerView?
    get() = findViewById(R.id.rvPush)

val View.srlLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.srlLayout)
