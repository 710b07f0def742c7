/*
 * Runs the VIP purchase requests against UserApi. onPayFinished loads pay channels, onPayResult
 * loads member plans, submitPrepay fetches pre-purchase data, and submitPayment requests a pay
 * sign. Each result goes to the matching VipBuyView method through its own callback. The sign
 * result is paired with the process_mode of the channel chosen when the request was made.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import mvp.BaseView
import api.ApiClient as RetrofitManager
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import app.user.api.UserApi
import app.userview.VipBuyView
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.user.entity.BeforeBuyVipResp
import com.velnono.user.entity.VipMemberEntity
import io.reactivex.disposables.Disposable

class VipPayPresenter(iView: VipBuyView, loadingViewComponent: LoadingViewHelper) : BasePresenter<BaseView>(iView), VipPayView {
    private val view: VipBuyView = iView
    private val loadingView: LoadingViewHelper = loadingViewComponent

    /**
     * A null payInfo or pay_type is sent as an empty string. entrance and buyCityId pass through
     * unchanged, nulls included.
     */
    override fun submitPrepay(entrance: String?, payInfo: VipMemberEntity.PayInfo?, buyCityId: String?) {
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .getBeforeBuyVip(payInfo?.pay_type ?: "", entrance, buyCityId)
            .compose(bindLifecycle())
            .subscribe(BeforeBuyCallback(getContext()))
    }

    /**
     * With no payInfo it shows a toast and sends nothing. source, clue_mean_type,
     * discount_coupon_id and buy_city_id are always set. pay_method is added only for a non-null
     * channel id, and is_pay_origin_price only when non-empty. Example: a null channel,
     * isPayOriginPrice "" and a null coupon give source=5, clue_mean_type=pay_type or "",
     * discount_coupon_id="" and buy_city_id=buyCityId or "".
     */
    override fun submitPayment(isPayOriginPrice: String?, payInfo: VipMemberEntity.PayInfo?, payChannel: PayChannelEntity.PayEntity?, discountCouponId: String?, buyCityId: String?) {
        if (payInfo == null) {
            ToastUtil.show("未选中套餐")
            return
        }
        val map = HashMap<String, Any>()
        map["source"] = "5"
        if (payChannel?.id != null) {
            map["pay_method"] = payChannel.id!!
        }
        if (!isPayOriginPrice.isNullOrEmpty() && isPayOriginPrice.isNotEmpty()) {
            map["is_pay_origin_price"] = isPayOriginPrice
        }
        map["clue_mean_type"] = payInfo.pay_type ?: ""
        map["discount_coupon_id"] = discountCouponId ?: ""
        map["buy_city_id"] = buyCityId ?: ""
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .getPaySign(map)
            .compose(bindLifecycle())
            .subscribe(SignCallback(payChannel, getContext()))
    }


    /**
     * isShowLoading only controls whether VipMemberCallback runs the base onSubscribe.
     */
    override fun onPayResult(isShowLoading: Boolean, entrance: String, buyCityId: String) {
        RetrofitManager.getClientRetrofit().create(UserApi::class.java)
            .getVipPay(entrance, buyCityId)
            .compose(bindLifecycle())
            .subscribe(VipMemberCallback(isShowLoading, loadingView))
    }


    override fun onPayFinished() {
        RetrofitManager.getClientRetrofit().create(UserApi::class.java).getPayChannel()
            .compose(bindLifecycle())
            .subscribe(PayChannelCallback(getContext()))
    }

    /**
     * onError and onFailure only run the base handling. The view therefore gets showVipMember only
     * on success, possibly with null data.
     */
    inner class VipMemberCallback(private val showLoading: Boolean, loadingView: LoadingViewHelper?) : BaseListObserver<VipMemberEntity>(loadingView) {
        override fun onSubscribe(it: Disposable) {
            if (showLoading) {
                super.onSubscribe(it)
            }
        }

        override fun onSuccess(data: VipMemberEntity?) {
            super.onSuccess(data)
            view.showVipMember(data)
        }

        override fun onError(it: Throwable) {
            super.onError(it)
        }

        override fun onFailure(resp: CommonResp<VipMemberEntity>?) {
            super.onFailure(resp)
        }
    }

    /**
     * Unlike the sign and before-buy callbacks, this one passes null data on to showPayChannels.
     */
    inner class PayChannelCallback(context: Context?) : LoadingObserver<PayChannelEntity>(context as Activity) {
        override fun onSuccess(data: PayChannelEntity?) {
            super.onSuccess(data)
            view.showPayChannels(data)
        }
    }

    /**
     * payEntity is captured when the request is made, so the process_mode sent with the sign comes
     * from that channel, or is null if no channel was chosen.
     */
    inner class SignCallback(private val payEntity: PayChannelEntity.PayEntity?, context: Context?) : LoadingObserver<SignEntity>(context as Activity) {
        override fun onSuccess(data: SignEntity?) {
            super.onSuccess(data)
            if (data != null) {
                view.showSignResult(payEntity?.process_mode, data)
            }
        }
    }

    /**
     * The context must be an Activity for the cast. Null data is dropped.
     */
    inner class BeforeBuyCallback(context: Context?) : LoadingObserver<BeforeBuyVipResp>(context as Activity) {
        override fun onSuccess(data: BeforeBuyVipResp?) {
            super.onSuccess(data)
            if (data != null) {
                view.showBeforeBuyVip(data)
            }
        }
    }

}
