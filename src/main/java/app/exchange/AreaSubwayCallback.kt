/*
 * Handles the area and subway response for one city, requested by
 * HomePresenter.showExchangeResult. Each non-empty list is saved for the city, and its version
 * string is stored under the key the presenter built, so the next request sends it; a null or
 * empty list leaves its version unchanged. An error or failure unmarks the city in
 * requestedCityIds so it can be requested again, while a success keeps it marked.
 */
package app.exchange

import app.common.CityUtil
import app.common.PrefsStore
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.velnono.homemodule.bean.SubwayAndAreaList

class AreaSubwayCallback(
    private val areaVersionKey: String,
    private val cityId: String,
    private val subwayVersionKey: String,
    private val presenter: HomePresenter
) : BaseObserver<SubwayAndAreaList?>() {

    override fun onSuccess(list: SubwayAndAreaList?) {
        val areaList: List<Area>? = list?.getAreaList()
        val subwayList: List<Sub>? = list?.getSubwayList()

        if (areaList != null && areaList.isNotEmpty()) {
            PrefsStore.putString(areaVersionKey, list!!.getAreaVersion())
            CityUtil.saveAreasAsync(cityId, areaList)
        }
        if (subwayList != null && subwayList.isNotEmpty()) {
            PrefsStore.putString(subwayVersionKey, list!!.getSubwayVersion())
            CityUtil.saveAreasAsync(cityId, subwayList)
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        presenter.requestedCityIds.remove(cityId)
    }

    override fun onFailure(resp: CommonResp<SubwayAndAreaList?>?) {
        presenter.requestedCityIds.remove(cityId)
    }
}
