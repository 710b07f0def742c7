/*
 * Drives order payment for a PayResultView: each method sends one HomeApiService request through
 * getTransformer and subscribes a matching callback that hands the result to payResultView.
 * queryPayChannel takes the SubmitOrderResultBean type that submitOrder's callback delivers, and
 * the channel callback passes that order back with the channel list.
 */
package app.exchange

import api.ApiConfig
import api.house.HomeApiService
import com.velnono.homemodule.bean.SubmitOrderResultBean
import home.view.PayResultView
import mvp.BasePresenter
import java.util.HashMap

class OrderPaymentPresenter(v:PayResultView) : BasePresenter<PayResultView>(v),OrderSubmitView{

   val payResultView:PayResultView = v

    /**
     * payChannel is not sent with the request; PrePayCallback carries it back to the view with the
     * prepay result.
     */
    override fun requestPayment(payChannel: String, paramMap: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).prePay(paramMap)
                .compose(getTransformer())
                ?.subscribe(PrePayCallback(this, payChannel, getContext()))
    }


    override fun queryPayChannel(orderInfo: SubmitOrderResultBean) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getPayChannelList()
                .compose(getTransformer())
                ?.subscribe(PayChannelCallback(this, orderInfo, getContext()))
    }

    override fun submitOrder() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).submitOrder()
                .compose(getTransformer())
                ?.subscribe(SubmitOrderCallback(this, getContext()))
    }

    override fun loadUserStatus() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getUserInfo(mapOf("source" to "1"))
                .compose(getTransformer())
                ?.subscribe(UserStatusCallback(this, getContext()))
    }
}
