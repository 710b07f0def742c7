/*
 * Presenter that sends three HouseApi requests through Retrofit and hands the results to a
 * CallRecordViewContract. Each request follows one path: create the HouseApi client, apply
 * composeTransformer, then subscribe with a LoadingObserver built from context cast to Activity,
 * so context must be an Activity here. Success bodies go to the view. The call-record request also
 * reports failures and errors to the view and derives a boolean flag from house_status and the
 * list size.
 */
package app.house.presenter

import android.app.Activity
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.CallRecordEntity
import io.reactivex.disposables.Disposable
import api.ApiConfig
import app.common.StringUtils2
import app.house.api.HouseApi
import app.ui.common.LoadingViewHelper as LoadingViewComponent
import app.ui.request.LoadingObserver
import contract.CallRecordViewContract

class CallRecordPresenter(
    private var view: CallRecordViewContract,
    private val loadingViewComponent: LoadingViewComponent
) : mvp.BasePresenter<CallRecordViewContract>(view), CallRecordView{

    /**
     * Sends params to editHouseComment and passes a non-null string body to
     * onEditHouseCommentSuccess; a null body is ignored. Because of the safe calls, nothing is
     * subscribed if the API method returns null.
     */
    override fun fetchHouseInfo(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .editHouseComment(params)
            ?.compose(composeTransformer())
            ?.subscribe(object : LoadingObserver<String>(context as Activity) {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    t?.let { view.onEditHouseCommentSuccess(it)  }
                }
            })
    }

    /**
     * Same flow as fetchHouseInfo, but queries queryLandMobile and passes a non-null
     * ConnectMobileEntity to showConnectMobile.
     */
    override fun fetchConnectMobile(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .queryLandMobile(params)
            ?.compose(composeTransformer())
            ?.subscribe(object : LoadingObserver<ConnectMobileEntity>(context as Activity) {
                override fun onSuccess(t: ConnectMobileEntity?) {
                    super.onSuccess(t)
                    t?.let { view.showConnectMobile(it)  }
                }
            })
    }

    override fun fetchCallRecords(params: HashMap<String, Any>, showLoading: Boolean) {
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .getCallRecordList(params)
            .compose(composeTransformer())
            .subscribe(object : LoadingObserver<CallRecordEntity>(context as Activity) {
                // A server-side failure reaches the view as its msg, or as an empty string when
                // resp or msg is null.
                override fun onFailure(resp: CommonResp<CallRecordEntity>?) {
                    super.onFailure(resp)
                    view.onCallRecordsFailed(resp?.msg?: "")
                }

                override fun onSuccess(t: CallRecordEntity?) {
                    super.onSuccess(t)
                    // The second argument can be true only when house_status is "0". It is true
                    // when StringUtils2.isEmpty reports the list as empty, or it holds fewer than ten records.
                    if ("0" == params["house_status"]) {
                        if (StringUtils2.isEmpty(t?.list)) {
                            view.showCallRecords(t!!, true)
                            return
                        }
                        // Worked cases: status "0" with 7 records gives true. Status "0" with 10
                        // records falls through to false, as does any other status whatever the
                        // count. Every path calls t!!, so a null body throws here.
                        if (t?.list?.size!! < 10) {
                            view.showCallRecords(t!!, true)
                            return
                        }
                    }
                    view.showCallRecords(t!!, false)
                }

                // Transport or parsing errors use the same failure callback, with the throwable's
                // toString as the message.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.onCallRecordsFailed(throwable.toString())
                }

                // When this check fails, super.onSubscribe is skipped entirely. params["P"] is
                // compared with the Int 1, so a page stored as the String "1" does not count as
                // the first page.
                override fun onSubscribe(d: Disposable) {
                    // 仅在 showLoading 为 true 且为第一页时交给父类处理
                    if (showLoading && params["P"] == 1) {
                        super.onSubscribe(d)
                    }
                }
            })
    }

}
