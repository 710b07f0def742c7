/*
 * Getters look up a search layout's views through the home module's ids. The layout has a search
 * box with clear and start controls, and area, type and time-sort filter rows, each split into a
 * container, an icon and a label. Below these sit a RecyclerView list and a SwipeRefreshLayout.
 * Each property read repeats findViewById over the receiver's subtree and returns null when the id
 * is missing.
 */
package view.filter.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

val View.etSearch: EditText?
    get() = findViewById(R.id.etSearch)

val View.filterLl: LinearLayout?
    get() = findViewById(R.id.filterLl)

val View.ivArea: ImageView?
    get() = findViewById(R.id.ivArea)

val View.ivDelSearch: ImageView?
    get() = findViewById(R.id.ivDelSearch)

val View.ivTimeSort: ImageView?
    get() = findViewById(R.id.ivTimeSort)

val View.ivType: ImageView?
    get() = findViewById(R.id.ivType)

val View.layoutRule: ConstraintLayout?
    get() = findViewById(R.id.layoutRule)

val View.llArea: LinearLayout?
    get() = findViewById(R.id.llArea)

val View.llFilter: LinearLayout?
    get() = findViewById(R.id.llFilter)

/**
 * BLLinearLayout and BLTextView come from the noober background library; these ids must sit on
 * those classes for the inferred cast to hold.
 */
val View.llSearch: BLLinearLayout?
    get() = findViewById(R.id.llSearch)

val View.llTimeSort: LinearLayout?
    get() = findViewById(R.id.llTimeSort)

val View.llType: LinearLayout?
    get() = findViewById(R.id.llType)

val View.rvSheetHouses: RecyclerView?
    get() = findViewById(R.id.rvSheetHouses)

val View.swipeRefreshLayout: SwipeRefreshLayout?
    get() = findViewById(R.id.swipeRefreshLayout)

val View.tvArea: TextView?
    get() = findViewById(R.id.tvArea)

val View.tvStartSearch: BLTextView?
    get() = findViewById(R.id.tvStartSearch)

val View.tvTimeSort: TextView?
    get() = findViewById(R.id.tvTimeSort)

val View.tvType: TextView?
    get() = findViewById(R.id.tvType)
