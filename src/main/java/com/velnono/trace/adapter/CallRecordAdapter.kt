/*
 * Binds a call-history list that mixes call records with a clear-records row, using the layout
 * registered for each item type in init. convert reads the holder's view type and casts the item
 * to the matching entity, so an item whose type key does not match its class throws a
 * ClassCastException. Clicks are not handled here. The adapter only registers child view ids, and
 * the library passes those taps to the host's item-child click listener.
 */
package com.velnono.trace.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.trace.R
import com.velnono.trace.entity.CallRecordEntity
import com.velnono.trace.entity.CollectClearRecordEntity

class CallRecordAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    companion object {
        /**
         * 拨打记录
         */
        private val TYPE_RECORD = 0x0001

        /**
         * 清除拨打记录
         */
        private val TYPE_CLEAR = 0x0002

        /**
         * Public read-only access to the private type keys, so callers can build entities whose
         * item type matches a registered layout.
         */
        val recordType: Int
            get() = CallRecordAdapter.Companion.TYPE_RECORD
        val clearType: Int
            get() = CallRecordAdapter.Companion.TYPE_CLEAR
    }

    init {
        addItemType(
            TYPE_RECORD,
            R.layout.item_call_record
        )
        addItemType(
            TYPE_CLEAR,
            R.layout.item_collec_houset_clear_record
        )
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val viewType = helper.itemViewType
        if (viewType == CallRecordAdapter.TYPE_RECORD) {
            bindRecord(helper, item as CallRecordEntity.RecordEntity)
        } else if (viewType == CallRecordAdapter.TYPE_CLEAR) {
            bindClear(helper, item as CollectClearRecordEntity)
        }
    }

    fun bindRecord(holder: BaseViewHolder, record: CallRecordEntity.RecordEntity) {

        holder.addOnClickListener(R.id.cl_container)
        // House status "0" hides the rented cover (setGone with false means GONE) and makes the
        // mark and call buttons clickable. Any other status shows the cover and picks its icon and
        // text from sale_info.
        if ("0" == record.house_status) {
            holder.setGone(R.id.llRentedCover, false)
                .addOnClickListener(R.id.llMark)
                .addOnClickListener(R.id.ivCall)
        } else {
            holder.setVisible(R.id.llRentedCover, true)
            val sale_info = record.sale_info
            // A null sale_info, or an isSale other than "1", falls through to the rented icon and
            // wording.
            if ("1" == sale_info?.isSale) {
                holder.setImageResource(R.id.ivRentCover, R.drawable.ic_house_is_removed)
                    .setText(R.id.tvRentCover, "您慢一步，此房已下架")
            } else {
                holder.setImageResource(R.id.ivRentCover, R.mipmap.ic_rented)
                    .setText(R.id.tvRentCover, "您慢了一步，此房已出租")
            }
        }
        // The mask view is shown only when vip_hide_text has non-blank content.
        holder
            .setGone(
                R.id.tvMask,
                !record.vip_hide_text.isNullOrBlank())
            .setText(R.id.tvMask,record.vip_hide_text)
        //标题
        holder.setText(R.id.tv_title, record.title)
            .setText(R.id.tv_date_latest_clue, record.create_time)

        //备注
        val mark = holder.getView<TextView>(R.id.tvMark)
        // With no comment, a light grey placeholder prompt is shown; a saved comment is shown in
        // the darker color_666666.
        if (!TextUtils.isEmpty(record.call_comment)) {
            mark.text = record.call_comment
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            mark.text = "点击输入备注内容"
            mark.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }

        //处理下 呼出呼入
        when (record.is_answer_record) {
            "0" -> holder.setText(R.id.tv_contact_status, "呼出")
            "1" -> holder.setText(R.id.tv_contact_status, "呼入")
            else -> {}
        }

        //显示文字 不同值
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)

        // Any value other than "0" or "1" changes nothing, so the text and colour stay as the
        // layout or an earlier bind set them.
        when (record.is_connect) {
            "0" -> {
                tvStatus.text = "未接通"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3e33))
            }
            "1" -> {
                tvStatus.text = "已接通"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            else -> {}
        }
    }

    /**
     * The clear row binds no data; only tvClear is registered for child-click dispatch.
     */
    fun bindClear(holder: BaseViewHolder, clear: CollectClearRecordEntity) {
        holder.addOnClickListener(R.id.tvClear)
    }

}
