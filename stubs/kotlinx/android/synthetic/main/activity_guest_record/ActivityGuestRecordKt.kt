// Stand-in for the kotlinx.android.synthetic accessors of layout activity_guest_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_guest_record

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.container: FrameLayout get() = findViewById(R.id.container)
/**
 * Throws via requireView without a view; Kotlin Android Extensions returns null there.
 */
val Fragment.tool_bar: BltToolbar get() = requireView().findViewById(R.id.tool_bar)
val Fragment.container: FrameLayout get() = requireView().findViewById(R.id.container)
val Dialog.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Dialog.container: FrameLayout get() = findViewById(R.id.container)
