// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_call_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_call_record

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R

/**
 * Uncached, and throws via requireView when the fragment has no view, where the plugin's accessor
 * returns null.
 */
val Fragment.rgTab: RadioGroup get() = requireView().findViewById(R.id.rgTab)
val Fragment.rbAll: RadioButton get() = requireView().findViewById(R.id.rbAll)
val Fragment.rbCallIn: RadioButton get() = requireView().findViewById(R.id.rbCallIn)
val Fragment.rbCallOut: RadioButton get() = requireView().findViewById(R.id.rbCallOut)
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rvCallRecord: RecyclerView get() = requireView().findViewById(R.id.rvCallRecord)
