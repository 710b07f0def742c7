/*
 * Adds nullable, typed View lookups for ids in com.velnono.tourists.R, mixing base widgets with
 * com.noober.background views. Each one searches the receiver's subtree through findViewById and
 * casts the result to the declared class. A view of another class under that id fails at the call
 * instead of returning null.
 */
package app.itinerary

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltNestedScrollView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.IconTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

fun View.findToolbar(): BltToolbar? = findViewById<BltToolbar>(R.id.toolbar)

/**
 * Ids in this file are snake_case except viewPager and nsv, so each lookup must name the resource
 * exactly as it is written.
 */
fun View.findBtnAddWechat(): BLTextView? = findViewById<BLTextView>(R.id.btn_add_wechat)

fun View.findViewPager(): ViewPager2? = findViewById<ViewPager2>(R.id.viewPager)

fun View.findIvBgTop(): ImageView? = findViewById<ImageView>(R.id.iv_bg_top)

/**
 * The tab lookups come in pairs, one per tab: a container, its title text and a BLView. Their ids
 * end in 1 and 2.
 */
fun View.findLlTab1(): LinearLayoutCompat? = findViewById<LinearLayoutCompat>(R.id.ll_tab1)

fun View.findLlTab2(): LinearLayoutCompat? = findViewById<LinearLayoutCompat>(R.id.ll_tab2)

fun View.findTvTab1(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tv_tab1)

fun View.findTvTab2(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tv_tab2)

fun View.findVTab1(): BLView? = findViewById<BLView>(R.id.v_tab1)

fun View.findVTab2(): BLView? = findViewById<BLView>(R.id.v_tab2)

fun View.findBtnCompleteInfo(): IconTextView? = findViewById<IconTextView>(R.id.btn_complete_info)

fun View.findBtnItineraryList(): IconTextView? = findViewById<IconTextView>(R.id.btn_itinerary_list)

fun View.findNsv(): BltNestedScrollView? = findViewById<BltNestedScrollView>(R.id.nsv)

fun View.findLlTags(): LinearLayout? = findViewById<LinearLayout>(R.id.ll_tags)

fun View.findBtnRules(): BLTextView? = findViewById<BLTextView>(R.id.btn_rules)

fun View.findLlCard(): BLLinearLayout? = findViewById<BLLinearLayout>(R.id.ll_card)
