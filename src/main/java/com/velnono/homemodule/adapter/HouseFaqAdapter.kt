/*
 * Shows one question-and-answer entry per row, with the asker's name, the question, the answer and
 * the day, plus the asker's avatar loaded into a rounded image view.
 */
package com.velnono.homemodule.adapter

import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseFaqInfo
import app.common.GlideImageLoader

class HouseFaqAdapter: BaseQuickAdapter<HouseFaqInfo,BaseViewHolder>(R.layout.item_house_faq) {
    override fun convert(helper: BaseViewHolder?, item: HouseFaqInfo?) {
        // A null holder or item leaves the row unchanged.
        if (helper != null && item != null) {
            helper.setText(R.id.tvName, item.nickname)
                .setText(R.id.tv_question, item.problem)
                .setText(R.id.tv_answer, item.answer)
                .setText(R.id.tvTime, item.create_day)

            val roundedImageView = helper.getView<RoundedImageView>(R.id.riv_avatar)
            GlideImageLoader.loadUrlRgb565(mContext, item.head_img, roundedImageView)
        }
    }
}
