/*
 * Each extension searches the receiver View and its descendants for one TextView id from the
 * tourists resources, and returns null when no view has that id.
 */
package app.count.ui

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

fun View.findTvCount(): TextView? = findViewById(R.id.tvCount)
fun View.findTvCountTitle(): TextView? = findViewById(R.id.tvCountTitle)
fun View.findTvSubTitle(): TextView? = findViewById(R.id.tvSubTitle)
