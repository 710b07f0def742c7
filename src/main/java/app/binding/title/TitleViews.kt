/*
 * Finds title and content text views by tourists-module ids, yielding null when the id is absent.
 */
package app.binding.title

import android.view.View
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

fun View.findTvContent(): TextView? = findViewById(R.id.tvContent)

fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tvTitle)
