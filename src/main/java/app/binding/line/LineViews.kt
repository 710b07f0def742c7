/*
 * Typed lookups for a line item's icon, info text and title by homemodule ids; null means the id
 * is absent under the receiver view.
 */
package app.binding.line

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

fun View.findIvIcon(): ImageView? = findViewById(R.id.iv_icon)

fun View.findTvLineInfo(): TextView? = findViewById(R.id.tv_line_info)

fun View.findTvLineTitle(): MediumBoldTextView? = findViewById(R.id.tv_line_title)
