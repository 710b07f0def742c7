// Stand-in for the kotlinx.android.synthetic accessors of layout activity_user_agreement_browser (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_user_agreement_browser

import android.app.Activity
import android.widget.TextView
import com.velnono.base.widget.BltToolbar
import com.velnono.star.R

val Activity.toolbar: BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvHtml: TextView get() = findViewById(R.id.tvHtml)
