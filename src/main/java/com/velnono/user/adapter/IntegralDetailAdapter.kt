/*
 * Binds one WalletRecord to a row of item_integral_detail: its content, creation time and points.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.WalletRecordEntity

/** One points record: what for, when, how many. */
class IntegralDetailAdapter : BaseQuickAdapter<WalletRecordEntity.WalletRecord, BaseViewHolder>(R.layout.item_integral_detail) {
    override fun convert(helper: BaseViewHolder, item: WalletRecordEntity.WalletRecord) {
        // The three fields go to the row's views as they are, with no fallback text.
        helper.setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, item.on_create)
            .setText(R.id.tv_points, item.wallet_points)
    }
}
