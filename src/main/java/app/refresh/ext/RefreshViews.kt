/*
 * Finds views by snake_case ids from com.velnono.tourists.R; each returns null if absent.
 */
package app.refresh.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

/**
 * Reads refresh_layout, not the camelCase refreshLayout id.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

fun View.findRvList() = findViewById<RecyclerView>(R.id.rv_list)
