/*
 * Binds each recommended house to its row, filling in the cover image, title, monthly rent,
 * address and description, and registers tvDetail so PushDetailActivity's child click listener
 * receives taps on it.
 */
package com.velnono.tourists.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushHouseBean
import app.common.GlideImageLoader

/**
 * 推荐房源adapter
 */
class PushHouseListAdapter
    : BaseQuickAdapter<PushHouseBean, BaseViewHolder>(R.layout.item_push_house_list) {
    
    override fun convert(helper: BaseViewHolder?, item: PushHouseBean?) {
        // Both helper and item are forced non-null.
        GlideImageLoader.loadUrlRgb565(mContext, item!!.houseMainImage,
                helper!!.getView(R.id.ivCover))
        helper.setText(R.id.tvTitle, item.sName)
        // 价格显示
        val priceLabel = helper.getView<TextView>(R.id.tvPrice)
        // Only the "元" suffix is shrunk to size 11, so "￥2500元" keeps the number at normal size.
        RichTextHelper.from(mContext, "￥${item.monthRent}元")
                .find("元")
                .size(11)
                .into(priceLabel)
        helper.setText(R.id.tvAddress, item.sAddress)
        helper.setText(R.id.tvDesc, item.houseInfoConcatTwo)
        helper.addOnClickListener(R.id.tvDetail)
    }
}
