/*
 * Callback contract for a house list screen on BaseView that receives list data, ads and share
 * data.
 */
package home.view

import com.velnono.base.entity.AdEntity
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.ShareDataEntity
import mvp.BaseView

/**
 *desc   :房屋列表view
 */

interface HouseListView :BaseView {

    /**
     * 刷新房屋列表
     */
    fun showHouseItems(bean: HouseListBean,isReload: Boolean)

    /**
     * Takes only the bean, without the isReload flag of showHouseItems.
     */
    fun showHouseItem(bean: HouseListBean)

    fun showAd(ad: AdEntity)

    fun showShare(share: ShareDataEntity)

}
