/*
 * Typed child-view lookups: each extension runs findViewById on the receiver with a base R id,
 * searching its subtree and returning null when no view there has that id.
 */
package app.filter.views

import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

fun View.findClOperate() = findViewById<ConstraintLayout>(R.id.cl_operate)
fun View.findFilterClean() = findViewById<BltTextView>(R.id.filter_clean)
fun View.findFilterSure() = findViewById<Button>(R.id.filter_sure)
/**
 * Typed only as View.
 */
fun View.findHouseAreaOrMetroCover() = findViewById<View>(R.id.house_area_or_metro_cover)
fun View.findLvLevelThree() = findViewById<ListView>(R.id.lv_level_three)
fun View.findLvLevelTwo() = findViewById<ListView>(R.id.lv_level_two)
