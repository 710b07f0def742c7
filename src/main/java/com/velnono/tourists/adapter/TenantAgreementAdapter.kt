/*
 * Binds each agreement row with its title and creation time, then styles the tvState badge from
 * sign_status. Status "0" uses the action background and red text. Statuses "1" and "2" share the
 * finished background and grey text and differ only in their label.
 */
package com.velnono.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.AgreementBean

class TenantAgreementAdapter :
    BaseQuickAdapter<AgreementBean, BaseViewHolder>(R.layout.item_tenant_agreement) {

    override fun convert(holder: BaseViewHolder?, bean: AgreementBean?) {
        // Both parameters are nullable in this override, and either being null leaves the row as
        // it was.
        if (bean == null || holder == null) {
            return
        }
        holder.setText(R.id.tvAgreementName, bean.title)
        holder.setText(R.id.tvTime, bean.on_create)
        // Matching is on strings, so only exactly "0", "1" or "2" restyle the badge. Any other
        // value, or null, leaves the recycled badge's previous background, colour and text in
        // place.
        when (bean.sign_status) {
            //0待甲方签署 1签署完成 2已取消
            "0" -> {
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setBackgroundResource(R.drawable.bg_agreement_btn)
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setText("待甲方签署")
            }
            "1" -> {
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setBackgroundResource(R.drawable.bg_agreement_btn_end)
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_B9B9B9))
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setText("签署完成")
            }
            "2" -> {
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setBackgroundResource(R.drawable.bg_agreement_btn_end)
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_B9B9B9))
                holder.getView<MediumBoldTextView>(R.id.tvState)
                    .setText("已取消")
            }
        }
    }
}
