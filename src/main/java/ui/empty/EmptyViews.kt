/*
 * Finds the empty-state container and message TextView by id, null when absent.
 */
package ui.empty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.R

fun View.findEmptyViewLl(): LinearLayout? = findViewById(R.id.empty_view_ll)

fun View.findTvMsg(): TextView? = findViewById(R.id.tv_msg)
