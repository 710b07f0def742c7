/*
 * Fetches one page of the user's customers and drives a loading helper around the request. The
 * loading state is shown first when asked. Every outcome (success, server failure or transport
 * error) switches back to content before the view is told. The request runs on the IO scheduler
 * and results arrive on the main thread.
 */
package presenter

import api.ApiConfig
import app.tourists.view.MyCustomerView
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.MyCustomerBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.TouristsApi

/** Loads Cluenew/getMyCustomerList (P, S 20, wx_name) into a [MyCustomerView]. */
class MyCustomerPresenter(private val view: MyCustomerView, private val loading: LoadingViewHelper) : ElementUtils {
    override fun loadCustomers(page: Int, wxName: String?, showLoading: Boolean) {
        if (showLoading) loading.showLoading()
        // The page size is fixed at 20; P carries the page number as an Int.
        val params: MutableMap<String, Any> = mutableMapOf("P" to page, "S" to 20)
        // A null or empty name means no filter, so the key is left out rather than sent blank.
        if (!wxName.isNullOrEmpty()) params["wx_name"] = wxName
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getMyCustomerList(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MyCustomerBean>() {
                override fun onSuccess(data: MyCustomerBean?) {
                    loading.showContent()
                    // A null body is replaced by an empty MyCustomerBean.
                    view.showCustomer(data ?: MyCustomerBean())
                }

                override fun onFailure(resp: CommonResp<MyCustomerBean>?) {
                    loading.showContent()
                    view.showCustomerError(resp?.msg)
                }

                // The base handler runs first; the message is then built by toErrorMessage from
                // the throwable alone, with no response.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loading.showContent()
                    view.showCustomerError(toErrorMessage(null, throwable))
                }
            })
    }
}
