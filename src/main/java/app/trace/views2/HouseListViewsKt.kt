/*
 * Finds the house list screen's toolbar, list, header divider, refresh layout and root layout by
 * id, returning null for any that is missing.
 */
package app.trace.views2

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.base.widget.BltToolbar
import com.velnono.trace.R

fun View.findToolBar(): BltToolbar?{
    return findViewById(R.id.tool_bar)
}

fun View.findRvHouse(): RecyclerView?{
    return findViewById(R.id.rv_house)
}

fun View.findHeaderDivider(): View?{
    return findViewById(R.id.header_divider)
}

/**
 * Reads refresh_layout, while the filter package's function of the same name reads refreshLayout.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout?{
    return findViewById(R.id.refresh_layout)
}

fun View.findRootView(): LinearLayout?{
    return findViewById(R.id.root_view)
}
