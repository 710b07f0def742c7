// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_push_clues (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_push_clues

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLTextView
import com.velnono.tourists.R

/**
 * Each access looks the view up again, without the plugin's cache, and with no fragment view
 * throws where the plugin gives null.
 */
val Fragment.ll_refresh: LinearLayout get() = requireView().findViewById(R.id.ll_refresh)
val Fragment.rvRenters: RecyclerView get() = requireView().findViewById(R.id.rvRenters)
val Fragment.blt_tv_refresh: BLTextView get() = requireView().findViewById(R.id.blt_tv_refresh)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.ll_current_privivio: LinearLayout get() = requireView().findViewById(R.id.ll_current_privivio)
val Fragment.blt_tv_start_location: BLTextView get() = requireView().findViewById(R.id.blt_tv_start_location)
val Fragment.ll_location_place_holder: LinearLayout get() = requireView().findViewById(R.id.ll_location_place_holder)
val Fragment.ll_content: LinearLayout get() = requireView().findViewById(R.id.ll_content)
