/*
 * Typed findViewById wrappers for ids in the user module's R, searching this view and its
 * descendants; each returns null when that id is missing.
 */
package ui.record

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.user.R

fun View.findFlTime(): ConstraintLayout? = findViewById(R.id.flTime)

fun View.findRvRecord(): RecyclerView? = findViewById(R.id.rvRecord)

fun View.findSrlLayout(): SwipeRefreshLayout? = findViewById(R.id.srlLayout)

fun View.findTvTime(): TextView? = findViewById(R.id.tvTime)

fun View.findTvTotal(): TextView? = findViewById(R.id.tvTotal)
