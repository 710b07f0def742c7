// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_history_clues (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_history_clues

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * With no view this throws, where the plugin's accessor gives null.
 */
val Fragment.rvRenters: RecyclerView get() = requireView().findViewById(R.id.rvRenters)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.ll_current_privivio: LinearLayout get() = requireView().findViewById(R.id.ll_current_privivio)
