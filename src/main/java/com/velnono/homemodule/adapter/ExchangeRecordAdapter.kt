/*
 * Binds each ExchangeRecord to a row: the title, check status, description and time are copied
 * into TextViews, and the memo view shows either the memo or, when is_show_jump_withdrawal is "1",
 * a fixed withdrawal label. The same flag decides whether tapping the memo opens a router URL that
 * carries the current user id.
 */
package com.velnono.homemodule.adapter

import android.widget.TextView
import app.common.UserInfoUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.ExchangeRecord
import router.Router

/**
 *   desc: 成交记录adapter
 */
class ExchangeRecordAdapter : BaseQuickAdapter<ExchangeRecord?, BaseViewHolder>(R.layout.item_exchange_record) {
    override fun convert(holder: BaseViewHolder?, item: ExchangeRecord?) {
        if (item == null) return

        holder?.setText(R.id.tvTitle, item.title)
        holder?.setText(R.id.tvCheckStatusDesc, item.check_status_desc)
        holder?.setText(R.id.tvDesc, item.desc)
        holder?.setText(R.id.tvExchangeTime, item.exchange_time)

        val tvMemo = holder?.getView<TextView>(R.id.tvMemo)
        if (item.is_show_jump_withdrawal=="1") {
            holder?.setText(R.id.tvMemo, "去提现（佣金秒提）>")
        } else {
            holder?.setText(R.id.tvMemo, item.memo)
        }
        // The listener is set again on each bind, so a recycled view always acts on its current
        // item, and records without the flag get a listener that does nothing.
        tvMemo?.setOnClickListener {
            if (item.is_show_jump_withdrawal == "1") {
                Router.getInstance().openUrl(
                    mContext,
                    "realtorwell://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=MINI_PROGRAM_USER_NAME&miniProgramPath=pages/profit/profit&params=user_id%3D${
                        UserInfoUtil.getUserId(
                            mContext
                        )
                    }"
                );

            }
        }
    }
}
