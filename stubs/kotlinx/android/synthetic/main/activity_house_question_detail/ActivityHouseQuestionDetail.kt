// Stand-in for the kotlinx.android.synthetic accessors of layout activity_house_question_detail (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_house_question_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.homemodule.R

/**
 * No cache: every property read searches the view hierarchy again, unlike cached Kotlin Android
 * Extensions lookups.
 */
val Activity.clToolbar: View get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvSubdistrictName: TextView get() = findViewById(R.id.tvSubdistrictName)
val Activity.tvContent: TextView get() = findViewById(R.id.tvContent)
val Activity.tvAsk: TextView get() = findViewById(R.id.tvAsk)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvReplyCount: TextView get() = findViewById(R.id.tvReplyCount)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvReply: RecyclerView get() = findViewById(R.id.rvReply)
