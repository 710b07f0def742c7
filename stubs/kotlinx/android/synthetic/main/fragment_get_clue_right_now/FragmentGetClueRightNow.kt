// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_get_clue_right_now (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_get_clue_right_now

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * Throws when the fragment has no view, where the plugin's accessor gives null.
 */
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)
val Fragment.tvNumTodayVisit: TextView get() = requireView().findViewById(R.id.tvNumTodayVisit)
val Fragment.tvNumWeekVisit: TextView get() = requireView().findViewById(R.id.tvNumWeekVisit)
val Fragment.tvNumAccumulateVisit: TextView get() = requireView().findViewById(R.id.tvNumAccumulateVisit)
