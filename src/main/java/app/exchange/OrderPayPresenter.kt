/*
 * Drives an order-and-pay screen: each method fires one HomeApiService request through the shared
 * client Retrofit, composes it with bindToLifecycle, and hands the result to the matching PayView
 * callback. The requests share no state and set no order among themselves; queryPayChannel takes
 * the SubmitOrderResultBean type that submitOrder yields, but only passes it through to
 * showPayChannel. Every observer is built from context cast to Activity, so the presenter must be
 * attached to an Activity or the cast throws.
 */
package app.exchange

import android.app.Activity
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.LoadingObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.RealNameAuthUrlBean
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.UserStatusBean
import home.view.PayView
import mvp.BasePresenter

/**
 * Serves PayView as its view and also implements OrderPayView, whose methods are overridden below;
 * mOrderPayView is the same object handed to BasePresenter.
 */
class OrderPayPresenter(private val mOrderPayView: PayView) : BasePresenter<PayView>(mOrderPayView), OrderPayView {
    override fun queryPayChannel(order: SubmitOrderResultBean) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .getPayChannelList()
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<PayChannelInfo>(context as Activity) {
                    override fun onSuccess(bean: PayChannelInfo?) {
                        super.onSuccess(bean)
                        // A null result still reaches super.onSuccess but no view callback, so the
                        // screen gets nothing to render; the next three requests follow the same
                        // rule.
                        if (bean != null) {
                            mOrderPayView.showPayChannel(bean, order)
                        }
                    }
                })
    }

    override fun submitOrder() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .submitOrder()
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<SubmitOrderResultBean>(context as Activity) {
                    override fun onSuccess(bean: SubmitOrderResultBean?) {
                        super.onSuccess(bean)
                        if (bean != null) {
                            mOrderPayView.showOrderSubmitted(bean)
                        }
                    }
                })
    }

    /**
     * Sends params to getRealNameAuthUrl and hands the resulting RealNameAuthUrlBean to
     * showRealNameAuth.
     */
    override fun createOrder(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .getRealNameAuthUrl(params)
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<RealNameAuthUrlBean>(context as Activity) {
                    override fun onSuccess(bean: RealNameAuthUrlBean?) {
                        super.onSuccess(bean)
                        if (bean != null) {
                            mOrderPayView.showRealNameAuth(bean)
                        }
                    }
                })
    }

    /**
     * Posts params to prePay; payMode is never sent and is only carried alongside the result into
     * showPrePayResult.
     */
    override fun requestPayment(payMode: String, params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .prePay(params)
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<PrePayResultBean>(context as Activity) {
                    override fun onSuccess(bean: PrePayResultBean?) {
                        super.onSuccess(bean)
                        if (bean != null) {
                            mOrderPayView.showPrePayResult(payMode, bean)
                        }
                    }
                })
    }

    /**
     * Builds query params for getUserInfo: source is added when non-null, house_id only when
     * non-null and non-empty. Example: source "app" with houseId "" sends just source, and both
     * null sends an empty map. checkStatus is not sent but is passed back with the result to
     * showPayUserStatus.
     */
    override fun showPayResult(source: String?, houseId: String?, checkStatus: Boolean) {
        var params = mutableMapOf<String, Any>()
        if (source != null) {
            params["source"] = source
        }
        if (!(houseId.isNullOrEmpty())) {
            params["house_id"] = houseId
        }
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .getUserInfo(params)
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<UserStatusBean>(context as Activity) {
                    override fun onSuccess(bean: UserStatusBean?) {
                        super.onSuccess(bean)
                        if (bean != null) {
                            mOrderPayView.showPayUserStatus(checkStatus, bean)
                        }
                    }
                })
    }

    /**
     * Uploads params through uploadFacePhoto and, on success, calls onPayCancelled whatever string
     * comes back, null included. A failure response toasts its message, while a thrown error shows
     * a fixed Chinese upload-failed toast.
     */
    override fun showOrderSuccess(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .uploadFacePhoto(params)
                .compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<String>(context as Activity) {
                    override fun onFailure(resp: CommonResp<String>?) {
                        super.onFailure(resp)
                        ToastUtil.showToast(resp?.msg)
                    }
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        mOrderPayView.onPayCancelled()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showToast("上传文件失败，请重新上传")
                    }
                })
    }
}
