/*
 * Gives the presenter-facing names default bodies that forward to the screen's own abstract
 * methods, so the screen implements only the seven abstract ones. Each forward passes its
 * arguments through unchanged. The list call carries the page number, house status, rented flag
 * and whether the page appends.
 */
package contract

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.ShareDataEntity
import mvp.BaseView

/** Collected houses screen: what it shows, and the presenter's results routed to it. */
interface HouseViewContract : BaseView {
    fun resetAndReload()
    fun refreshCollectList(data: String)
    fun showMessage(data: String)
    fun showHouseList(pageNum: Int, data: List<HouseResBean>?, houseStatus: String, isRented: Boolean, loadMore: Boolean)
    fun removeHouse(position: Int, isRented: Boolean)
    fun shareVideo(data: ShareDataEntity)
    fun onCallPhoneRequest(data: ConnectMobileEntity)

    fun showCollectList(page: Int, list: List<HouseResBean>?, houseStatus: String, isRented: Boolean, loadMore: Boolean) =
        showHouseList(page, list, houseStatus, isRented, loadMore)
    /**
     * A failed list load is shown as a plain message.
     */
    fun onCollectListFailed(msg: String) = showMessage(msg)
    fun onCancelCollectSuccess(position: Int, isRented: Boolean) = removeHouse(position, isRented)
    fun showConnectMobile(entity: ConnectMobileEntity) = onCallPhoneRequest(entity)
    fun showShareData(data: ShareDataEntity) = shareVideo(data)
    /** A remark was saved: the list reloads from page 1. */
    fun onEditHouseCommentSuccess(data: String) = refreshCollectList(data)
}
