// Stand-in for the kotlinx.android.synthetic accessors of layout activity_house_question (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_house_question

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.BltTabLayout
import com.velnono.homemodule.R

/**
 * Each getter reruns findViewById; Kotlin Android Extensions instead caches views found for the
 * activity.
 */
val Activity.flHead: View get() = findViewById(R.id.flHead)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvCommunityName: TextView get() = findViewById(R.id.tvCommunityName)
val Activity.tvCount: TextView get() = findViewById(R.id.tvCount)
val Activity.tabLayout: BltTabLayout get() = findViewById(R.id.tabLayout)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvQuestion: RecyclerView get() = findViewById(R.id.rvQuestion)
