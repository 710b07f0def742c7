// Stand-in for the kotlinx.android.synthetic accessors of layout activity_topic_detail (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_topic_detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.topic.R

/**
 * Each accessor repeats findViewById on every read instead of using a per-activity view cache as
 * the plugin does, so each read searches the view tree again.
 */
val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvComment: RecyclerView get() = findViewById(R.id.rvComment)
val Activity.etComment: EditText get() = findViewById(R.id.etComment)
val Activity.tvPublish: TextView get() = findViewById(R.id.tvPublish)
val Activity.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val Activity.tvAddress: TextView get() = findViewById(R.id.tvAddress)
val Activity.tvContent: TextView get() = findViewById(R.id.tvContent)
val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Activity.rvImage: RecyclerView get() = findViewById(R.id.rvImage)
val Activity.llOfficialReply: View get() = findViewById(R.id.llOfficialReply)
val Activity.tvOfficialReply: TextView get() = findViewById(R.id.tvOfficialReply)
val Activity.tvComment: TextView get() = findViewById(R.id.tvComment)
val Activity.tvSelect: TextView get() = findViewById(R.id.tvSelect)
val Activity.tvLike: TextView get() = findViewById(R.id.tvLike)
val Activity.tvCall: TextView get() = findViewById(R.id.tvCall)
