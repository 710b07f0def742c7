// Stand-in for the kotlinx.android.synthetic accessors of layout dialog_commute_filter (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.dialog_commute_filter

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.R

/**
 * Throws via requireView when the fragment has no view, where the plugin gives null.
 */
val Fragment.etRentMin: EditText get() = requireView().findViewById(R.id.etRentMin)
val Fragment.etRentMax: EditText get() = requireView().findViewById(R.id.etRentMax)
val Fragment.rvRentList: RecyclerView get() = requireView().findViewById(R.id.rvRentList)
val Fragment.rvSpecialTags: RecyclerView get() = requireView().findViewById(R.id.rvSpecialTags)
val Fragment.tvClear: TextView get() = requireView().findViewById(R.id.tvClear)
val Fragment.tvConfirm: TextView get() = requireView().findViewById(R.id.tvConfirm)
