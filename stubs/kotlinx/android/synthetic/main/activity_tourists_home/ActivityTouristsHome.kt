// Stand-in for the kotlinx.android.synthetic accessors of layout activity_tourists_home (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.activity_tourists_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.velnono.tourists.R

val Activity.fl_toolbar_wrapper: View get() = findViewById(R.id.fl_toolbar_wrapper)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
