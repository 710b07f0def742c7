package app.spinner

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

fun View.findTvSpinnerText(): TextView? = findViewById<TextView>(R.id.tvSpinnerText)
/**
 * Uses tvTitle from com.velnono.tourists.R and returns a plain TextView.
 */
fun View.findTvTitle(): TextView? = findViewById<TextView>(R.id.tvTitle)
