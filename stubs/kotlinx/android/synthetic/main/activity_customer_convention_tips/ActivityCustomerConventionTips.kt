// Stand-in for the kotlinx.android.synthetic accessors of layout activity_customer_convention_tips (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_customer_convention_tips

import android.app.Activity
import android.widget.TextView
import com.velnono.tourists.R

val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
