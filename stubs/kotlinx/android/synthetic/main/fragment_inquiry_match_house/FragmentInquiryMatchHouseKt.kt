// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_inquiry_match_house (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_inquiry_match_house

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvInquiry: RecyclerView get() = requireView().findViewById(R.id.rvInquiry)
