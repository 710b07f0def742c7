// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_focus_location (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_focus_location

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R

/**
 * Uncached, and throws via requireView when there is no view, where the plugin gives null.
 */
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rv_location: RecyclerView get() = requireView().findViewById(R.id.rv_location)
val Fragment.llAddFocusLocation: LinearLayout get() = requireView().findViewById(R.id.llAddFocusLocation)
val Fragment.tvAddFocusLocation: TextView get() = requireView().findViewById(R.id.tvAddFocusLocation)
