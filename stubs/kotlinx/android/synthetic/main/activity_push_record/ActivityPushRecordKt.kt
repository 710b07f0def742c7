// Stand-in for the kotlinx.android.synthetic accessors of layout activity_push_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_push_record

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Each read runs the lookup again, with no cache as the plugin keeps; fragment accessors throw via
 * requireView when there is no view, where the plugin gives null.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Activity.tvCity: TextView get() = findViewById(R.id.tvCity)
val Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
val Fragment.toolBar: BltToolbar get() = requireView().findViewById(R.id.toolBar)
val Fragment.tvArea: TextView get() = requireView().findViewById(R.id.tvArea)
val Fragment.tvCity: TextView get() = requireView().findViewById(R.id.tvCity)
val Fragment.tvStatus: TextView get() = requireView().findViewById(R.id.tvStatus)
val Dialog.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Dialog.tvArea: TextView get() = findViewById(R.id.tvArea)
val Dialog.tvCity: TextView get() = findViewById(R.id.tvCity)
val Dialog.tvStatus: TextView get() = findViewById(R.id.tvStatus)
