// Stand-in for the kotlinx.android.synthetic view accessors of layout empty_view_tourists_list (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.empty_view_tourists_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

val View.iv_icon: ImageView get() = findViewById(R.id.iv_icon)
val View.tv_message: TextView get() = findViewById(R.id.tv_message)
