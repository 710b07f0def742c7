/*
 * Handles a page of the house list requested by HomePresenter.showExchangeList. Failure passes the
 * server message, or "", to the view for that page. Success first triggers the city's area/subway
 * fetch if it is not yet marked, then passes the bean with a flag based on its size. The loading
 * behaviour of LoadingObserver is used only for a refreshing first page.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.common.StringUtils2
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HouseListBean
import io.reactivex.disposables.Disposable

class HouseListCallback(
    private val refresh: Boolean,
    private val params: Map<String, Any>,
    private val presenter: HomePresenter,
    private val cityId: String,
    private val page: Int,
    context: Context?
) : LoadingObserver<HouseListBean?>(context as Activity) {

    override fun onFailure(resp: CommonResp<HouseListBean?>?) {
        super.onFailure(resp)
        val tip = resp?.msg ?: ""
        presenter.view.showTip(page, tip)
    }

    override fun onSuccess(bean: HouseListBean?) {
        super.onSuccess(bean)

        // showExchangeResult checks this set as well; this check only skips the call.
        if (!presenter.requestedCityIds.contains(cityId)) {
            presenter.showExchangeResult(cityId)
        }

        if (bean != null) {
            // A list of 10 or more items passes false; fewer items, such as 7, or an empty list
            // passes true.
            if (StringUtils2.isNotEmpty(bean.list) && bean.list.size >= 10) {
                presenter.view.showHouseList(page, bean, false)
            } else {
                presenter.view.showHouseList(page, bean, true)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Forwards only when refresh is true and "P" equals the Int 1; a String "1" does not
        // match, so the loading behaviour is skipped for it.
        if (refresh && params["P"] == 1) {
            super.onSubscribe(d)
        }
    }
}
