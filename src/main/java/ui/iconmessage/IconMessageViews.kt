/*
 * Finds the icon and message views; the property names differ from the snake_case ids they read.
 */
package ui.iconmessage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

val View.ivIcon: ImageView?
    get() = findViewById(R.id.iv_icon)
val View.tvMessage: TextView?
    get() = findViewById(R.id.tv_message)
