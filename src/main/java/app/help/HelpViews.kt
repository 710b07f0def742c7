/*
 * Adds nullable View lookups for ids in com.velnono.homemodule.R. Each one returns null when its
 * id is not found below the receiver.
 */
package app.help

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.homemodule.R

fun View.findLineSplit(): View? = findViewById<View>(R.id.lineSplit)

fun View.findLlContent(): LinearLayout? = findViewById<LinearLayout>(R.id.llContent)

fun View.findTvFaq(): TextView? = findViewById<TextView>(R.id.tvFaq)

fun View.findTvFeedback(): TextView? = findViewById<TextView>(R.id.tvFeedback)

fun View.findTvServiceChat(): TextView? = findViewById<TextView>(R.id.tvServiceChat)
