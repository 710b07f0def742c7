package app.userview

import com.velnono.user.entity.EvalEntity
import mvp.BaseView

interface EvalView : BaseView {
    /**
     * Receives a non-null entity, so callers must drop null responses first.
     */
    fun showEval(data: EvalEntity)
    /** The screen's own hook; nothing is required of it. */
    fun showEmpty() {}
}
