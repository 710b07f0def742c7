package app.userview

import com.velnono.user.entity.AreaRankingEntity
import mvp.BaseView

interface AreaRankingView : BaseView {
    /**
     * Receives a non-null entity, so callers must drop null responses first.
     */
    fun showAreaRanking(data: AreaRankingEntity)
    /** The screen's own hook; nothing is required of it. */
    fun showEmpty() {}
}
