// Stand-in for the kotlinx.android.synthetic accessors of layout activity_bind_ali_pay (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_bind_ali_pay

import android.app.Activity
import com.noober.background.view.BLTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
val Activity.btnConfirm: BLTextView get() = findViewById(R.id.btnConfirm)
