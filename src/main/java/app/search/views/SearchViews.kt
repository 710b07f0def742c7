/*
 * Typed child lookups for a search bar layout using the home module's resource ids. A null comes
 * back when the id is absent from the receiver view.
 */
package app.search.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

fun View.findBtnSearch() = findViewById<BLTextView>(R.id.btnSearch)

fun View.findHouseSearch() = findViewById<TextView>(R.id.house_search)

fun View.findIvSwitchListMap() = findViewById<ImageView>(R.id.ivSwitchListMap)

fun View.findIvSearchDelete() = findViewById<ImageView>(R.id.iv_search_delete)

fun View.findSearchBoxLayout() = findViewById<BLLinearLayout>(R.id.search_box_layout)

/**
 * This id, named like a linear layout, is looked up as an ImageView.
 */
fun View.findToHomePageLl() = findViewById<ImageView>(R.id.to_home_page_ll)

fun View.findViewTitle() = findViewById<ConstraintLayout>(R.id.view_title)
