/*
 * Binds each PushLookListBean.Look to one item_push_look_record row by copying six text fields,
 * and shows the confirm button only when the record is not marked signed. The confirm button is
 * registered as a child click target, so taps on it are handled by the adapter's owner, not here.
 */
package com.velnono.tourists.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushLookListBean

class PushLookRecordAdapter : BaseQuickAdapter<PushLookListBean.Look, BaseViewHolder>(R.layout.item_push_look_record) {

    override fun convert(helper: BaseViewHolder?, item: PushLookListBean.Look?) {
        // With a null helper or item, the row is not rebound and keeps whatever a recycled view
        // last showed.
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tvPushId, item.pushId)
        helper.setText(R.id.tvPushStatus, item.statusStr)
        helper.setText(R.id.tvPushTime, item.tripTime)
        helper.setText(R.id.tvPushAddress, item.orderPlace)
        helper.setText(R.id.tvPushHouse, item.houseIdsStr)
        helper.setText(R.id.tvPushPhone, item.hideUserMobile)
//        1：已签约
        if (item.isSign == "1") {
            // Both branches set visibility because rows are recycled; without the else, a hidden
            // button would carry over to an unsigned record.
            helper.setGone(R.id.tvConfirm, true)
        } else {
            helper.setGone(R.id.tvConfirm, false)
        }
        // Registered even when the button is gone, so the click listener must not assume the
        // record is unsigned.
        helper.addOnClickListener(R.id.tvConfirm)
    }

}
