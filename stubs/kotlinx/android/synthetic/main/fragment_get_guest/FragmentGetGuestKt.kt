// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_get_guest (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_get_guest

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * Each read repeats the lookup, and requireView throws when there is no view, where the plugin
 * caches views and yields null instead.
 */
val Fragment.rv_task: RecyclerView get() = requireView().findViewById(R.id.rv_task)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.ll_left_btn: LinearLayout get() = requireView().findViewById(R.id.ll_left_btn)
val Fragment.ll_right_btn: LinearLayout get() = requireView().findViewById(R.id.ll_right_btn)
val Fragment.tab_middle_bg: View get() = requireView().findViewById(R.id.tab_middle_bg)
val Fragment.tv_left_title: TextView get() = requireView().findViewById(R.id.tv_left_title)
val Fragment.tv_right_title: TextView get() = requireView().findViewById(R.id.tv_right_title)
