/*
 * Typed lookups by id for the house search screen. They cover the search field, the cancel and
 * close texts, the history list with its delete icon, the associated-result list, the
 * hot-subdistrict pager with a points row, and the dividers. Each function searches the receiver's
 * subtree on every call and gives null when the inflated layout lacks the id.
 */
package app.house.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.base.widget.HamsikViewPager
import com.velnono.base.widget.NoScrollListView
import com.velnono.homemodule.R

fun View.findClHotSubdistrict() = findViewById<ConstraintLayout>(R.id.cl_hot_subdistrict)
/**
 * Shares its name with the filter section helper, but the two take ids from different R classes,
 * so the import a caller picks decides which id is searched.
 */
fun View.findDivider() = findViewById<View>(R.id.divider)
fun View.findEtHouseSearch() = findViewById<EditText>(R.id.et_house_search)
fun View.findHistorySearchLayout() = findViewById<ConstraintLayout>(R.id.history_search_layout)
fun View.findHotSubViewpager() = findViewById<HamsikViewPager>(R.id.hot_sub_viewpager)
fun View.findHouseSearchCancel() = findViewById<TextView>(R.id.house_search_cancel)
fun View.findIvDeleteHistory() = findViewById<ImageView>(R.id.iv_delete_history)
fun View.findLvAssociatedList() = findViewById<ListView>(R.id.lv_associated_list)
fun View.findPoints() = findViewById<LinearLayout>(R.id.points)
fun View.findSearchHistoryList() = findViewById<NoScrollListView>(R.id.search_history_list)
fun View.findSearchTitleLl() = findViewById<LinearLayout>(R.id.search_title_ll)
fun View.findTvClose() = findViewById<TextView>(R.id.tv_close)
fun View.findTvHot() = findViewById<TextView>(R.id.tv_hot)
fun View.findVDivider() = findViewById<View>(R.id.v_divider)
