// Stand-in for the kotlinx.android.synthetic accessors of layout activity_local_video (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_local_video

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.star.R

/**
 * findViewById runs per access; the real accessors cache views.
 */
val Activity.toolbar: LinearLayout get() = findViewById(R.id.toolbar)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
val Activity.space_loading: FrameLayout get() = findViewById(R.id.space_loading)
val Activity.rvLocalVideo: RecyclerView get() = findViewById(R.id.rvLocalVideo)
