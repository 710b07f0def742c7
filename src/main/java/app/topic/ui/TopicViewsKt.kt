/*
 * These are properties rather than functions, but each getter still calls findViewById on every
 * access; nothing is cached.
 */
package app.topic.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.topic.R

internal val View.rvMsgView
    get() = findViewById<RecyclerView>(R.id.rvMsg)

internal val View.srlLayoutView
    get() = findViewById<SwipeRefreshLayout>(R.id.srlLayout)
