/*
 * Finds views by ids from com.velnono.tourists.R, searching the receiver and its descendants. Each
 * call returns null when the id is missing, so callers must handle an absent view. The helpers
 * hold no state and can be called in any order.
 */
package app.grab.ext

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

fun View.findClNewGrab() = findViewById<ConstraintLayout>(R.id.clNewGrab)

/**
 * Typed as plain View, so only View members are available without a cast; timeSplit is typed the
 * same way.
 */
fun View.findPriceSplit() = findViewById<View>(R.id.priceSplit)

/**
 * The short id rv is looked up in com.velnono.tourists.R; null if absent.
 */
fun View.findRv() = findViewById<RecyclerView>(R.id.rv)

fun View.findTimeSplit() = findViewById<View>(R.id.timeSplit)

/**
 * tvAdd, tvClear and tvDelete are typed as BLTextView, while the other text lookups return plain
 * TextView.
 */
fun View.findTvAdd() = findViewById<BLTextView>(R.id.tvAdd)

fun View.findTvClear() = findViewById<BLTextView>(R.id.tvClear)

fun View.findTvCount1() = findViewById<TextView>(R.id.tvCount1)

fun View.findTvCountTitle() = findViewById<TextView>(R.id.tvCountTitle)

fun View.findTvDelete() = findViewById<BLTextView>(R.id.tvDelete)

fun View.findTvPrice() = findViewById<TextView>(R.id.tvPrice)

fun View.findTvPriceTitle() = findViewById<TextView>(R.id.tvPriceTitle)

fun View.findTvSubTitle() = findViewById<TextView>(R.id.tvSubTitle)

fun View.findTvTime() = findViewById<TextView>(R.id.tvTime)

fun View.findTvTimeTitle() = findViewById<TextView>(R.id.tvTimeTitle)

fun View.findTvTitle() = findViewById<TextView>(R.id.tvTitle)
