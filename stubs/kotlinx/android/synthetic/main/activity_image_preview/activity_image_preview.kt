// Stand-in for the kotlinx.android.synthetic accessors of layout activity_image_preview (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_image_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.topic.R

/**
 * Looked up each read; Kotlin Android Extensions would cache it.
 */
val Activity.clToolbar: ConstraintLayout get() = findViewById(R.id.clToolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvPage: TextView get() = findViewById(R.id.tvPage)
val Activity.rvPreview: RecyclerView get() = findViewById(R.id.rvPreview)
