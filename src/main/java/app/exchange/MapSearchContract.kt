/*
 * Declares the paged house search that MapSearchPresenter performs for a district id.
 */
package app.exchange

import mvp.BaseView

interface MapSearchContract : BaseView{

    fun searchHouses(cityDistrictId: String, currentPage: Int)

}
