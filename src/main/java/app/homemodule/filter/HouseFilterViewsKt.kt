/*
 * Finds the house filter screen's views by resource id, as nullable extensions on View. Four
 * filter entries (area, price, house type and metro) each expose a container, an icon and a label.
 * The sort control, publish button, house list, refresh layout, toolbar, and city and search
 * labels are found the same way. Each call searches the tree again, since nothing is cached here.
 */
package app.homemodule.filter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.base.widget.BltToolbar
import com.view.DragFloatActionButton
import com.velnono.base.widget.IconTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

/**
 * Returns null when nothing under the receiver has this id. A view of another class under the id
 * fails the typed return with a ClassCastException. The same holds for every lookup below.
 */
fun View.findIvHouseFilterArea(): ImageView? {
    return findViewById(R.id.iv_house_filter_area)
}

fun View.findTvHouseFilterArea(): MediumBoldTextView?{
    return findViewById(R.id.tv_house_filter_area)
}

fun View.findHouseFilterArea(): LinearLayout?{
    return findViewById(R.id.house_filter_area)
}

fun View.findHouseFilterPrice(): LinearLayout?{
    return findViewById(R.id.house_filter_price)
}
fun View.findIvHouseFilterPrice(): ImageView? {
    return findViewById(R.id.iv_house_filter_price)
}

fun View.findTvHouseFilterPrice(): MediumBoldTextView?{
    return findViewById(R.id.tv_house_filter_price)
}

fun View.findHouseFilterHouseType(): LinearLayout?{
    return findViewById(R.id.house_filter_house_type)
}
fun View.findIvHouseFilterHouseType(): ImageView? {
    return findViewById(R.id.iv_house_filter_house_type)
}

fun View.findTvHouseFilterHouseType(): MediumBoldTextView?{
    return findViewById(R.id.tv_house_filter_house_type)
}

fun View.findHouseFilterMetro(): LinearLayout?{
    return findViewById(R.id.house_filter_metro)
}

fun View.findIvHouseFilterMetro(): ImageView? {
    return findViewById(R.id.iv_house_filter_metro)
}

fun View.findTvHouseFilterMetro(): MediumBoldTextView?{
    return findViewById(R.id.tv_house_filter_metro)
}

fun View.findHouseFilterLayout(): LinearLayout?{
    return findViewById(R.id.house_filter_layout)
}

fun View.findFlHouseFilter(): FrameLayout?{
    return findViewById(R.id.fl_house_filter)
}

fun View.findIvHouseFilterSort(): ImageView?{
    return findViewById(R.id.iv_house_filter_sort)
}

fun View.findLlSort(): LinearLayout?{
    return findViewById(R.id.ll_sort)
}

fun View.findBtnPublish(): DragFloatActionButton?{
    return findViewById(R.id.btn_publish)
}

/**
 * Ids in this file mix snake case and camel case, so each one must match the layout's id exactly.
 */
fun View.findRvHouses(): RecyclerView?{
    return findViewById(R.id.rvHouses)
}

fun View.findToolbar(): BltToolbar?{
    return findViewById(R.id.toolbar)
}

/**
 * A function with this same name in the trace package reads refresh_layout instead; the import at
 * the call site decides which one runs.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout?{
    return findViewById(R.id.refreshLayout)
}

fun View.findTvCityName(): IconTextView?{
    return findViewById(R.id.tvCityName)
}

fun View.findTvSearch(): IconTextView?{
    return findViewById(R.id.tvSearch)
}
