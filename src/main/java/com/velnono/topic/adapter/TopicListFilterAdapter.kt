/*
 * Draws each filter option as a BltTextView chip whose stroke, fill and text colors follow
 * bean.isCheck. Checked chips use color_FCADB2, color_FFEEEF and color_f7323f, and unchecked ones
 * use color_DDDDDD, color_f8f8f8 and color_666666. Selection lives only in the beans, so the owner
 * must change isCheck and refresh the adapter for a chip to change.
 */
package com.velnono.topic.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.widget.BltTextView
import com.velnono.topic.R
import com.velnono.topic.entity.TopicFilterBean

class TopicListFilterAdapter(data: List<TopicFilterBean>) : BaseQuickAdapter<TopicFilterBean, BaseViewHolder>(R.layout.item_topic_filter, data) {
    override fun convert(holder: BaseViewHolder?, bean: TopicFilterBean?) {
        if (holder != null && bean != null) {
            val tvContent = holder.getView<BltTextView>(R.id.tvContent)
            tvContent.text = bean.text
            // Both branches set all three colors, so a recycled chip keeps none of its previous
            // state.
            if (bean.isCheck) {
                tvContent.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FCADB2))
                tvContent.setSolidColor(ContextCompat.getColor(mContext, R.color.color_FFEEEF))
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
            } else {
                tvContent.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_DDDDDD))
                tvContent.setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
        }
    }
}
