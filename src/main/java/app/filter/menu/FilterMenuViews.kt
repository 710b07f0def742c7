/*
 * Typed lookups for a filter menu's two level lists, operation bar, clean and confirm controls and
 * a cover view, all by base-module ids under the receiver.
 */
package app.filter.menu

import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.base.R
import com.velnono.base.widget.BltTextView

fun View.findClOperate() = findViewById<ConstraintLayout>(R.id.cl_operate)
fun View.findFilterClean() = findViewById<BltTextView>(R.id.filter_clean)
fun View.findFilterSure() = findViewById<TextView>(R.id.filter_sure)
/**
 * Typed as a plain View, so no subclass cast can fail here.
 */
fun View.findHouseAreaOrMetroCover() = findViewById<View>(R.id.house_area_or_metro_cover)
fun View.findLvLevelThree() = findViewById<ListView>(R.id.lv_level_three)
fun View.findLvLevelTwo() = findViewById<ListView>(R.id.lv_level_two)
