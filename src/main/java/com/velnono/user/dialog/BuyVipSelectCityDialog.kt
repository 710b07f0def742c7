/*
 * Builds one TextView row per city in onCreate; the row whose cityId equals selectedCityId is red
 * and the others are grey. A tap reports the city to the listener, if one is set, and then closes
 * the dialog.
 */
package com.velnono.user.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.user.entity.BuyVipChooseCityListResp

/** Lists the cities a VIP package can be bought for; the current one is marked, a tap picks one and closes. */
class BuyVipSelectCityDialog(
    activity: Activity,
    private val selectedCityId: String,
    private val cities: List<BuyVipChooseCityListResp.City>
) : Dialog(activity) {
    /**
     * Null until setOnCitySelectedListener is called; a tap then only closes the dialog.
     */
    private var listener: ((BuyVipChooseCityListResp.City) -> Unit)? = null

    fun setOnCitySelectedListener(l: (BuyVipChooseCityListResp.City) -> Unit) { listener = l }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("选择城市")
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        cities.forEach { city ->
            list.addView(TextView(context).apply {
                text = city.name
                // The padding is in raw pixels, not dp.
                setPadding(48, 32, 48, 32)
                // A city with a null cityId never matches the non-null selectedCityId, so it stays
                // grey.
                setTextColor(if (city.cityId == selectedCityId) Color.parseColor("#EE3943") else Color.parseColor("#333333"))
                // The listener runs before dismiss, so it sees the dialog still open.
                setOnClickListener { listener?.invoke(city); dismiss() }
            })
        }
        setContentView(list)
    }
}
