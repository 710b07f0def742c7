package app.userview

import com.velnono.user.entity.VipUsageRecordEntity
import mvp.BaseView

interface VipUsageView : BaseView {
    /**
     * Error text and record may both be null; implementations handle each.
     */
    fun showVipUsageError(data: String?)
    fun showVipUsageRecord(data: VipUsageRecordEntity?)
    /** The screen's own hook; nothing is required of it. */
    fun hideLoading() {}
}
