/*
 * Looks up the list, pull-to-refresh container and tips text of an inquiry layout by id, returning
 * null when an id is absent below the receiver.
 */
package app.ui.inquiry

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

inline val View.rvInquiry: RecyclerView?
    get() = findViewById(R.id.rvInquiry)

inline val View.srlLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.srlLayout)

inline val View.tvTips: TextView?
    get() = findViewById(R.id.tvTips)
