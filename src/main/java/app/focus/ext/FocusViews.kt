/*
 * Finds views by ids from com.velnono.trace.R within the receiver's hierarchy; each call returns
 * null when the id is absent.
 */
package app.focus.ext

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.trace.R
import com.noober.background.view.BLFrameLayout

fun View.findLlFocusLocation() = findViewById<BLFrameLayout>(R.id.llFocusLocation)

/**
 * Other packages define helpers with this same name that read other R classes, so the import
 * decides which id is used.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)

fun View.findRvCollectHouse() = findViewById<RecyclerView>(R.id.rvCollectHouse)

fun View.findTvAddFocusLocation() = findViewById<TextView>(R.id.tv_add_focus_location)
