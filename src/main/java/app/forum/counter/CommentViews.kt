package app.forum.counter

import android.view.View
import android.widget.TextView
import com.velnono.user.R

/**
 * Ids resolve through com.velnono.user.R, not the forum item module's R.
 */
fun View.findTvContent() = findViewById<TextView>(R.id.tvContent)
fun View.findTvCount() = findViewById<TextView>(R.id.tvCount)
fun View.findTvTime() = findViewById<TextView>(R.id.tvTime)
