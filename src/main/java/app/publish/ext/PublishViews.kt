/*
 * Finds views by ids from com.velnono.topic.R within the receiver, returning null when an id is
 * absent.
 */
package app.publish.ext

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.velnono.topic.R

fun View.findTvClose() = findViewById<TextView>(R.id.tvClose)

/**
 * The three publish lookups are typed as AppCompatTextView, while tvClose is a plain TextView.
 */
fun View.findTvPublishNew() = findViewById<AppCompatTextView>(R.id.tvPublishNew)

fun View.findTvPublishQZ() = findViewById<AppCompatTextView>(R.id.tvPublishQZ)

fun View.findTvPublishZZ() = findViewById<AppCompatTextView>(R.id.tvPublishZZ)
