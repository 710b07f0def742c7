// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_message (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_message

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.message.R

/**
 * No view: this throws, while the plugin's accessor gives null.
 */
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rgSelect: RadioGroup get() = requireView().findViewById(R.id.rgSelect)
val Fragment.rvMessage: RecyclerView get() = requireView().findViewById(R.id.rvMessage)
