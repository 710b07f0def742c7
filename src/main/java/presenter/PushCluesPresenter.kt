/*
 * Pages through demand pushes and grabs one by id, each through the tourists API with the base
 * presenter's transformer. Results go to the PushListView; server failures only toast the message.
 */
package presenter

import api.ApiConfig
import app.tourists.view.PushListView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.PushListBean
import mvp.BasePresenter
import network.TouristsApi

/** Demand pushes of the grab hall (Trip/getPushList) and grabbing one (Trip/grabPush). */
interface PushCluesPresenter : IPresenter {
    fun loadPushList(page: Int)
    fun grabPush(pushId: String)
}

class PushCluesPresenterImpl(view: PushListView) : BasePresenter<PushListView>(view), PushCluesPresenter {
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)

    override fun loadPushList(page: Int) {
        // Both paging values are sent as strings, and the page size is fixed at 10.
        api.getTripPushList(mapOf("P" to page.toString(), "S" to "10")).compose(getTransformer())
            .subscribe(object : BaseObserver<PushListBean>() {
                // A null body becomes an empty PushListBean.
                override fun onSuccess(data: PushListBean?) { view?.showPushList(data ?: PushListBean()) }
                override fun onFailure(resp: CommonResp<PushListBean>?) { ToastUtil.show(resp?.msg) }
            })
    }

    /** On success the view opens the grabbed trip (its showPushError takes the push id). */
    override fun grabPush(pushId: String) {
        api.grabPush(mapOf("push_id" to pushId)).compose(getTransformer())
            .subscribe(object : BaseObserver<String>() {
                // The response body is unused; the view only gets back the push id that was
                // grabbed.
                override fun onSuccess(data: String?) { view?.showPushError(pushId) }
                override fun onFailure(resp: CommonResp<String>?) { ToastUtil.show(resp?.msg) }
            })
    }
}
