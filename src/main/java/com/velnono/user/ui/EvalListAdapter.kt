/*
 * Binds one row of item_evaluation_list: avatar, two optional star ratings, reviewer name, date
 * and text. Each rating's label and bar appear only when its string field is numeric. Each text
 * view is hidden when its field is null. Every rating and text view is explicitly shown or hidden
 * for each item, because rows are recycled and would otherwise keep the previous item's state.
 */
package com.velnono.user.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.EvalListEntity

import app.common.GlideImageLoader
import app.common.ImageUtils

class EvalListAdapter : BaseQuickAdapter<EvalListEntity.Eval, BaseViewHolder>
    (R.layout.item_evaluation_list) {
    override fun convert(helper: BaseViewHolder?, item: EvalListEntity.Eval?) {
        if (helper !=null && item !=null) {
            item.head_portrait?.let {
                GlideImageLoader.loadHeaderDefault(mContext,it,helper.getView(R.id.iv_avatar))
            }
            // The label and rating bar are shown only when the ratio is numeric. Otherwise these
            // views are hidden.
            if (ImageUtils.isNumeric(item.house_good_ratio)) {
                helper.setVisible(R.id.tvCostHouseDes,true)
                    .setVisible(R.id.rbCostHouse,true)
                    .setRating(R.id.rbCostHouse,ImageUtils.parseFloatOrZero(item.house_good_ratio))
            } else {
                helper.setVisible(R.id.tvCostHouseDes,false)
                    .setVisible(R.id.rbCostHouse,false)
            }
            if (ImageUtils.isNumeric(item.service_attitude)) {
                helper.setVisible(R.id.tvServiceAttitudeDes,true)
                    .setVisible(R.id.rbServiceAttitude,true)
                    .setRating(R.id.rbServiceAttitude,ImageUtils.parseFloatOrZero(item.service_attitude))
            } else {
                helper.setVisible(R.id.tvServiceAttitudeDes,false)
                    .setVisible(R.id.rbServiceAttitude,false)
            }
            // let returns setText's non-null holder, so the elvis branch runs only when nickname
            // is null. The date and content lines below follow the same pattern.
            item.nickname?.let {helper.setVisible(R.id.tvEvalPersion,true)
                .setText(R.id.tvEvalPersion,it)} ?: helper.setVisible(R.id.tvEvalPersion,false)
            item.create_date?.let { helper.setVisible(R.id.tvEvalTime,true)
                .setText(R.id.tvEvalTime,it) } ?: helper.setVisible(R.id.tvEvalTime,false)
            item.eval_content?.let { helper.setVisible(R.id.tvDes,true)
                .setText(R.id.tvDes,it) } ?: helper.setVisible(R.id.tvDes,false)

        }

    }
}
