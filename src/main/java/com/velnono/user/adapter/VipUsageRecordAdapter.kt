package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.VipUsageRecordEntity

/** One VIP quota use: what it was spent on, when, and the quota change. */
class VipUsageRecordAdapter : BaseQuickAdapter<VipUsageRecordEntity.VipUsageRecord, BaseViewHolder>(R.layout.item_vip_usage_record) {
    override fun convert(helper: BaseViewHolder, item: VipUsageRecordEntity.VipUsageRecord) {
        helper.setText(R.id.tv_content, item.change_text)
            .setText(R.id.tv_time, item.on_create)
            .setText(R.id.tv_points, item.change_house_cnt)
            .addOnClickListener(R.id.tv_content)
    }
}
