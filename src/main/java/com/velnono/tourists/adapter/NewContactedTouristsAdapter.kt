/*
 * Shows two kinds of rows from one untyped list: lead entries and received-clue orders.
 * getDefItemViewType tags each position by the object's class. onCreateDefViewHolder inflates
 * item_receive_clue for that tag and the constructor's lead layout otherwise. convert then
 * dispatches on the class again, and only lead rows register the call and 更多 buttons as item-child
 * clicks.
 */
package com.velnono.tourists.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import app.common.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ReceiveClueBean

/**
 * Rows of the bought-leads hub lists: a lead (call and 更多 buttons) or, in the 接收线索 mode, a received
 * clue order (pay status, time, amount, progress; no buttons).
 */
class NewContactedTouristsAdapter(data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_not_contact_tourists, data) {

    /**
     * Any object that is not a ReceiveClue gets type 0 and the lead layout.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (mData[position] is ReceiveClueBean.ReceiveClue) RECEIVE_CLUE else 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == RECEIVE_CLUE) R.layout.item_receive_clue else mLayoutResId)

    /**
     * An item of any other class matches no branch and leaves the inflated row unfilled.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        when (item) {
            is ContactTouristsEntity.ClueEntity -> bindClue(helper, item)
            is ReceiveClueBean.ReceiveClue -> helper
                .setText(R.id.tv_pay_status, if ("1" == item.pay_status) "已支付" else "未支付")
                .setText(R.id.tv_pay_date, "支付时间：" + item.pay_time)
                .setText(R.id.tv_pay_count, "支付金额：" + item.pay_amount)
                .setText(R.id.tv_pay_progress, "线索进度：" + item.pay_stage)
        }
    }

    private fun bindClue(helper: BaseViewHolder, entity: ContactTouristsEntity.ClueEntity) {
        helper.setText(R.id.tv_phone_num, entity.mobile)
            .setText(R.id.tv_area, entity.area_name)
            .setGone(R.id.tv_remarks, !TextUtils.isEmpty(entity.remark))
            .setText(R.id.tv_remarks, entity.remark)
            .setText(R.id.tv_date_latest_clue, entity.allot_time)
            .addOnClickListener(R.id.iv_call)
            .addOnClickListener(R.id.tv_backup)
        if (!TextUtils.isEmpty(entity.head_portrait)) {
            GlideImageLoader.loadHeaderDefault(mContext, entity.head_portrait, helper.getView<ImageView>(R.id.iv_header))
        }
        val status = helper.getView<TextView>(R.id.tv_contact_status)
        // is_connect codes: "0" not contacted, "1" reached, "2" tried without success. Any other
        // value blanks the status.
        when (entity.is_connect) {
            "0" -> status.text = "未联系"
            "1" -> status.text = "已成功联系"
            "2" -> status.text = "未联系成功"
            else -> status.text = ""
        }
        // Only the failed-contact state "2" is orange. Every other state, the blank one included,
        // is grey.
        status.setTextColor(ContextCompat.getColor(mContext, if (entity.is_connect == "2") R.color.color_FF8E00 else R.color.color_999999))
    }

    private companion object {
        /**
         * Any value other than 0 works here, as long as the two layouts keep distinct view types.
         */
        const val RECEIVE_CLUE = 1
    }
}
