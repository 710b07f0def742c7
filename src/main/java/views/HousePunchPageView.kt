package views

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.HouseListBean
import mvp.BaseView

/** Receives booked viewings, the punch-in result and the owner's phone. */
interface HousePunchPageView : BaseView {
    fun showHouseList(data: HouseListBean)
    fun onHouseListFailed(msg: String)
    fun showConnectMobile(data: ConnectMobileEntity)
    fun onPunchSuccess(data: String, houseId: String)
}
