/*
 * View contract for a house detail screen, extending BaseView with display callbacks for price,
 * area and range, location, type, tags, contact and submission info, user status and search
 * results, plus error, tip and empty states.
 */
package app.exchange

import com.velnono.homemodule.bean.UserStatusBean
import mvp.BaseView
import java.util.HashMap

interface HouseDetailView :BaseView{

    fun showBadge(badage: String)

    fun showCity(city: String)

    fun showDistrict(district: String)

    fun showError(msg: String, tip: String?)

    fun dismissDialog()

    fun showUserStatus(tip: String, data: UserStatusBean)

    fun showTip(tip: String)

    fun showMessage(tip: String)

    fun showHouseInfo(price: String, unit: String?)

    fun showArea(area: String)

    /**
     * Takes the maximum before the minimum, so callers must pass them in that order.
     */
    fun showRange(areaMax: String, areaMin: String)

    fun showType(type: String)

    fun showSubtitle(tips: String, status: String?)

    fun showSummary(paramMap: Map<String, Any>)

    fun showTag(tag: String, typ: String?)

    fun showContact(userId: String, userPhone: String?,secrete :Boolean)

    fun showSubmitInfo(
            status: String,
            statusTips: String,
            username: String,
            phone: String,
            address: String
    )

    fun showAddress(address: String)

    /**
     * Requires a java.util.HashMap, unlike showSummary, which accepts any Map.
     */
    fun showFilter(map: HashMap<String, Any>)

    fun showTitle(title: String)

    fun showDetail(houseCode: String, dealStatus: String?)

    fun showStatus(text: String?)

    fun showPrice(price: String)

    fun showEmptyState()

    fun showSearchResult(name: String, phone: String,dealDraft:Boolean)

    fun showPhone(phone: String)

    fun showAvatar(avatar: String)

    fun showHint(hint: String)

}
