/*
 * Binds one payment channel row with its name, remotely loaded icon and a checked or unchecked
 * indicator taken from is_check.
 */
package com.velnono.homemodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.homemodule.bean.PayChannelBean
import app.common.GlideImageLoader

/**
 * 支付渠道
 */
class SignPayChannelAdapter : BaseQuickAdapter<PayChannelBean, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(holder: BaseViewHolder?, bean: PayChannelBean?) {
        holder?.setText(R.id.tv_pay_way, bean?.channel_name)
            ?.addOnClickListener(R.id.rl_parent)

        // The holder must not be null here.
        val ivIcon = holder!!.getView<ImageView>(R.id.iv_icon)
        GlideImageLoader.loadUrlRgb565(mContext, bean?.icon, ivIcon)

        val ivPayChannel = holder.getView<ImageView>(R.id.iv_pay_channel)
        // A null bean or a null flag is shown as unchecked.
        if (bean?.is_check == true) {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            ivPayChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }
    }
}
