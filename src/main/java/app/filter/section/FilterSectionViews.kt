/*
 * Typed lookups by id for a filter section list, its clear and confirm controls, a divider and a
 * cover view.
 */
package app.filter.section

import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * A view other than a TextView under btn_sure fails the cast on return.
 */
fun View.findBtnSure() = findViewById<TextView>(R.id.btn_sure)
fun View.findDivider() = findViewById<View>(R.id.divider)
fun View.findHouseMoreCover() = findViewById<View>(R.id.house_more_cover)
fun View.findLvFilterSection() = findViewById<ListView>(R.id.lv_filter_section)
fun View.findTvClear() = findViewById<BltTextView>(R.id.tv_clear)
