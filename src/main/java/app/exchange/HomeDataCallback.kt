/*
 * Handles the home data requested by HomePresenter.showEmptyView: it recomputes and persists the
 * presenter's showTakeHouse55 flag, hands the entity (possibly null) to the attached view and
 * switches the presenter's pageType.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.helper.PrefsHelper
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HomeDataEntity
import io.reactivex.disposables.Disposable

class HomeDataCallback(
    private val presenter: HomePresenter,
    context: Context?,
    loadingView: LoadingViewHelper
) : BaseListObserver<HomeDataEntity?>(context as Activity, loadingView) {

    override fun onSuccess(entity: HomeDataEntity?) {
        super.onSuccess(entity)
        // The flag is reset first, so a null entity or any value other than "1" leaves it false:
        // "0" gives false, "1" gives true.
        presenter.showTakeHouse55 = false
        if (entity != null && entity.getShow_take_house_exchange_55_btn() == "1") {
            presenter.showTakeHouse55 = true
        }
        PrefsHelper.putBoolean("show55", presenter.showTakeHouse55)
        presenter.attachedView()?.showHomeData(entity)
        // After any success, later showEmptyView calls send "0" instead of the initial "1".
        presenter.pageType = "0"
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }

    override fun onFailure(resp: CommonResp<HomeDataEntity?>?) {
        super.onFailure(resp)
    }
}
