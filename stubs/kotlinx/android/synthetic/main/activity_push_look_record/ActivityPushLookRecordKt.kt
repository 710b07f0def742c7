// Stand-in for the kotlinx.android.synthetic accessors of layout activity_push_look_record (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_push_look_record

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * Uncached, unlike Kotlin Android Extensions.
 */
val Activity.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
/**
 * requireView throws without a fragment view; the synthetic accessor returns null.
 */
val Fragment.rvRecord: RecyclerView get() = requireView().findViewById(R.id.rvRecord)
val Fragment.srlLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlLayout)
val Fragment.toolBar: BltToolbar get() = requireView().findViewById(R.id.toolBar)
val Dialog.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
val Dialog.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Dialog.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
