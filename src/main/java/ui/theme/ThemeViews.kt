/*
 * Extension properties that fetch the theme sub-content image and text by ID, searching again on
 * every read.
 */
package ui.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

val View.ivThemeContentSub get() = findViewById<ImageView>(R.id.ivThemeContentSub)

val View.tvThemeContentSub get() = findViewById<TextView>(R.id.tvThemeContentSub)
