/*
 * Binds each trip record into one list row. Every labelled text field is filled on each bind, and
 * three child views are registered so that taps on them reach the adapter's item-child click
 * listener. The status badge and the visibility of the trip and contract rows are then chosen from
 * demandState. Text and visibility are set separately, so a field's text is current even while its
 * row is hidden.
 */
package com.velnono.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.TripListResp

// 租客添加的看房点列表
class RenterPlanAdapter :
    BaseQuickAdapter<TripListResp.Demand, BaseViewHolder>(R.layout.item_renter_viewing_plan) {
    override fun convert(helper: BaseViewHolder, item: TripListResp.Demand) {
        // Values are interpolated straight after their Chinese labels. Which of these rows the
        // user sees is decided only by the demandState branch below.
        helper
            .setText(R.id.tvMobile, item.hideUserMobile)
            .setText(R.id.tvUserId, "租客ID：${item.tenUserId}")
            .setText(R.id.tvWechatNickname, "租客昵称：${item.nickName}")
            .setText(R.id.tvId, "行程ID：${item.pushId}")
            .setText(R.id.tvViewTime, "带看时间：${item.tripTime}")
            .setText(R.id.tvPushStatus, "行程状态：${item.statusStr}")
            .setText(R.id.tvCloseReason, "关闭原因：${item.closeReason}")
            .setText(R.id.tvContractId, "租约ID：${item.contractId}")
            .setText(R.id.tvContractPrice, "成交房源价格：${item.contractPrice}")
            .setText(R.id.tvContractCreate, "成交时间：${item.contractCreate}")
            .setText(R.id.tvContractStatus, "租约状态：${item.contractStatus}")
            .setText(R.id.tvRenterAddTime, "添加时间：${item.renterAddTime}")
            .setText(R.id.tvCloseTime, "关闭时间：${item.closeTime}")
            .setText(R.id.tvMyRentProfit, "我的分佣：${item.myRentProfit}")
            .setText(R.id.tvCommissionStatus, "分佣状态：${item.flowCheckStatus}")
            //行程ID复制
            .addOnClickListener(R.id.tvIdCopy)
            //租客ID复制
            .addOnClickListener(R.id.tvUserIdCopy)
            //联系租客
            .addOnClickListener(R.id.tvChat)
        //行程状态(0:进行中 1:未成交 2:已成交)
        val tvStatus = helper.getView<BltTextView>(R.id.tvStatus)
        // A null demandState skips the whole block, and so does any value other than "0", "1" or
        // "2". In those cases the badge and row visibility stay as the holder last had them.
        item.demandState?.let {
            when (it) {
                "0" -> {
                    tvStatus.text = "进行中"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_04CF61))
                    tvStatus.setBackgroundResource(R.drawable.bg_renter_plan_status_0)
                    // In this adapter library, setGone(id, true) makes the view visible and
                    // setGone(id, false) makes it GONE. For an in-progress trip, only the view
                    // time and push status stay shown among the toggled rows.
                    helper.setGone(R.id.tvViewTime, true)
                    helper.setGone(R.id.tvCloseReason, false)
                    helper.setGone(R.id.tvPushStatus, true)
                    helper.setGone(R.id.tvContractId, false)
                    helper.setGone(R.id.tvContractPrice, false)
                    helper.setGone(R.id.tvContractCreate, false)
                    helper.setGone(R.id.tvMyRentProfit, false)
                    helper.setGone(R.id.tvContractStatus, false)
                    helper.setGone(R.id.tvCloseTime, false)
                }
                "1" -> {
                    tvStatus.text = "未成交"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tvStatus.setBackgroundResource(R.drawable.bg_renter_plan_status_1)
                    // A trip that ended without a deal also shows the close reason and close time,
                    // while every contract row stays hidden.
                    helper.setGone(R.id.tvViewTime, true)
                    helper.setGone(R.id.tvCloseReason, true)
                    helper.setGone(R.id.tvPushStatus, true)
                    helper.setGone(R.id.tvContractId, false)
                    helper.setGone(R.id.tvContractPrice, false)
                    helper.setGone(R.id.tvContractCreate, false)
                    helper.setGone(R.id.tvMyRentProfit, false)
                    helper.setGone(R.id.tvContractStatus, false)
                    helper.setGone(R.id.tvCloseTime,true)
                }
                "2" -> {
                    tvStatus.text = "已成交"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3e33))
                    tvStatus.setBackgroundResource(R.drawable.bg_renter_plan_status_2)
                    // A closed deal hides the close reason, push status and close time rows and
                    // shows the five contract rows: id, price, deal time, my commission and
                    // contract status.
                    helper.setGone(R.id.tvViewTime, true)
                    helper.setGone(R.id.tvCloseReason, false)
                    helper.setGone(R.id.tvPushStatus, false)
                    helper.setGone(R.id.tvContractId, true)
                    helper.setGone(R.id.tvContractPrice, true)
                    helper.setGone(R.id.tvContractCreate, true)
                    helper.setGone(R.id.tvMyRentProfit, true)
                    helper.setGone(R.id.tvContractStatus, true)
                    helper.setGone(R.id.tvCloseTime, false)
                }
            }
        }
    }
}
