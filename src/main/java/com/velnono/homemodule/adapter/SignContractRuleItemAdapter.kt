/*
 * Renders one numbered contract rule item, with an optional bold highlight inside the content and
 * an optional question-and-answer block.
 */
package com.velnono.homemodule.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.SignContractRuleItemBean

class SignContractRuleItemAdapter(data: MutableList<SignContractRuleItemBean>?) :
    BaseQuickAdapter<SignContractRuleItemBean, BaseViewHolder>(R.layout.item_sign_contract_rule_item, data) {

    override fun convert(holder: BaseViewHolder?, bean: SignContractRuleItemBean?) {
        // Numbers start at 1, so the third row shows "3".
        holder?.setText(R.id.tvNumber, (holder.bindingAdapterPosition + 1).toString())

        val tvItemContent = holder?.getView<TextView>(R.id.tvItemContent)

        // -1 selects the default grey; any other value is passed to ContextCompat.getColor as a
        // colour resource id.
        if (bean?.colorInt == -1) {
            tvItemContent?.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            tvItemContent?.setTextColor(ContextCompat.getColor(mContext, bean?.colorInt!!))
        }

        if (bean?.focusText != null) {
            // The focusText parts of content are rendered in bold 15-size dark text.
            RichTextHelper.from(mContext, bean.content)
                .addStyledTexts(bean.focusText, R.color.color_333333, 15, Typeface.DEFAULT_BOLD)
                .applyTo(tvItemContent)
        } else {
            tvItemContent?.text = bean?.content
        }

        if (bean?.replenish != null) {
            // replenish is read as a pair: index 0 is the question and index 1 is the answer, so
            // it needs at least two entries.
            holder?.setGone(R.id.llQA, true)
            holder?.setText(R.id.tvAsk, bean.replenish!![0])
            holder?.setText(R.id.tvAnswer, bean.replenish!![1])
        } else {
            holder?.setGone(R.id.llQA, false)
        }
    }
}
