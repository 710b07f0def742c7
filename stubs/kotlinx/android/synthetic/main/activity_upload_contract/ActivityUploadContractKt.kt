// Stand-in for the kotlinx.android.synthetic accessors of layout activity_upload_contract (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_upload_contract

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

/**
 * There is no view cache here, unlike the plugin, so every read calls findViewById.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.flFirst: FrameLayout get() = findViewById(R.id.flFirst)
val Activity.flContent: FrameLayout get() = findViewById(R.id.flContent)
val Activity.flTail: FrameLayout get() = findViewById(R.id.flTail)
val Activity.btnUpload: TextView get() = findViewById(R.id.btnUpload)
val Activity.ivFirst: ImageView get() = findViewById(R.id.ivFirst)
val Activity.ivFirstTips: ImageView get() = findViewById(R.id.ivFirstTips)
val Activity.ivContent: ImageView get() = findViewById(R.id.ivContent)
val Activity.ivContentTips: ImageView get() = findViewById(R.id.ivContentTips)
val Activity.ivTail: ImageView get() = findViewById(R.id.ivTail)
val Activity.ivTailTips: ImageView get() = findViewById(R.id.ivTailTips)
