package contract

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.CallRecordEntity
import mvp.BaseView

/** Call records screen: what it shows, and the presenter's results routed to it. */
interface CallRecordViewContract : BaseView {
    fun onCallRecordsLoaded(data: CallRecordEntity, hasMore: Boolean)
    fun showLoadError(data: String)
    fun requestCallPermission(connectMobileEntity: ConnectMobileEntity)
    fun reloadRecords()
    fun onAccountSwitched(data: String)

    fun showCallRecords(data: CallRecordEntity, hasMore: Boolean) = onCallRecordsLoaded(data, hasMore)
    fun onCallRecordsFailed(msg: String) = showLoadError(msg)
    fun showConnectMobile(entity: ConnectMobileEntity) = requestCallPermission(entity)
    /** A remark was saved: the list reloads from page 1. */
    fun onEditHouseCommentSuccess(data: String) = onAccountSwitched(data)
}
