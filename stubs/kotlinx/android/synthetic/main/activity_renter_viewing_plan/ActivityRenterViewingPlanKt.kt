// Stand-in for the kotlinx.android.synthetic accessors of layout activity_renter_viewing_plan (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_renter_viewing_plan

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
