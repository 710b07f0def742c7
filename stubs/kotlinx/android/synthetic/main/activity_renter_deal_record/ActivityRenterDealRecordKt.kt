// Stand-in for the kotlinx.android.synthetic accessors of layout activity_renter_deal_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_renter_deal_record

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

/**
 * Lookups are uncached, unlike the plugin; fragment accessors throw when there is no view, where
 * the plugin gives null.
 */
val Activity.tvDealCount: TextView get() = findViewById(R.id.tvDealCount)
val Activity.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
val Fragment.tvDealCount: TextView get() = requireView().findViewById(R.id.tvDealCount)
val Fragment.rvRecord: RecyclerView get() = requireView().findViewById(R.id.rvRecord)
val Dialog.tvDealCount: TextView get() = findViewById(R.id.tvDealCount)
val Dialog.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
