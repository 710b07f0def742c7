// Stand-in for the kotlinx.android.synthetic accessors of layout activity_task_center (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_task_center

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLTextView
import com.velnono.base.widget.BLTextSwitcher
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

/**
 * Lookups here are uncached, unlike the plugin's accessors, which keep found views in a
 * per-activity cache.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.tvIntegral: TextView get() = findViewById(R.id.tvIntegral)
val Activity.tvIntegralPrice: TextView get() = findViewById(R.id.tvIntegralPrice)
val Activity.btnWithdraw: BLTextView get() = findViewById(R.id.btnWithdraw)
val Activity.btnIntegralDetail: BLTextView get() = findViewById(R.id.btnIntegralDetail)
val Activity.tvRecord: BLTextSwitcher get() = findViewById(R.id.tvRecord)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvTask: RecyclerView get() = findViewById(R.id.rvTask)
val Activity.rootView: android.widget.LinearLayout get() = findViewById(R.id.rootView)
