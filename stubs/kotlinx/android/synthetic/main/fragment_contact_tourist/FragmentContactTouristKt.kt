// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_contact_tourist (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_contact_tourist

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.rv_list: RecyclerView get() = findViewById(R.id.rv_list)
/**
 * Throws via requireView when the fragment has no view, where the plugin gives null.
 */
val Fragment.refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val Fragment.rv_list: RecyclerView get() = requireView().findViewById(R.id.rv_list)
val Dialog.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Dialog.rv_list: RecyclerView get() = findViewById(R.id.rv_list)
