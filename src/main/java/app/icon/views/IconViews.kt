/*
 * Extension lookups that fetch the icon and text children of an inflated view.
 */
package app.icon.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velnono.tourists.R

fun View.findIvIcon() = findViewById<ImageView>(R.id.ivIcon)

fun View.findTvText() = findViewById<TextView>(R.id.tvText)
