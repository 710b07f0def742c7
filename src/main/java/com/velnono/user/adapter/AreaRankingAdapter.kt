/*
 * Binds each Ranking to a row of item_area_ranking: place, nickname and score.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.AreaRankingEntity

/** One ranked agent: place, name, score. */
class AreaRankingAdapter : BaseQuickAdapter<AreaRankingEntity.Ranking, BaseViewHolder>(R.layout.item_area_ranking) {
    override fun convert(helper: BaseViewHolder, item: AreaRankingEntity.Ranking) {
        // A null field becomes "" so that a recycled row does not keep an earlier item's text.
        helper.setText(R.id.tv_ranking, item.sort_no ?: "")
            .setText(R.id.tv_name, item.nickname ?: "")
            .setText(R.id.tv_score, item.score ?: "")
    }
}
