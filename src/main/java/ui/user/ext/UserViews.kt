/*
 * Typed view lookups for the user profile and evaluation layouts, resolved against the user
 * module's R ids and returning null when absent. findToolBar here reads R.id.toolbar, while
 * ui.home.ext has a same-named function reading R.id.toolBar, so the import decides which id is
 * used.
 */
package ui.user.ext

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.noober.background.view.BLTextView

/**
 *@FileName UserViews
 */
fun View.findToolBar(): BltToolbar? = findViewById(R.id.toolbar)

fun View.findLlAvatar(): FrameLayout? = findViewById(R.id.ll_avatar)

fun View.findIvAvatar(): ImageView? = findViewById(R.id.iv_avatar)

fun View.findTvAuthText(): TextView? = findViewById(R.id.tv_auth_text)

fun View.findLlName(): LinearLayout? = findViewById(R.id.ll_name)

fun View.findTvName(): TextView? = findViewById(R.id.tv_name)

fun View.findEtPosition(): EditText? = findViewById(R.id.et_position)

fun View.findEtSelfDesc(): EditText? = findViewById(R.id.et_self_desc)

fun View.findNsvContainer(): NestedScrollView? = findViewById(R.id.nsv_container)

/**
 * The evaluation lookups from here on use camelCase ids, unlike the snake_case profile ids above;
 * each string must match the layout file exactly or the lookup returns null.
 */
fun View.findTvScore(): TextView? = findViewById(R.id.tvScore)

fun View.findRbServiceAttitude(): RatingBar? = findViewById(R.id.rbServiceAttitude)

fun View.findTvServiceAttitudeDes(): TextView? = findViewById(R.id.tvServiceAttitudeDes)

fun View.findRbCostHouse(): RatingBar? = findViewById(R.id.rbCostHouse)

fun View.findTvDes(): TextView? = findViewById(R.id.tvDes)

fun View.findTvActionMore(): TextView? = findViewById(R.id.tvActionMore)

/**
 * FlexboxLayout comes from the Google flexbox library, so that dependency must be present in this
 * module.
 */
fun View.findFlSelfLabel(): FlexboxLayout? = findViewById(R.id.fl_self_label)

fun View.findTvNoHead(): TextView? = findViewById(R.id.tvNoHead)

fun View.findTvCostHouseDes(): TextView? = findViewById(R.id.tvCostHouseDes)

fun View.findTvEvalNum(): TextView? = findViewById(R.id.tvEvalNum)

fun View.findTvEvalNumDes(): TextView? = findViewById(R.id.tvEvalNumDes)

fun View.findTvEvalTime(): TextView? = findViewById(R.id.tvEvalTime)

fun View.findTvScoreDes(): TextView? = findViewById(R.id.tvScoreDes)

fun View.findFlBottom(): FrameLayout? = findViewById(R.id.fl_bottom)

fun View.findBtnSubmit(): BLTextView? = findViewById(R.id.btn_submit)
