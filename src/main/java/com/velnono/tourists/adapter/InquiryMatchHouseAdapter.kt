/*
 * Fills one item_inquiry_match_house row per matched house. Its two action buttons are registered
 * as item-child clicks, so the hosting page decides what 联系房东 and 发微信 do.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.tourists.R
import com.velnono.tourists.entity.InquiryHouseListInfo

/** Houses matching my demands, with 联系房东 and 发微信. */
class InquiryMatchHouseAdapter : BaseQuickAdapter<InquiryHouseListInfo.House, BaseViewHolder>(R.layout.item_inquiry_match_house) {
    override fun convert(helper: BaseViewHolder, item: InquiryHouseListInfo.House) {
        // A null image URL is passed as an empty string, so setImageURI always gets a non-null
        // String.
        helper.getView<SimpleDraweeView>(R.id.ivCover).setImageURI(item.house_main_image ?: "")
        helper.setText(R.id.tvTitle, item.house_title)
            .setText(R.id.tvDesc, item.house_desc)
            .setText(R.id.tvPrice, item.month_rent)
            .setText(R.id.tvMatch, item.match_desc)
            .addOnClickListener(R.id.tvContactLandlord, R.id.tvSendWechat)
    }
}
