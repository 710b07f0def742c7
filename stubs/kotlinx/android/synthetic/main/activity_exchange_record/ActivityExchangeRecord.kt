// Stand-in for the kotlinx.android.synthetic accessors of layout activity_exchange_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_exchange_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

/**
 * No view cache here, unlike Kotlin Android Extensions.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvInvite: RecyclerView get() = findViewById(R.id.rvInvite)
