package com.velnono.homemodule.ui

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseDetailBean

/**
 * What the house detail screens share. The detail page itself (route /OARHouseModule/goToHouseDetail) is
 * HouseForSaleDetailActivity, the fullest detail screen of the tree.
 */
object HouseDetailActivity {
    /** The facts grid: label and value; the red fact (the price) in red. */
    class HouseInfoAdapter : BaseQuickAdapter<HouseDetailBean.PropertysBean, BaseViewHolder>(R.layout.item_house_detail_house_info) {
        override fun convert(helper: BaseViewHolder, item: HouseDetailBean.PropertysBean) {
            helper.setText(R.id.tv_orientation_title, item.name.orEmpty())
                .setText(R.id.tv_orientation, item.text.orEmpty())
                .setTextColor(R.id.tv_orientation, Color.parseColor(if (item.isRed) "#FF3E33" else "#333333"))
        }
    }
}
