/*
 * Lists auto-grab slots, where each row is either an editable slot with time, price and count
 * pickers (empty content_list) or a read-only slot whose content_list is shown by a nested
 * AutoGrabAssistantSubAdapter. Picker results are written straight into the row's item, and add
 * and local delete change data in place and redraw the list. Deletes the adapter cannot finish
 * alone, and the clear button, are passed to resultCallback. buildSubmitJson later reads the
 * editable rows back out as JSON.
 */
package com.velnono.tourists.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import picker.showCountPickerAlt
import picker.showPriceDialog
import picker.showTimeRangePickerAlt
import app.common.JsonUtils
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.AutoGrabAssistantInfo
import com.velnono.tourists.entity.AutoGrabAssistantResult
import com.noober.background.view.BLTextView
import java.text.SimpleDateFormat
import java.util.Calendar

@StabilityInferred(parameters = 0)
class AutoGrabAssistantAdapter : BaseQuickAdapter<AutoGrabAssistantInfo, BaseViewHolder>(R.layout.item_auto_grab_assistant) {

    /**
     * Receives (true, "") to clear and (false, item.id) for rows not removable here; when it is
     * null those taps do nothing.
     */
    var resultCallback: ((isNew: Boolean, id: String) -> Unit)? = null
    /**
     * Limit checked by tvAdd; at the default 0 the check data.size < 0 never holds, so adding only
     * shows the toast until the owner sets it.
     */
    var maxCount: Int = 0

    override fun convert(holder: BaseViewHolder?, item: AutoGrabAssistantInfo?) {
        if (holder == null || item == null) return
        if (item.content_list.isNullOrEmpty()) {
            holder.setGone(R.id.clNewGrab, true)
                .setGone(R.id.rv, false)
                .setVisible(R.id.tvDelete, true)
                .setText(R.id.tvTitle, "${item.title}${holder.layoutPosition + 1}")
                .setText(R.id.tvTime, if (item.startTime.isNullOrEmpty()) "" else "${item.startTime}-${item.endTime}")
                .setText(R.id.tvPrice, if (item.startPrice.isNullOrEmpty()) "" else "${item.startPrice}-${item.endPrice}")
                .setText(R.id.tvCount1, if (item.count > 0) "${item.count}单" else "")

            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvPrice = holder.getView<TextView>(R.id.tvPrice)
            val tvCount = holder.getView<TextView>(R.id.tvCount1)

            // Picker callbacks update item and then the TextView without notifying the adapter;
            // the values stay in data for buildSubmitJson.
            tvTime.setOnClickListener {
                (mContext as FragmentActivity).showTimeRangePickerAlt(item.startTime, item.endTime) { startTime, endTime ->
                    item.startTime = startTime
                    item.endTime = endTime
                    tvTime.text = "$startTime-$endTime"
                }
            }
            tvPrice.setOnClickListener {
                mContext.showPriceDialog(item) {
                    tvPrice.text = item.startPrice + "-" + item.endPrice
                }
            }
            tvCount.setOnClickListener {
                (mContext as FragmentActivity).showCountPickerAlt(item.count) {
                    item.count = it
                    tvCount.text = "$it" + "单"
                }
            }
        } else {
            holder.setGone(R.id.clNewGrab, false)
                .setGone(R.id.rv, true)
                .setGone(R.id.tvDelete, item.able_del == "1")
                .setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.rv).apply {
                adapter = AutoGrabAssistantSubAdapter(item.content_list)
            }
        }
        // Applied after both branches: clear and add appear only on the last row, and this
        // tvDelete setting, based on able_del alone, is the one that remains.
        holder.setGone(R.id.tvClear, holder.layoutPosition == data.size - 1)
            .setGone(R.id.tvAdd, holder.layoutPosition == data.size - 1)
            .setGone(R.id.tvDelete, item.able_del == "1")
        holder.getView<BLTextView>(R.id.tvDelete).setOnClickListener {
            val dialog = BltMessageDialog()
            dialog.setDialogStyle(1)
            dialog.setTitleText("提示")
            dialog.setConfirmText("确认")
            dialog.setMessageText("确认删除？")
            dialog.setCancelable(true)
            dialog.setOnConfirmClickListener { _, _ ->
                if (item.id.isEmpty() && item.able_del == "1") {
                    if (data.size > 1) {
                        data.removeAt(holder.layoutPosition)
                        notifyDataSetChanged()
                    } else {
                        resultCallback?.invoke(true, "")
                    }
                } else {
                    resultCallback?.invoke(false, item.id)
                }
                dialog.dismiss()
            }
            dialog.show((mContext as AppCompatActivity).supportFragmentManager)
        }

        holder.getView<BLTextView>(R.id.tvAdd).setOnClickListener {
            // Example: with maxCount 3 and three rows, the toast shows and no row is added.
            if (data.size < maxCount) {
                val info = AutoGrabAssistantInfo("", "接单时间段", "1", null)
                data.add(info)
                notifyDataSetChanged()
            } else {
                ToastUtil.show("不能添加更多了")
            }
        }

        holder.getView<BLTextView>(R.id.tvClear).setOnClickListener {
            resultCallback?.invoke(true, "")
        }
    }

    /**
     * Returns the rows that have no id yet, as a new list apart from data.
     */
    fun getEmptyIdItems(): List<AutoGrabAssistantInfo> {
        return data.filter {
            it.id.isEmpty()
        }.toMutableList()
    }

    /**
     * 构造 提交数据
     */
    fun buildSubmitJson(): String {
        val list = mutableListOf<AutoGrabAssistantResult>()
        var validate = true
        // Only editable rows are submitted; rows that carry content_list are left out.
        data.filter {
            it.content_list.isNullOrEmpty()
        }.forEach {
            val result = AutoGrabAssistantResult()
            if (it.startTime.isNullOrEmpty() || it.startPrice.isNullOrEmpty() || it.count <= 0) {
                ToastUtil.show("数据未填写完整")
                validate = false
                // An incomplete row shows the toast, is skipped and makes the whole result empty;
                // the loop keeps going, so the toast can appear once per incomplete row.
                return@forEach
            }
            val sdf  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val calendar = Calendar.getInstance()
            // Strips the hour and minute markers and splits on the space, so "08时 30分" gives 8 and
            // 30; the calendar keeps today's date, so start_time becomes today at 08:30.
            val startTime = it.startTime.replace("时","").replace("分","").split(" ")
            calendar.set(Calendar.HOUR_OF_DAY,startTime[0].toInt())
            calendar.set(Calendar.MINUTE,startTime[1].toInt())
            result.start_time = sdf.format(calendar.time)

            val endTime = it.endTime.replace("时","").replace("分","").split(" ")
            calendar.set(Calendar.HOUR_OF_DAY,endTime[0].toInt())
            calendar.set(Calendar.MINUTE,endTime[1].toInt())
            result.end_time = sdf.format(calendar.time)
            result.min_price = it.startPrice
            result.max_price = it.endPrice
            result.order_taking_count = it.count.toString()
            list.add(result)
        }
        // With no editable rows this is an empty JSON array; any invalid row yields an empty
        // string instead.
        return if (validate) JsonUtils.getGson().toJson(list) else ""
    }

}
