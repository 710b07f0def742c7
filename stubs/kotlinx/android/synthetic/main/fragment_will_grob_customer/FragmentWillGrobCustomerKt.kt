// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_will_grob_customer (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_will_grob_customer

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * With no view this throws, unlike the plugin, which gives null.
 */
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)
val Fragment.dragView: View get() = requireView().findViewById(R.id.dragView)
