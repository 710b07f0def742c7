/*
 * Lists a MulChannelEntity's payment channels at checkout, showing each channel's name and a
 * checked or unchecked mark taken from is_check. The icon view is always hidden here. Taps on each
 * row's rl_parent reach the adapter's child click listener.
 */
package com.velnono.base.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.entity.MulChannelEntity

/**
 *收银台支付渠道列表
 * */
class MulChannelAdapter :
    BaseQuickAdapter<MulChannelEntity.PayEntity, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(helper: BaseViewHolder, item: MulChannelEntity.PayEntity) {
        helper.setText(R.id.tv_pay_way, item.channel_name)
            ?.addOnClickListener(R.id.rl_parent)

        // Hidden on every bind, so no recycled row shows an icon.
        val mIvIcon = helper.getView<View>(R.id.iv_icon) as ImageView
        mIvIcon.visibility = View.GONE

        val mPayChannel = helper.getView<ImageView>(R.id.iv_pay_channel)
        // The mark is set in both branches, so recycled rows drop the previous entry's mark.
        if (item.is_check) {
            mPayChannel.setBackgroundResource(R.mipmap.ic_red_checked)
        } else {
            mPayChannel.setBackgroundResource(R.mipmap.ic_gray_uncheck)
        }
    }
}
