/*
 * Shows each rule string in the row's single text view, in list order.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R

/** The ranking rules, one line each. */
class AreaRankingDescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_area_ranking_desc) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_desc, item)
    }
}
