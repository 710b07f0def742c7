/*
 * Id lookups for a push-house screen under any View: count panels, push rule and reward text, an
 * action button, header and title frames, area-setting icons, a location prompt, and a tab layout
 * with a ViewPager2. Each searches the receiver's subtree and returns null when nothing matches,
 * and the lookups are independent, so they need no call order.
 */
package app.push.house

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView

/**
 * The BL types come from com.noober.background, so callers get those subclasses rather than plain
 * layouts.
 */
fun View.findClCount(): BLConstraintLayout? = findViewById(R.id.clCount)

fun View.findTvContactCount(): MediumBoldTextView? = findViewById(R.id.tvContactCount)

fun View.findTvContactCountDesc(): TextView? = findViewById(R.id.tvContactCountDesc)

fun View.findTvPushHouseCount(): MediumBoldTextView? = findViewById(R.id.tvPushHouseCount)

fun View.findTvPushHouseCountDesc(): TextView? = findViewById(R.id.tvPushHouseCountDesc)

fun View.findIcPushIcon(): ImageView? = findViewById(R.id.icPushIcon)

fun View.findTvRealPushRule(): MediumBoldTextView? = findViewById(R.id.tvRealPushRule)

fun View.findTvRealPushReward(): TextView? = findViewById(R.id.tvRealPushReward)

fun View.findBtnRealPushHouse(): BLTextView? = findViewById(R.id.btnRealPushHouse)

fun View.findSpaceWhole(): Space? = findViewById(R.id.space_whole)

fun View.findClHead(): BLConstraintLayout? = findViewById(R.id.clHead)

fun View.findFlTitle(): BLFrameLayout? = findViewById(R.id.flTitle)

/**
 * This is typed as ImageView even though the id starts with tv_.
 */
fun View.findTvSetCustomerAreas(): ImageView? = findViewById(R.id.tv_set_customer_areas)

/**
 * It has the same name and id as app.list.refresh.findClContent, and only the import picks which
 * one a caller gets.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(R.id.cl_content)

fun View.findSpaceFloatButtonBottom(): Space? = findViewById(R.id.space_float_button_bottom)

fun View.findIvTipsSettingArea(): ImageView? = findViewById(R.id.iv_tips_setting_area)

fun View.findClNeedLocation(): BLConstraintLayout? = findViewById(R.id.clNeedLocation)

fun View.findTabLayout(): BltTabLayout? = findViewById(R.id.tab_layout)

fun View.findViewPager2Customers(): ViewPager2? = findViewById(R.id.view_pager2_customers)
