/*
 * Backs a house punch page with three requests: the appointment house list, a contact mobile, and
 * signing an appointment. Each is a HouseApi call passed through transformer() and handled by a
 * nested LoadingObserver. Results reach the page only through presenter.view, so they are lost
 * when view is null. Each observer casts context to Activity, which must hold when a call is made.
 */
package app.house.presenter

import android.app.Activity
import android.content.Context
import api.ApiConfig
import app.house.api.HouseApi
import app.ui.request.LoadingObserver
import mvp.BasePresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.HouseListBean
import io.reactivex.disposables.Disposable
import views.HousePunchPageView

class HousePunchPresenter(v: HousePunchPageView) : BasePresenter<HousePunchPageView>(v),
    HousePunchView {

    override fun loadHouseList(params: HashMap<String, Any>, showLoading: Boolean) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getMyAppointmentHouseList(params)
            ?.compose(transformer())
            ?.subscribe(
                HouseListObserver(
                    context,
                    showLoading,
                    this
                )
            )
    }

    override fun loadConnectMobile(params: Map<String, Any>) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getLandMobile(params)
            ?.compose(transformer())
            ?.subscribe(
                ConnectMobileObserver(
                    context,
                    this
                )
            )
    }

    /**
     * houseId is not sent with signAppointment. PunchObserver keeps it and hands it back with the
     * result, so the view knows which house was punched.
     */
    override fun punchCard(params: Map<String, Any>, houseId: String) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .signAppointment(params)
            ?.compose(transformer())
            ?.subscribe(
                PunchObserver(
                    context,
                    houseId,
                    this
                )
            )
    }

    private class HouseListObserver(
        context: Context?, private val showLoading: Boolean, private val presenter: HousePunchPresenter
    ) : LoadingObserver<HouseListBean?>(context as Activity) {

        /**
         * The base class gets the Disposable only when showLoading is true.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

        override fun onFailure(resp: CommonResp<HouseListBean?>?) {
            super.onFailure(resp)
            // The view is told of every failure, with an empty message when resp or its msg is
            // null.
            presenter.view?.onHouseListFailed(resp?.msg ?: "")
        }

        override fun onSuccess(bean: HouseListBean?) {
            super.onSuccess(bean)
            if (bean != null) {
                presenter.view?.showHouseList(bean)
            }
        }
    }

    private class ConnectMobileObserver(
        context: Context?, private val presenter: HousePunchPresenter
    ) : LoadingObserver<ConnectMobileEntity?>(context as Activity) {
        override fun onSuccess(entity: ConnectMobileEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.showConnectMobile(entity)
            }
        }
    }

    private class PunchObserver(
        context: Context?, private val houseId: String, private val presenter: HousePunchPresenter
    ) : LoadingObserver<String?>(context as Activity) {

        override fun onFailure(resp: CommonResp<String?>?) {
            super.onFailure(resp)
            // A failed punch only shows a toast with the server message, and the view is not
            // notified.
            ToastUtil.show(resp?.msg)
        }

        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            // Unlike the other observers, success is forwarded even for a null body, mapped to an
            // empty string, and a success toast follows.
            presenter.view?.onPunchSuccess(s ?: "", houseId)
            ToastUtil.showSuccess("打卡成功")
        }
    }
}
