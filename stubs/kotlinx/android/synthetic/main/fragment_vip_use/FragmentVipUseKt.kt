// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_vip_use (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_vip_use

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.user.R

/**
 * With no fragment view this throws; the plugin's accessor gives null.
 */
val Fragment.flTime: FrameLayout get() = requireView().findViewById(R.id.flTime)
val Fragment.tvTime: TextView get() = requireView().findViewById(R.id.tvTime)
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvRecord: RecyclerView get() = requireView().findViewById(R.id.rvRecord)
