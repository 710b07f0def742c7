/*
 * Sends the three payment requests through TouristsApi, each with applySchedulers applied. Each
 * request is subscribed to an inner LoadingObserver that passes a non-null result on to payView.
 * Every observer casts the presenter's context to Activity, so getContext must return an Activity;
 * a null or non-Activity context makes that cast throw before the request is subscribed.
 */
package app.tourists.presenter

import android.app.Activity
import android.content.Context
import api.ApiConfig
import app.pay.view.PayView
import app.ui.request.LoadingObserver
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.tourists.entity.PayBillInfoEntity
import com.velnono.tourists.entity.PayStatusEntity
import mvp.BasePresenter
import network.TouristsApi

class PayPresenter(v: PayView) : BasePresenter<PayView>(v), IPayPresenter {

    private var payView: PayView = v

    override fun loadPayChannels(payBillInfoEntity: PayBillInfoEntity) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getPayChannel().compose(applySchedulers())
                .subscribe(PayChannelObserver(payBillInfoEntity, getContext()))

    }

    override fun queryPayStatus(data: Map<String, Any?>) {
        // toMutableMap gives the API its own copy, so the caller's map is not changed.
        val payDetail = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getOrderPayStatus(data.toMutableMap() as MutableMap<String, Any>)
        payDetail?.compose(applySchedulers())
                ?.subscribe(PayStatusObserver(getContext()))
    }

    override fun requestPaySign(payMode: String, data: Map<String, Any?>) {
        val vipOrderRealPay = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getPaySign(data.toMutableMap() as MutableMap<String, Any>)
        vipOrderRealPay?.compose(applySchedulers())
                ?.subscribe(SignObserver(payMode, getContext()))
    }


    /**
     * Keeps the bill so the view receives it together with the fetched channels.
     */
    inner class PayChannelObserver(private val billInfo: PayBillInfoEntity,
                                   context: Context?)
        : LoadingObserver<PayChannelEntity>(context as Activity) {

        override fun onSuccess(t: PayChannelEntity?) {
            // The base handling runs first; a null result then returns without updating the view.
            super.onSuccess(t)
            t ?: return
            payView.showPayBill(billInfo, t)

        }
    }

    inner class PayStatusObserver(context: Context?)
        : LoadingObserver<PayStatusEntity>(context as Activity) {

        override fun onSuccess(t: PayStatusEntity?) {
            super.onSuccess(t)
            t ?: return
            // Only a non-null status reaches the view.
            payView.showPayStatus(t)
        }

    }

    /**
     * Carries payMode through so showSign knows which mode the signature belongs to.
     */
    inner class SignObserver(private val payMode: String,
                             context: Context?)
        : LoadingObserver<SignEntity>(context as Activity) {

        override fun onSuccess(t: SignEntity?) {
            super.onSuccess(t)
            t ?: return
            payView.showSign(payMode, t)
        }

    }
}
