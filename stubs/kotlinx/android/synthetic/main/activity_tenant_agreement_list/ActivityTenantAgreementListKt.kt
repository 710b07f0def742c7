// Stand-in for the kotlinx.android.synthetic accessors of layout activity_tenant_agreement_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_tenant_agreement_list

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvAgreement: RecyclerView get() = findViewById(R.id.rvAgreement)
/**
 * Fragment lookups throw IllegalStateException via requireView when there is no view, where the
 * plugin yields null.
 */
val Fragment.tool_bar: BltToolbar get() = requireView().findViewById(R.id.tool_bar)
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.rvAgreement: RecyclerView get() = requireView().findViewById(R.id.rvAgreement)
val Dialog.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Dialog.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Dialog.rvAgreement: RecyclerView get() = findViewById(R.id.rvAgreement)
