/*
 * Loads a page of VIP usage records, filtered by month and type, and reports them to the page
 * view. loadVipUsageRecords builds the request map and subscribes a VipUsageCallback to
 * getVipViewHouseRecords on the base presenter's schedulers. The callback runs the loading
 * observer's handling first. It then shows a non-null entity, passes the response message to
 * showVipUsageError, or passes null to showVipUsageError after a thrown error.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import mvp.BaseView
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.VipUsageView as VipUsagePage
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.VipUsageRecordEntity
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

class VipUsagePresenter(private val view: VipUsagePage) : BasePresenter<BaseView>(view), VipUsageView {

    override fun loadVipUsageRecords(page: Int, type: Int, time: String, showLoading: Boolean) {
        // The LinkedHashMap keeps insertion order: year_month holds time as given, type the
        // filter, P the page, and S a fixed 20.
        val params = LinkedHashMap<String, Any?>()
        params["year_month"] = time
        params["type"] = type
        params["P"] = page
        params["S"] = 20
        ApiClient.getClientRetrofit().create(UserApi::class.java)
            .getVipViewHouseRecords(params)
            .compose(applySchedulers())
            .subscribe(VipUsageCallback(showLoading, this, getContext()))
    }

    class VipUsageCallback(
        private val showLoading: Boolean,
        private val presenter: VipUsagePresenter,
        context: Context
    ) : LoadingObserver<VipUsageRecordEntity>(context as Activity) {

        override fun onSuccess(entity: VipUsageRecordEntity?) {
            super.onSuccess(entity)
            entity?.let { presenter.view.showVipUsageRecord(it) }
        }

        override fun onFailure(resp: CommonResp<VipUsageRecordEntity>?) {
            super.onFailure(resp)
            presenter.view.showVipUsageError(resp?.msg)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.view.showVipUsageError(null)
        }

        /**
         * The parent onSubscribe runs only when showLoading is true.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
