// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_topic (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_my_topic

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.velnono.topic.R

/**
 * Each of these properties calls findViewById on every read; the accessors Kotlin Android
 * Extensions generates keep views in a per-activity cache.
 */
val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvList: RecyclerView get() = findViewById(R.id.rvList)
val Activity.llPublish: BLLinearLayout get() = findViewById(R.id.llPublish)
val Activity.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val Activity.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val Activity.tvPublishCount: TextView get() = findViewById(R.id.tvPublishCount)
val Activity.tvCommentCount: TextView get() = findViewById(R.id.tvCommentCount)
val Activity.tvLikeCount: TextView get() = findViewById(R.id.tvLikeCount)
val Activity.tvCallCount: TextView get() = findViewById(R.id.tvCallCount)
val Activity.clMessage: ConstraintLayout get() = findViewById(R.id.clMessage)
