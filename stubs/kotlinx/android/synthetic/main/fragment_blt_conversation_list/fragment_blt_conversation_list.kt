// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_blt_conversation_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_blt_conversation_list

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnono.message.R

/**
 * Throws via requireView when there is no view, where the plugin gives null.
 */
val Fragment.flHead: FrameLayout get() = requireView().findViewById(R.id.flHead)
val Fragment.tvNoHouseNum: TextView get() = requireView().findViewById(R.id.tvNoHouseNum)
val Fragment.rvMessage: RecyclerView get() = requireView().findViewById(R.id.rvMessage)
