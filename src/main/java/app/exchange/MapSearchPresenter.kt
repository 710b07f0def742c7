/*
 * Runs paged house searches around a district within the current city and sends results through
 * MapSearchCallback, which also uses the page number to decide whether loadingView appears.
 */
package app.exchange

import api.ApiConfig
import api.house.HomeApiService
import app.common.CityUtil
import app.ui.common.LoadingViewHelper
import home.view.MapSearchView
import mvp.BasePresenter

class MapSearchPresenter(v: MapSearchView, loadingViewComponent: LoadingViewHelper) : BasePresenter<MapSearchView>(v), MapSearchContract {

    val mapSearchView:MapSearchView = v
    val loadingView = loadingViewComponent
    /**
     * Calling searchHouses(id, 1) sends city_id, that subdistrict_id, P=1 and S=10; only this
     * first page shows the loading view.
     */
    override fun searchHouses(cityDistrictId: String, currentPage: Int) {

        val param = HashMap<String, Any?>()
        param["city_id"] = CityUtil.getCurrentCityId()
        param["subdistrict_id"] = cityDistrictId
        param["P"] = currentPage
        param["S"] = 10

        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getLocationNearbyList(param)
                ?.compose(getTransformer())
                ?.subscribe(MapSearchCallback(param,this, loadingView))
    }
}
