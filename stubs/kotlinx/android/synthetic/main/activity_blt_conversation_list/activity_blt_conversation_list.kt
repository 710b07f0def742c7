// Stand-in for the kotlinx.android.synthetic accessors of layout activity_blt_conversation_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_blt_conversation_list

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.message.R

val Activity.toolbar: LinearLayout get() = findViewById(R.id.toolbar)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
