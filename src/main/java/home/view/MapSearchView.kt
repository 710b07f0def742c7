/*
 * Contract that receives one MapSearchHouseListBean of map search results.
 */
package home.view

import com.velnono.homemodule.bean.MapSearchHouseListBean
import mvp.BaseView

/**
 *desc   :搜索view
 */

interface MapSearchView : BaseView {

    fun showMapSearchResults(res: MapSearchHouseListBean)
}
