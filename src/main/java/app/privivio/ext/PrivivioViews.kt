package app.privivio.ext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

fun View.findLlCurrentPrivivio() = findViewById<LinearLayout>(R.id.ll_current_privivio)

/**
 * Same name as the focus and refresh helpers; this one reads
 * com.velnono.tourists.R.id.refreshLayout.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)

fun View.findRvRenters() = findViewById<RecyclerView>(R.id.rvRenters)
