/*
 * Finds the amount and name TextViews under this view by id, or null.
 */
package ui.amount

import android.view.View
import android.widget.TextView
import com.velnono.homemodule.R

fun View.findTvAmount(): TextView? = findViewById(R.id.tvAmount)

fun View.findTvName(): TextView? = findViewById(R.id.tvName)
