/*
 * Exposes widgets of a home-module layout as typed View extension properties, each calling
 * findViewById on the receiver with an id from com.velnono.homemodule.R. Nothing is cached: every
 * access searches the view tree again, so keep the result in a local when it is reused.
 */
package app.homemodule.views

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

inline val View.toolBar: BltToolbar get() = findViewById(R.id.toolBar)

inline val View.rvHouseList: RecyclerView get() = findViewById(R.id.rvHouseList)

inline val View.tvNumSelHouse: TextView get() = findViewById(R.id.tvNumSelHouse)

inline val View.cbCheckAll: CheckBox get() = findViewById(R.id.cbCheckAll)

/**
 * Typed as BLTextView, not an EditText, despite the et prefix.
 */
inline val View.etSearh: BLTextView get() = findViewById(R.id.etSearh)

inline val View.tvComplete: BltTextView get() = findViewById(R.id.tvComplete)

inline val View.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)

inline val View.filterLl: LinearLayout get() = findViewById(R.id.filter_ll)
