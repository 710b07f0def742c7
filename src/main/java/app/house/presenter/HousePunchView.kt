/*
 * Declares the house list, contact-mobile and punch requests that HousePunchPresenter implements,
 * each driven by a parameter map.
 */
package app.house.presenter

import mvp.BaseView
import retrofit2.http.FieldMap

interface HousePunchView : BaseView {
    fun loadHouseList(params: HashMap<String, Any>, showLoading: Boolean)

    fun loadConnectMobile(params: Map<String, Any>)

    fun punchCard(@FieldMap params: Map<String, Any>, houseId: String)
}
