// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_coupon (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_my_coupon

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * Uncached lookups on every read, unlike Kotlin Android Extensions.
 */
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.tv_use_coupon: TextView get() = findViewById(R.id.tv_use_coupon)
val Activity.tv_title_count: TextView get() = findViewById(R.id.tv_title_count)
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
