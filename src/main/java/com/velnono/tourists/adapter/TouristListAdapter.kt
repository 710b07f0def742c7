/*
 * Binds one shop clue per row, showing the visitor's avatar, nickname, creation time and activity
 * counts. It also registers three child views whose taps go to the adapter's item-child click
 * listener.
 */
package com.velnono.tourists.adapter

import android.widget.ImageView
import app.common.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ShopClueEntity

class TouristListAdapter :
    BaseQuickAdapter<ShopClueEntity.ClueInfo, BaseViewHolder>(R.layout.item_shop_clue) {
    override fun convert(helper: BaseViewHolder, item: ShopClueEntity.ClueInfo) {
        GlideImageLoader.loadHeaderDefault(
            mContext, item.avatar,
            helper.getView<ImageView>(R.id.ivHeadPortrait)
        )
        // A user_visit_cnt_7 of 3 reads "7天内累计访问3次", and user_house_cnt fills the viewed-houses
        // line the same way.
        helper.setText(R.id.tvTitle, item.nickname)
            .setText(R.id.tvDate, item.create_time).setText(
                R.id.tvNumVisit,
                "7天内累计访问${item.user_visit_cnt_7}次"
            ).setText(
                R.id.tvCheckHouse,
                "共查看${item.user_house_cnt}套房源"
            )
            .addOnClickListener(R.id.tvCopy)
            .addOnClickListener(R.id.tvHouseInvoices)
            .addOnClickListener(R.id.tvCheckHouse)
    }
}
