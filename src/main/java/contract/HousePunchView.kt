package contract

import views.HousePunchPageView

/** Booked-viewings page: the presenter's callbacks under the names the page implements. */
interface HousePunchView : HousePunchPageView {
    fun refreshData()
    fun initListener() {}
    fun showLoadFailed(data: String)
    fun onPunchResult(data: String, houseId: String)
    override fun onHouseListFailed(msg: String) = showLoadFailed(msg)
    override fun onPunchSuccess(data: String, houseId: String) = onPunchResult(data, houseId)
}
