/*
 * Callback contract for a map detail screen that receives location details, nearby houses and
 * share data.
 */
package home.view

import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.MapDetailBean
import com.velnono.homemodule.bean.ShareDataEntity
import mvp.BaseView

/**
 *desc   :地图详情view
 */

interface MapDetailView :BaseView{

    /**
     * The latitude and longitude arrive as separate Doubles beside the detail bean.
     */
    fun showMapDetail(lat: Double,lng: Double,mapDetailInfo: MapDetailBean)

    fun showNearbyHouse(houseList: HouseListBean)

    fun showShare(share: ShareDataEntity)

}
