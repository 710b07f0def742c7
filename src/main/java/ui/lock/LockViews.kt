/*
 * Typed findViewById calls on this view and its descendants, using ids from the tourists module's
 * R; each returns null when the inflated layout lacks that id. Every call searches the tree again,
 * so callers that reuse a view can keep the result.
 */
package ui.lock

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.tourists.R

fun View.findIvLock(): ImageView? = findViewById(R.id.iv_lock)

fun View.findIvUnlock(): ImageView? = findViewById(R.id.iv_unlock)

fun View.findLlEmptyView(): LinearLayout? = findViewById(R.id.ll_empty_view)

fun View.findLlGetFree(): LinearLayout? = findViewById(R.id.ll_get_free)

fun View.findLlLock(): LinearLayout? = findViewById(R.id.ll_lock)

fun View.findLlUnlock(): LinearLayout? = findViewById(R.id.ll_unlock)

/**
 * ui.drag and ui.qa declare the same signature for the same id name, so the import decides which
 * one a caller gets.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findTvCanRobNum(): TextView? = findViewById(R.id.tv_can_rob_num)

fun View.findTvCurLevel(): TextView? = findViewById(R.id.tv_cur_level)

fun View.findTvEmptyTip(): TextView? = findViewById(R.id.tv_empty_tip)

fun View.findTvLevel(): TextView? = findViewById(R.id.tv_level)

fun View.findTvLock(): TextView? = findViewById(R.id.tv_lock)

fun View.findTvTip(): TextView? = findViewById(R.id.tv_tip)

fun View.findTvToChoose(): TextView? = findViewById(R.id.tv_to_choose)

fun View.findTvUnlock(): TextView? = findViewById(R.id.tv_unlock)

fun View.findTvUnlockArea(): TextView? = findViewById(R.id.tv_unlock_area)
