package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R

/** The lead's "more" popup: one tappable row (tv_operate) per action label. */
class OperateClueAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_operate_clue) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_operate, item).addOnClickListener(R.id.tv_operate)
    }
}
