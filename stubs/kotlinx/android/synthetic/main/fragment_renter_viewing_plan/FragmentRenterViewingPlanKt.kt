// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_renter_viewing_plan (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_renter_viewing_plan

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.rvRenters: RecyclerView get() = requireView().findViewById(R.id.rvRenters)
