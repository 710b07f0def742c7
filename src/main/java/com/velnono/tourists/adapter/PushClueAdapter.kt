package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushClueBean

/**
 * Demand pushes of the grab hall. preview (the admission page) masks each row; tapping 抢 is an
 * item-child click on tvGrab. Each row view carries its holder as tag R.id.clContainer so the
 * countdown can be refreshed in place.
 */
class PushClueAdapter(private val preview: Boolean = false) :
    BaseQuickAdapter<PushClueBean, BaseViewHolder>(R.layout.item_new_push_clue) {

    override fun convert(helper: BaseViewHolder, item: PushClueBean) {
        helper.itemView.setTag(R.id.clContainer, helper)
        helper.setText(R.id.tvPushId, "编号：${item.pushId ?: ""}")
            .setText(R.id.tvTripTime, "见面时间：${item.tripTime ?: ""}")
            .setText(R.id.tvOrderPlace, "见面地点：${item.orderPlace ?: ""}")
            .setText(R.id.tvRateType, item.rateType ?: "")
            .setGone(R.id.tvMask, preview)
            .addOnClickListener(R.id.tvGrab)
        updateRobCountdown(helper, item)
    }

    /** 抢 (with the time left when grab_end_time is set) while the push can be grabbed, 已结束 after. */
    fun updateRobCountdown(helper: BaseViewHolder, item: PushClueBean) {
        val left = item.grab_end_time - System.currentTimeMillis() / 1000
        val open = item.grab_end_time == 0L || left > 0
        helper.setText(R.id.tvGrab, if (!open) "已结束" else if (left > 0) "抢 %02d:%02d".format(left / 60, left % 60) else "抢")
            .setEnabled(R.id.tvGrab, open)
    }
}
