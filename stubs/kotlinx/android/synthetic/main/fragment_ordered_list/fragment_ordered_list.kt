// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_ordered_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_ordered_list

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R

/**
 * With no view this throws, unlike the plugin, which gives null.
 */
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rb_date: RadioGroup get() = requireView().findViewById(R.id.rb_date)
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)
