/*
 * Loads exchange records one page at a time: each page change issues a getExchangeList request,
 * and its ExchangeRecordCallback forwards the result to exchangeRecordView.
 */
package app.exchange

import api.ApiConfig
import api.house.HomeApiService
import home.view.ExchangeRecordView
import mvp.BasePresenter
import mvp.BaseView as IView

class ExchangeRecordPresenter(v: ExchangeRecordView) : BasePresenter<IView>(v),PageStateView {

    val exchangeRecordView: ExchangeRecordView = v

    /**
     * For page 3 with isNeedLoading false, the query is {P=3, S=20} and no loading state shows.
     */
    override fun onPageStateChanged(currentPage: Int, isNeedLoading: Boolean) {
        val param : MutableMap<String,Any> = mutableMapOf()
        param["P"] = currentPage
        param["S"] = 20
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).getExchangeList(param)
                .compose(getTransformer())
                .subscribe(ExchangeRecordCallback(isNeedLoading,this@ExchangeRecordPresenter, getContext()))
    }
}
