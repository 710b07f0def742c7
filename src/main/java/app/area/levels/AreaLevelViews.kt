/*
 * Typed lookups of two child views by base-module id within the receiver's subtree.
 */
package app.area.levels

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velnono.base.R

fun View.findLevelTwoItemTv() = findViewById<TextView>(R.id.level_two_item_tv)
fun View.findLlView() = findViewById<LinearLayout>(R.id.ll_view)
