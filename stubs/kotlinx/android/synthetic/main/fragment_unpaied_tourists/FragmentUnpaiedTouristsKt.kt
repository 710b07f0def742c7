// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_unpaied_tourists (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_unpaied_tourists

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import androidx.fragment.app.Fragment
import com.velnono.tourists.R

val Activity.btn_choose_area: Button get() = findViewById(R.id.btn_choose_area)
val Fragment.btn_choose_area: Button get() = requireView().findViewById(R.id.btn_choose_area)
val Dialog.btn_choose_area: Button get() = findViewById(R.id.btn_choose_area)
