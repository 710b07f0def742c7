/*
 * Reports a share to the server and tells the view how it went. The base class receives the view
 * as BaseView, while the view field keeps its specific type for onRefreshDone and showToast.
 */
package app.presenter

import android.app.Activity
import android.text.TextUtils
import mvp.BasePresenter
import mvp.BaseView
import api.ApiClient as RetrofitManager
import app.ui.request.LoadingObserver
import app.user.api.UserApi
import app.userview.PayResultView as ShareView
import com.velnono.base.entity.CommonResp

class SharePresenter(iView: ShareView) : BasePresenter<BaseView>(iView), PayResultView {
    private val view: ShareView = iView

    /**
     * Null or empty arguments are left out, so with both empty an empty map is sent. LinkedHashMap
     * keeps photo_url ahead of share_id. getContext() must be an Activity. On failure the base
     * handling runs before the toast of resp?.msg.
     */
    override fun showPayResult(shareId: String?, url: String?) {
        val map = LinkedHashMap<String, Any>()
        if (!TextUtils.isEmpty(url)) {
            map["photo_url"] = url!!
        }
        if (!TextUtils.isEmpty(shareId)) {
            map["share_id"] = shareId!!
        }
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .reportTaskShareWechat(map).compose(bindLifecycle())
            .subscribe(object : LoadingObserver<String>(getContext() as Activity) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view.onRefreshDone()
                }

                override fun onFailure(resp: CommonResp<String>?) {
                    super.onFailure(resp)
                    view.showToast(resp?.msg)
                }
            })
    }
}
