// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_collect_house (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_collect_house

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R

val Fragment.refreshLayout: SwipeRefreshLayout? get() = view?.findViewById(R.id.refreshLayout)
/**
 * Throws via requireView when there is no view, where the plugin, like refreshLayout above, gives
 * null.
 */
val Fragment.rvCollectHouse: RecyclerView get() = requireView().findViewById(R.id.rvCollectHouse)
val Fragment.llFocusLocation: View get() = requireView().findViewById(R.id.llFocusLocation)
