/*
 * Binds PayChannelEntity channels into the same row layout as the multi-channel list. The
 * difference is that each channel's icon is loaded from its icon URL into iv_icon instead of being
 * hidden. Row taps on rl_parent reach the adapter's child click listener, and the mark image
 * follows is_check.
 */
package com.velnono.base.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.entity.PayChannelEntity
import app.common.GlideImageLoader

/**
 *收银台支付渠道列表
 * */
class PayChannelAdapter :
    BaseQuickAdapter<PayChannelEntity.PayEntity, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(helper: BaseViewHolder, item: PayChannelEntity.PayEntity) {
        helper.setText(R.id.tv_pay_way, item.channel_name)
            ?.addOnClickListener(R.id.rl_parent)

        val mIvIcon = helper.getView<View>(R.id.iv_icon) as ImageView
        GlideImageLoader.loadUrlRgb565(mContext, item.icon, mIvIcon)

        val mPayChannel = helper.getView<ImageView>(R.id.iv_pay_channel)
        // Set in both branches, so a recycled row never keeps the previous entry's checked mark.
        if (item.is_check) {
            mPayChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            mPayChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }
    }
}
