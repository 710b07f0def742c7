/*
 * Receives the exchange record list request for ExchangeRecordPresenter and forwards either the
 * list or the failure message to its exchangeRecordView. Whether the loading state runs is decided
 * per request by isNeedLoading.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.ExchangeRecordList
import io.reactivex.disposables.Disposable

/**
 * The context must be a non-null Activity, because it is cast before it reaches LoadingObserver.
 */
class ExchangeRecordCallback (val  isNeedLoading:Boolean,private val presenter :ExchangeRecordPresenter,context: Context?): LoadingObserver<ExchangeRecordList>(context as Activity){


    override fun onSuccess(bean: ExchangeRecordList?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.exchangeRecordView.showExchangeRecords(it)
        }
    }

    override fun onFailure(resp: CommonResp<ExchangeRecordList>?) {
        super.onFailure(resp)
        presenter.exchangeRecordView.showExchangeTip(resp?.msg)
    }

    // The loading state is only shown when the caller asks for it
    override fun onSubscribe(d: Disposable) {
        if(isNeedLoading)
         super.onSubscribe(d)
    }
}
