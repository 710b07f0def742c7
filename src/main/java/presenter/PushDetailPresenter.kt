/*
 * Loads one push's detail and hands it to the PushDetailView through a LoadingObserver built on
 * the presenter's context.
 */
package presenter

import android.app.Activity
import api.ApiConfig
import app.tourists.view.PushDetailView
import app.ui.request.LoadingObserver
import com.velnono.tourists.entity.PushDetailBean
import mvp.BasePresenter
import network.TouristsApi

interface PushDetailContract {
    /** Trip/getPushDetail for [pushId]; a non-null detail goes to PushDetailView.showPushDetail. */
    fun loadDetail(pushId: String)
}

class PushDetailPresenter(view: PushDetailView) : BasePresenter<PushDetailView>(view), PushDetailContract {
    override fun loadDetail(pushId: String) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getTripPushDetail(mapOf("push_id" to pushId))
            .compose(getTransformer())
            .subscribe(object : LoadingObserver<PushDetailBean>(getContext() as Activity) {
                override fun onSuccess(resp: PushDetailBean?) {
                    // The LoadingObserver does its own success handling first; a null detail never
                    // reaches the view.
                    super.onSuccess(resp)
                    resp?.let { getView()?.showPushDetail(it) }
                }
            })
    }
}
