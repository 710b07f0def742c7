// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_new_push_clue (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_new_push_clue

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Fragment.rvPush: RecyclerView get() = requireView().findViewById(R.id.rvPush)
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
