// Stand-in for the kotlinx.android.synthetic accessors of layout activity_push_clue_detail (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_push_clue_detail

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R

/**
 * Each read repeats findViewById; Kotlin Android Extensions caches the view instead.
 */
val Activity.ll_content: LinearLayout get() = findViewById(R.id.ll_content)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvAddress: TextView get() = findViewById(R.id.tvAddress)
val Activity.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
val Activity.tvOtherHouses: TextView get() = findViewById(R.id.tvOtherHouses)
val Activity.llLinkCustomerService: LinearLayout get() = findViewById(R.id.llLinkCustomerService)
