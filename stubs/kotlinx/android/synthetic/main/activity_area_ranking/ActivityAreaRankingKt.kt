// Stand-in for the kotlinx.android.synthetic accessors of layout activity_area_ranking (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_area_ranking

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

/**
 * Each read calls findViewById again, where Kotlin Android Extensions caches views.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvSubTitle: TextView get() = findViewById(R.id.tvSubTitle)
val Activity.rvAreaRanking: RecyclerView get() = findViewById(R.id.rvAreaRanking)
val Activity.rvAreaRankingDesc: RecyclerView get() = findViewById(R.id.rvAreaRankingDesc)
