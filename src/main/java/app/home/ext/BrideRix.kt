package app.home.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

/**
 * Ids come from com.velnono.homemodule.R; null when the hierarchy lacks ivIcon.
 */
fun View.findIvIcon() = findViewById<ImageView>(R.id.ivIcon)

fun View.findTvText() = findViewById<TextView>(R.id.tvText)
