/*
 * Looks up the filter group name label and the item list under a view, returning null when that id
 * is absent.
 */
package app.base.filter

import android.view.View
import com.velnono.base.R
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.base.widget.MediumBoldTextView

/**
 * This MediumBoldTextView comes from com.map.base, not com.velnono.base.widget.
 */
internal fun View.findTvFilterGroupName() = findViewById<MediumBoldTextView?>(R.id.tvFilterGroupName)
internal fun View.findRvItems() = findViewById<NoScrollRecyclerView?>(R.id.rvItems)
