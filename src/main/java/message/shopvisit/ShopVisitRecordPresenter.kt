/*
 * Presenter that fetches shop visit records and marks a news item read, reporting both back to
 * ShopVisitRecordView. Each call builds a MessageApi client from ApiConfig.retrofit(), composes
 * the observable with bindLifecycle() and subscribes an inner observer. Both observers extend
 * LoadingObserver and cast activityContext to Activity, so the presenter must run with an Activity
 * context.
 */
package message.shopvisit

import android.app.Activity
import android.content.Context
import android.util.Log
import api.ApiConfig
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.message.entity.ShopVisitRecordListEntity
import io.reactivex.disposables.Disposable
import mvp.BasePresenter
import network.messageapi.MessageApi
import visit.records.ShopVisitRecordView

class ShopVisitRecordPresenter(view: ShopVisitRecordView) :
        BasePresenter<ShopVisitRecordView>(view),
        ShopVisitRecordContract {
    /**
     * Typed reference that both inner observers read to deliver results.
     */
    private val view: ShopVisitRecordView = view

    override fun loadRecords(params: HashMap<String, Any>, showProgress: Boolean, position: Int) {
        val observable = ApiConfig.retrofit().create(MessageApi::class.java)
                .fetchShopVisitRecords(params)
                .compose(bindLifecycle())
        // showProgress and position travel inside the observer, since the request itself carries
        // only params.
        observable.subscribe(RecordsObserver(showProgress, position, activityContext))
    }

    override fun openNewsItem(data: ShopVisitRecordListEntity.NewsItem) {
        val params = hashMapOf<String, Any?>()
        // Only record_id is sent; the map allows null values, so a null record_id goes out as is.
        params["record_id"] = data.record_id
        val observable = ApiConfig.retrofit().create(MessageApi::class.java)
                .markMessageRead(params)
                .compose(bindLifecycle())
        observable.subscribe(LinkObserver(data, activityContext))
    }

    inner class RecordsObserver(private val showProgress: Boolean
                                , private val index: Int, context: Context) :
            LoadingObserver<ShopVisitRecordListEntity>(context as Activity) {
        override fun onSuccess(data: ShopVisitRecordListEntity?) {
            super.onSuccess(data)
            // A null body is dropped silently; otherwise the entity goes to the view with the
            // position given to loadRecords.
            data?.let { view.onVisitRecordClick(it, index) }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Log.e("TAG", "onError: ")
        }

        override fun onSubscribe(d: Disposable) {
            // With showProgress false, LoadingObserver's own onSubscribe handling is skipped for
            // this request.
            if (showProgress) {
                super.onSubscribe(d)
            }
        }
    }

    inner class LinkObserver(private val data: ShopVisitRecordListEntity.NewsItem, context: Context) :
            LoadingObserver<String>(context as Activity) {
        override fun onNext(t: CommonResp<String>) {
            super.onNext(t)
            // Runs after the base onNext for any response and passes the item's link_url to the
            // view; the response body is not read.
            view.onVisitRecordFailed(data.link_url)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }
    }
}
