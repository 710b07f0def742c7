/*
 * Callback contract for the home screen, extending BaseView. Each method hands the implementer one
 * loaded result to render: house list pages, home data, ads, share data, WeChat info, lottery
 * results, popups and care conditions.
 */
package home.view

import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.base.entity.HomePopupInfo
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.homemodule.bean.HomeDataEntity
import com.velnono.homemodule.bean.HomePopupEntity
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.QyWecahtBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.VipLotteryResultBean
import mvp.BaseView

/**
 *desc   :首页view
 */

interface HomeView:BaseView {

    fun showHouseListPage(what: Int, houseListBean: HouseListBean)

    /**
     * Takes the same what and HouseListBean as showHouseListPage, plus an isReload flag.
     */
    fun showHouseList(what: Int, houseListBean: HouseListBean, isReload: Boolean)

    /**
     * The home data arrives nullable, so the implementer must handle null.
     */
    fun showHomeData(data: HomeDataEntity?)

    fun showAd(entity: AdEntity)

    fun showShare(data: ShareDataEntity)

    fun showXiejuWx(data: XiejuWxInfo)

    fun showVipLotteryResult(data: VipLotteryResultBean)

    fun showTip(code:Int,password:String)

    fun showHomePopup(popup: HomePopupEntity)

    fun showCareConditions(vo: CareConditionsEntity)

    /**
     * Unlike showHomePopup, this takes a nullable HomePopupInfo.
     */
    fun showPopupInfo(vo: HomePopupInfo?)

    fun showQyWechatInfo(vo: QyWecahtBean)

}
