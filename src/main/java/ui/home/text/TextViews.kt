/*
 * Finds the content and index TextViews by their snake_case ids, null when either is missing.
 */
package ui.home.text

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

fun View.findTvContent(): TextView? = findViewById(R.id.tv_content)

fun View.findTvIndex(): TextView? = findViewById(R.id.tv_index)
