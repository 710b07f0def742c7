/*
 * Finds the swipe-refresh layout, its RecyclerView and a content layout beneath a View, using
 * tourists R ids.
 */
package app.list.refresh

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.tourists.R

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refreshLayout)

fun View.findRvList(): RecyclerView? = findViewById(R.id.rvList)

/**
 * The same name exists in app.push.house, so the import decides which one a caller gets.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(R.id.cl_content)
