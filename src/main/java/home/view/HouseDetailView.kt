/*
 * Callback contract for a house detail screen built on BaseView. Each result reaches the
 * implementer through its own method: the detail bean, chat and phone, FAQ, related listings, face
 * verification, share, banner, feedback types, orders and user status. Several take nullable
 * arguments, so the implementer must cope with missing data.
 */
package home.view

import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.base.entity.ShareEntity
import com.velnono.base.entity.XiejuWxInfo
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.FeedbackTypeInfo
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.velnono.homemodule.bean.HouseFaqInfo
import com.velnono.homemodule.bean.HouseFaqVip
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.OtherRoomHouseList
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.UserStatusBean
import mvp.BaseView

/**
 *desc   :房屋详情view
 */

interface HouseDetailView :BaseView{

    fun showHouseDetail(houseDetail: HouseDetailBean)

    fun onRefresh()

    fun showChatInfo(chatInfo: HouseDetailChatInfo)

    fun showPhone(phone: String?)

    /**
     * The FAQ list may be null as well as empty, and the VIP info below is nullable too.
     */
    fun showFaqList(faqInfoList: List<HouseFaqInfo>?)

    fun showFaqVip(vip: HouseFaqVip?)

    /**
     * Receives a code string and an isUp flag alongside the nullable list.
     */
    fun showOtherHouses(houseList: OtherHouseList?,code: String,isUp: Boolean)

    fun showOtherRoomHouses(houseList: OtherRoomHouseList?)

    fun showFaceVerify(result: FaceVerifyInfo)

    fun resetState()

    /**
     * There are two share callbacks: this one takes ShareDataEntity, and showShareEntity takes
     * ShareEntity.
     */
    fun showShare(share: ShareDataEntity)

    fun showShareEntity(share: ShareEntity)

    fun showBanner(list: AdEntity)

    fun showConnectMobile(result: ConnectMobileEntity)

    fun showFeedType(list: FeedbackTypeInfo)

    fun showOrderNumber(orderResult: String)

    fun showXiejuWx(data: XiejuWxInfo)

    fun showSavePackage(bean: SaveHousePackageBean)

    /**
     * The message may be null, unlike showMessage, which takes a non-null String.
     */
    fun showErrorMessage(message: String?)

    fun showHouseCode(houseCode:String)

    fun showMessage(message: String)

    /**
     * Pairs a message with UserStatusBean, while showUserStatus takes the bean alone.
     */
    fun showUserStatusForKey(message: String,user: UserStatusBean)

    fun showUserStatus(user: UserStatusBean)

    fun showNotice(notice: String)

}
