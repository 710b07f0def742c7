/*
 * Runs three year-end activity requests through HomeApiService and reports each outcome to the
 * home.view YearEndActivityView, aliased YearEndView to tell it apart from the app.exchange
 * interface of the same name that this class implements. Two requests use LoadingObserver with the
 * context cast to Activity; the third reports through a BaseListObserver built on a
 * FilterActionListener.
 */
package app.exchange

import android.app.Activity
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import callbacks.filter.FilterActionListener
import com.velnono.homemodule.bean.YearEndActivityBean
import com.velnono.homemodule.bean.YearEndActivityLandlordMobileBean
import home.view.YearEndActivityView as YearEndView
import mvp.BasePresenter

class YearEndActivityPresenter(view: YearEndView?) : BasePresenter<YearEndView>(
    view
), YearEndActivityView {
    override fun loadYearEndActivity() {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .openRedEnvelope()
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String?>(context as Activity) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // view here is the inherited BasePresenter property, not the constructor
                    // argument, so it cannot be smart-cast and is rechecked and forced with !!;
                    // the returned data is ignored.
                    if (view != null) {
                        view!!.onYearEndRefresh()
                    }
                }
            })
    }

    override fun checkActivityEntry(source: String?) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getLandlordMobile(source)
            .compose(bindToLifecycle())
            .subscribe(object :
                LoadingObserver<YearEndActivityLandlordMobileBean?>(context as Activity) {
                override fun onSuccess(bean: YearEndActivityLandlordMobileBean?) {
                    super.onSuccess(bean)
                    // The view is called even when the bean is null, receiving a null mobile;
                    // showYearEndActivity below likewise gets a possibly null bean.
                    if (view != null) {
                        view!!.showActivityUrl(bean?.mobile)
                    }
                }
            })
    }

    override fun setLoadingStatus(listener: FilterActionListener) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
            .getNewYearActivity()
            .compose(bindToLifecycle())
            .subscribe(object : BaseListObserver<YearEndActivityBean?>(listener) {
                override fun onSuccess(bean: YearEndActivityBean?) {
                    super.onSuccess(bean)
                    if (view != null) {
                        view!!.showYearEndActivity(bean)
                    }
                }
            })
    }

    fun onStart() {}
    override fun onDestroy() {}
}
