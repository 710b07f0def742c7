/*
 * Renders feedback question options as a single-choice list. Each row shows its QuesBean text and
 * gets the selected background and darker text colour only when its adapter position matches
 * selectedPosition. Changing the choice through selectPosition rebinds every row, so the highlight
 * moves to the new position.
 */
package com.velnono.homemodule.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.QuesBean

class FeedbackQuesAdapter : BaseQuickAdapter<QuesBean?, BaseViewHolder>(R.layout.item_feedback_ques) {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: QuesBean?) {
        if (helper == null || item == null) return
        val tvQues = helper.getView<TextView>(R.id.tvQues)
        tvQues.text = item.text

        if (helper.absoluteAdapterPosition == selectedPosition) {
            tvQues.setBackgroundResource(R.drawable.bg_feedback_sel)
            tvQues.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        } else {
            tvQues.setBackgroundResource(R.drawable.bg_feedback_nor)
            tvQues.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only stores the value and does not notify, so rows already on screen keep their old look
     * until their next rebind.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
