/*
 * Drives the demand push detail screen: loading a push's detail, checking a verification code,
 * reporting arrival with coordinates, submitting operator feedback and calling a virtual number.
 * Each request follows the same path: it builds a string map, calls TouristsApi, applies the
 * presenter's transformer and subscribes a nested observer. The observer holds the presenter and
 * reports success to the DemandPushView through the private view property. Every observer casts
 * getContext() to Activity, so the presenter needs a non-null Activity context.
 */
package app.push

import android.app.Activity
import android.content.Context

import api.ApiConfig

import mvp.BasePresenter
import app.common.ResultCallback
import app.common.StringUtils2 as StringUtils
import app.tourists.view.DemandPushView
import app.ui.request.LoadingObserver

import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.DemandPushDetailBean
import com.velnono.tourists.entity.VirtualMobileResp

import network.TouristsApi

import java.util.LinkedHashMap

class PushDetailPresenter(view: DemandPushView) : BasePresenter<DemandPushView>(view), PushContract {

    /**
     * roomId is stored as the callback's mobile and is used only once requestPermission calls
     * back; no request is sent from here directly.
     */
    override fun callVirtualNumber(context: Context, roomId: String?) {
        StringUtils.requestPermission(context, VirtualNumberCallback(roomId, this, context))
    }

    class VirtualNumberCallback(
        private val mobile: String?,
        private val presenter: PushDetailPresenter,
        private val context: Context
    ) : ResultCallback {
        override fun onSuccess(result: String) {
            // Runs the lookup with mobile and a fixed "1", borrowing the presenter's transformer;
            // the result string is ignored.
            ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getVirtualMobile(mobile, "1")
                .compose(presenter.getTransformer())
                .subscribe(
                    VirtualNumberObserver(
                        context
                    )
                )
        }

        override fun onError(errorMessage: String) {
        }

        class VirtualNumberObserver(private val context: Context) :
            LoadingObserver<VirtualMobileResp>(context as Activity) {
            override fun onSuccess(resp: VirtualMobileResp?) {
                super.onSuccess(resp)
                // A null response or null connectMobile falls back to an empty string, so
                // callPhone is still invoked after every successful request.
                val connectMobile = resp?.connectMobile ?: ""
                StringUtils.callPhone(context, connectMobile)
            }
        }

    }

    companion object {
        /**
         * Lets the nested observers reach getView() through their presenter reference.
         */
        private val PushDetailPresenter.view get() = getView()
    }

    override fun requestByParams(params: Map<String, String>, type: String) {
        // toMutableMap passes the API a new copy, leaving the caller's map unchanged.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).submitOperatorFeedback(params.toMutableMap())
            .compose(getTransformer())
            .subscribe(RequestTypeObserver(this, type, getContext()))
    }

    class RequestTypeObserver(
        private val presenter: PushDetailPresenter,
        private val type: String,
        context: Context?
    ) :
        LoadingObserver<String>(context as Activity) {
        override fun onSuccess(resp: String?) {
            super.onSuccess(resp)
            // The type given to requestByParams is echoed back to the view on success.
            presenter.view?.showDemandError(type)
        }
    }

    override fun verifyCode(pushId: String, code: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        params["verification_code"] = code
        // On success the view is told the demand is closed; nothing is read from the response.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).checkVerificationCode(params)
            .compose(getTransformer())
            .subscribe(VerifyCodeObserver(this, getContext()))
    }

    class VerifyCodeObserver(private val presenter: PushDetailPresenter, context: Context?) :
        LoadingObserver<String>(context as Activity) {
        override fun onSuccess(resp: String?) {
            super.onSuccess(resp)
            presenter.view?.onDemandClosed()
        }
    }

    override fun loadPushDetail(pushId: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        // location_url_type is always sent as "2".
        params["location_url_type"] = "2"
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getTripDemandPushDetail(params)
            .compose(getTransformer())
            .subscribe(PushDetailObserver(this, getContext()))
    }

    class PushDetailObserver(private val presenter: PushDetailPresenter, context: Context?) :
        LoadingObserver<DemandPushDetailBean>(context as Activity) {
        override fun onSuccess(resp: DemandPushDetailBean?) {
            super.onSuccess(resp)
            // Null detail responses are dropped, so showDemandDetail never receives null.
            if (resp != null) {
                presenter.view?.showDemandDetail(resp)
            }
        }
    }

    override fun updateLocation(pushId: String, lon: String, lat: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        params["lon"] = lon
        params["lat"] = lat
        // Coordinates are passed through as the given strings, with no parsing or range check.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).operatorArrivePlace(params)
            .compose(getTransformer())
            .subscribe(LocationObserver(this, getContext()))
    }

    class LocationObserver(private val presenter: PushDetailPresenter, context: Context?) :
        LoadingObserver<String>(context as Activity) {
        override fun onSuccess(resp: String?) {
            super.onSuccess(resp)
            presenter.view?.onDemandSubmitted()
        }

        override fun onFailure(resp: CommonResp<String>?) {
            // Calls super first, then forwards the failure message, which is null when resp is
            // null.
            super.onFailure(resp)
            presenter.view?.showDemandTip(resp?.msg)
        }
    }
}
