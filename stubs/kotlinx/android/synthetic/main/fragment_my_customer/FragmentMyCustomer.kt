// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_my_customer (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_my_customer

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * With no fragment view this throws; the plugin's accessor gives null.
 */
val Fragment.rv_customers: RecyclerView get() = requireView().findViewById(R.id.rv_customers)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.clSearch: View get() = requireView().findViewById(R.id.clSearch)
val Fragment.ivClearSearch: ImageView get() = requireView().findViewById(R.id.ivClearSearch)
