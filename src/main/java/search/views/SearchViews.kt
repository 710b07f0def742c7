/*
 * Extension properties that find the search bar, its title, the refresh container, the customer
 * list and the clear icon by id. Every read calls findViewById again, so repeated access in loops
 * pays for a new search of the view tree.
 */
package search.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

val View.tvSearch : TextView get() = findViewById(R.id.tvSearch)
val View.ivSearch : ImageView get() = findViewById(R.id.ivSearch)
val View.clSearch : BLConstraintLayout get() = findViewById(R.id.clSearch)
val View.flTitle : BLFrameLayout get() = findViewById(R.id.flTitle)
/**
 * Typed as SwipeRefreshLayout, so the view with this id must be of that class.
 */
val View.refresh_layout : SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val View.rv_customers : RecyclerView get() = findViewById(R.id.rv_customers)
val View.ivClearSearch : ImageView get() = findViewById(R.id.ivClearSearch)
