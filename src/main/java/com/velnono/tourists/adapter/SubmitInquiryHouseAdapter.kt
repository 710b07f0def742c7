/*
 * Binds selectable house cards for an inquiry submission. The check icon mirrors isCheck, the
 * cover image is loaded or cleared, and the rent and commission texts are built with their unit
 * suffixes passed to highlight at size 12.
 */
package com.velnono.tourists.adapter

import android.widget.TextView
import app.common.GlideImageLoader
import app.common.StringUtils2
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.InquiryHouseItem

class SubmitInquiryHouseAdapter :
    BaseQuickAdapter<InquiryHouseItem?, BaseViewHolder>(R.layout.item_submit_inquiry_house) {
    override fun convert(holder: BaseViewHolder?, item: InquiryHouseItem?) {
        // The item type is nullable, so a null holder or item leaves the row unbound.
        if (holder == null || item == null) {
            return
        }
        if (item.isCheck) {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_red_checked)
        } else {
            holder.setImageResource(R.id.ivCheck, R.mipmap.ic_gray_uncheck)
        }
        if (StringUtils2.isNotEmpty(item.house_main_image)) {
            var view = holder.getView<RoundedImageView>(R.id.ivImage)
            GlideImageLoader.loadUrlRgb565(mContext, item.house_main_image, view)
        } else {
            // Clearing the target when there is no image stops a recycled row from keeping an
            // earlier house's picture.
            Glide.with(mContext).clear(holder.getView<RoundedImageView>(R.id.ivImage))
        }
        holder.setText(R.id.tvTitle, item.house_title);
        var tvRent = holder.getView<TextView>(R.id.tvRent)
        var tvCommission = holder.getView<TextView>(R.id.tvCommission)
        // For a month_rent of 3000 this yields "3000元/月", with only the "元/月" part passed to
        // highlight.
        RichTextHelper.from(mContext, "${item.month_rent}元/月")
            .highlight("元/月").size(12).into(tvRent);
        RichTextHelper.from(mContext, "${item.rent_type}%佣金")
            .highlight("%佣金").size(12).into(tvCommission);
    }
}
