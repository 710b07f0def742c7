/*
 * Binds one Eval to a row of item_eval: only nickname, create_date and eval_content are shown.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.EvalListEntity

/** One evaluation a tenant left: who, when, what. */
class EvalAdapter : BaseQuickAdapter<EvalListEntity.Eval, BaseViewHolder>(R.layout.item_eval) {
    override fun convert(helper: BaseViewHolder, item: EvalListEntity.Eval) {
        // Null fields become "" so that a recycled row is overwritten.
        helper.setText(R.id.tvEvalPersion, item.nickname ?: "")
            .setText(R.id.tvEvalTime, item.create_date ?: "")
            .setText(R.id.tvDes, item.eval_content ?: "")
    }
}
