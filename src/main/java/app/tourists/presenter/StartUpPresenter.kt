/*
 * Requests startup data as soon as the presenter is constructed and keeps the stored ad in step
 * with the result. The request runs on the io scheduler with no observeOn, so the AdPrefs writes
 * happen on that background thread. Errors and the subscription handle are both ignored.
 */
package app.tourists.presenter

import api.ApiConfig
import app.common.AdPrefs
import app.network.HouseApi
import app.pay.view.PayMarkerView
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.StartUpResp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter

class StartUpPresenter(v: PayMarkerView) : BasePresenter<PayMarkerView>(v), StartUpView {

    private val mView: PayMarkerView = v

    init {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
                .getStartUp()
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<CommonResp<StartUpResp>> {

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(resp: CommonResp<StartUpResp>) {
                        val context = getContext()
                        // Without a context nothing is saved or cleared.
                        context ?: return
                        val code = resp.code
                        // For example, code 0 with list [a, b] saves a; code 0 with an empty or
                        // null list clears the ad; any non-zero code clears it.
                        if (code == 0) {
                            val bean = resp.result?.list?.firstOrNull()
                            if (bean != null) {
                                AdPrefs.saveAd(context, bean)
                            } else {
                                AdPrefs.clearAd(context)
                            }
                        } else {
                            AdPrefs.clearAd(context)
                        }
                    }

                    // A failed request leaves the previously stored ad untouched.
                    override fun onError(e: Throwable) {
                    }
                })
    }

}
