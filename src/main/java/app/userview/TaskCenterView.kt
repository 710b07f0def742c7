package app.userview

import com.velnono.user.entity.TaskCenterEntity
import mvp.BaseView

interface TaskCenterView : BaseView {
    /**
     * Data and error text may both be null; implementations handle each.
     */
    fun showTaskCenter(data: TaskCenterEntity?)
    fun showTaskError(data: String?)
    /** The screen's own hook; nothing is required of it. */
    fun hideLoading() {}
}
