/*
 * Binds a received-clue row with its payment status, time, amount and progress.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ReceiveClueBean

/**
 * 线索--已领取线索列表
 */
class ReceiveClueAdapter :
    BaseQuickAdapter<ReceiveClueBean.ReceiveClue, BaseViewHolder>(R.layout.item_receive_clue) {

    override fun convert(holder: BaseViewHolder?, clue: ReceiveClueBean.ReceiveClue?) {
        // Only pay_status "1" reads as paid; any other value, or a null clue, shows unpaid.
        holder?.setText(R.id.tv_pay_status,if("1"==clue?.pay_status) "已支付" else "未支付")
            ?.setText(R.id.tv_pay_date,"支付时间："+clue?.pay_time)
            ?.setText(R.id.tv_pay_count,"支付金额："+clue?.pay_amount)
            ?.setText(R.id.tv_pay_progress,"线索进度："+clue?.pay_stage)

    }
}
