package app.userview

import com.velnono.user.entity.TaskCenterEntity
import mvp.BaseView

interface TaskDetailView : BaseView {
    /**
     * Takes non-null data; the message callbacks accept null text.
     */
    fun showTaskCenterDetail(data: TaskCenterEntity)
    fun onLoadComplete()
    fun showTaskMessage(data: String?)
    fun showTaskErrorMessage(data: String?)
    /** The screen's own hook; nothing is required of it. */
    fun hideLoading() {}
}
