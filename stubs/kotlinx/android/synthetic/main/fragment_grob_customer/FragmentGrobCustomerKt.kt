// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_grob_customer (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_grob_customer

import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.velnono.tourists.R
import com.velnono.tourists.widget.ScrollNoticeView

/**
 * Throws when there is no view, unlike the plugin, which gives null.
 */
val Fragment.rb_grab: RadioButton get() = requireView().findViewById(R.id.rb_grab)
val Fragment.rb_grabed: RadioButton get() = requireView().findViewById(R.id.rb_grabed)
val Fragment.stv_notice: ScrollNoticeView get() = requireView().findViewById(R.id.stv_notice)
val Fragment.ll_tip: LinearLayout get() = requireView().findViewById(R.id.ll_tip)
