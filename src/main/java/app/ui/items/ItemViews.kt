/*
 * Nullable View extensions for a pull-to-refresh container and its RecyclerView, looked up by id
 * on each access.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R.id as Id

val View.swipeRefreshLayout: SwipeRefreshLayout? get() = findViewById(Id.swipeRefreshLayout)
val View.rvItems: RecyclerView? get() = findViewById(Id.rvItems)
