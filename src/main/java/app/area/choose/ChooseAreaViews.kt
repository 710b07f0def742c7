/*
 * Extension lookups find the area button and two tip labels under any View by id, null when
 * absent.
 */
package app.area.choose

import android.view.View
import android.widget.Button

import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

fun View.findBtnChooseArea(): Button? = findViewById(R.id.btn_choose_area)

fun View.findTvTipOne(): BltTextView? = findViewById(R.id.tv_tip_one)

fun View.findTvTipTwo(): BltTextView? = findViewById(R.id.tv_tip_two)
