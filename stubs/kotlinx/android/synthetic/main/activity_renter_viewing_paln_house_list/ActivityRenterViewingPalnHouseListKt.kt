// Stand-in for the kotlinx.android.synthetic accessors of layout activity_renter_viewing_paln_house_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_renter_viewing_paln_house_list

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

val Activity.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
/**
 * Throws via requireView when there is no view; the plugin gives null.
 */
val Fragment.rvHouses: RecyclerView get() = requireView().findViewById(R.id.rvHouses)
val Dialog.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
