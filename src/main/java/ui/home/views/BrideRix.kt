/*
 * Nullable, typed lookups for the views of one home-module layout: task buttons, a send-VIP area,
 * a free-join area, three numbered title, description and tip groups, and a toolbar. Each call
 * searches this view's subtree with findViewById, infers the target type from the declared return
 * type, and yields null if the id is missing there. Function names do not always match their ids,
 * so check the R.id used before renaming either.
 */
package ui.home.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

fun View.findBtTask(): BLTextView? = findViewById(R.id.btTask)

fun View.findBtTaskAdd(): BLTextView? = findViewById(R.id.btTaskAdd)

fun View.findBtTaskAddHouse(): BLTextView? = findViewById(R.id.btTaskAddHouse)

fun View.findBtSendVip(): BLTextView? = findViewById(R.id.bt_send_vip)

fun View.findCcFreeLayout(): ConstraintLayout? = findViewById(R.id.ccFreeLayout)

fun View.findIvBackgroud(): ImageView? = findViewById(R.id.iv_backgroud)

/**
 * These ids carry an extra segment absent from the function names; for example, findIvJoinFreeTwo
 * reads iv_join_elvalio_free_two.
 */
fun View.findIvJoinFree(): ImageView? = findViewById(R.id.iv_join_elvalio_free)

fun View.findIvJoinFreeThree(): ImageView? = findViewById(R.id.iv_join_elvalio_free_three)

fun View.findIvJoinFreeTwo(): ImageView? = findViewById(R.id.iv_join_elvalio_free_two)

fun View.findIvSendVip(): ImageView? = findViewById(R.id.iv_send_vip)

fun View.findLlModule(): BLLinearLayout? = findViewById(R.id.llModule)

/**
 * Same name and id as findToolBar in ui.home.gallery, so using both in one file needs an import
 * alias.
 */
fun View.findToolBar(): BltToolbar? = findViewById(R.id.toolBar)

fun View.findTvDescOne(): TextView? = findViewById(R.id.tvDescOne)

fun View.findTvDescTwo(): TextView? = findViewById(R.id.tvDescTwo)

fun View.findTvTips(): TextView? = findViewById(R.id.tvTips)

fun View.findTvTipsThree(): TextView? = findViewById(R.id.tvTips_three)

fun View.findTvTipsTwo(): TextView? = findViewById(R.id.tvTips_two)

fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

fun View.findTvTitleThree(): TextView? = findViewById(R.id.tvTitle_three)

fun View.findTvTitleTwo(): TextView? = findViewById(R.id.tvTitle_two)

fun View.findTvContentSendVip(): TextView? = findViewById(R.id.tv_content_send_vip)

fun View.findTvTitleSendVip(): TextView? = findViewById(R.id.tv_title_send_vip)
