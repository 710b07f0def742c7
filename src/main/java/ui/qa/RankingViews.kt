/*
 * Typed findViewById wrappers over this view and its descendants, using ids from the tourists
 * module's R; each returns null when the id is not in the inflated layout. The declared return
 * type sets the cast, so it has to match the widget class in the layout.
 */
package ui.qa

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

/**
 * BLConstraintLayout and BLFrameLayout come from the noober background library, so the layout must
 * declare those classes for these ids.
 */
fun View.findBlLeft(): BLConstraintLayout? = findViewById(R.id.bl_left)

fun View.findBlLeftTop(): BLConstraintLayout? = findViewById(R.id.bl_left_top)

fun View.findFlQa(): BLFrameLayout? = findViewById(R.id.fl_qa)

fun View.findIvLeftImage(): ImageView? = findViewById(R.id.iv_left_image)

fun View.findIvRightImage(): ImageView? = findViewById(R.id.iv_right_image)

fun View.findLlContent(): LinearLayout? = findViewById(R.id.ll_content)

fun View.findLlLandNum(): LinearLayout? = findViewById(R.id.ll_land_num)

fun View.findLlRegionalRanking(): LinearLayout? = findViewById(R.id.ll_regional_ranking)

fun View.findLlServerNum(): LinearLayout? = findViewById(R.id.ll_server_num)

/**
 * Same signature as in ui.drag and ui.lock; the import picks which extension a caller gets.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findRegionalRanking(): MediumBoldTextView? = findViewById(R.id.regional_ranking)

fun View.findRvQaList(): NoScrollRecyclerView? = findViewById(R.id.rv_qa_list)

fun View.findRvRenters(): RecyclerView? = findViewById(R.id.rv_renters)

fun View.findTvLandNum(): TextView? = findViewById(R.id.tv_land_num)

fun View.findTvMark(): MediumBoldTextView? = findViewById(R.id.tv_mark)

fun View.findTvServerNum(): TextView? = findViewById(R.id.tv_server_num)

fun View.findTvTodayCallCnt(): TextView? = findViewById(R.id.tv_today_call_cnt)

fun View.findTvTodayMissCallCnt(): TextView? = findViewById(R.id.tv_today_miss_call_cnt)

/**
 * Typed as plain View, so any widget with this id matches.
 */
fun View.findVLine(): View? = findViewById(R.id.vLine)
