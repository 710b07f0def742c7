/*
 * Extension getters find the location list, its swipe-refresh wrapper, the add-focus-location
 * frame and its label, and a title, each by id from the trace module's resources.
 */
package ui.locationlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R
import com.noober.background.view.BLFrameLayout

val View.rvLocation: RecyclerView?
    get() = findViewById(R.id.rv_location)
val View.refreshLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.refresh_layout)
val View.llAddFocusLocation: BLFrameLayout?
    get() = findViewById(R.id.llAddFocusLocation)
val View.tvAddFocusLocation: TextView?
    get() = findViewById(R.id.tv_add_focus_location)
/**
 * Reads the same R.id.tv_title that ui.rentcover types as MediumBoldTextView; here it is a plain
 * TextView.
 */
val View.tvTitle: TextView?
    get() = findViewById(R.id.tv_title)
