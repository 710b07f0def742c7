// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_house_browser_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_house_browser_record

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.rvList: RecyclerView get() = findViewById(R.id.rvList)
/**
 * Without a fragment view, requireView throws here; the plugin's accessors give null instead.
 */
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)
val Dialog.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
val Dialog.rvList: RecyclerView get() = findViewById(R.id.rvList)
