package contract

import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.trace.entity.FocusLocationDetailEntity

/** Followed location's houses page: what it shows, and the presenter's results routed to it. */
interface HouseShareView : views.HouseShareView {
    fun refreshData()
    fun onShareDataLoaded(dataBean: ShareDataEntity)
    fun onLocationDetailLoaded(resp: FocusLocationDetailEntity)
    /** The location was deleted: the page closes with RESULT_OK. */
    fun finishWithResult()

    override fun showFocusDetail(entity: FocusLocationDetailEntity) = onLocationDetailLoaded(entity)
    override fun onDeleteSuccess() = finishWithResult()
    override fun showShareData(entity: ShareDataEntity) = onShareDataLoaded(entity)
}
