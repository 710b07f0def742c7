/*
 * Loads the agreement list, optionally behind a loading dialog, and passes the outcome to the
 * view. The class is open, and TenantAgreementPresenterImpl reuses it with a ClueMarkerView. The
 * view is held as BaseView and cast each time it is used.
 */
package app.push

import api.ApiConfig
import app.common.LoadingDialogUtil
import app.tourists.view.ClueMarkerView
import app.tourists.view.TenantAgreementView
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.TenantAgreementBean
import mvp.BaseView
import mvp.BasePresenter
import network.TouristsApi
import presenters.TenantAgreementPresenterBase

/** Loads the renter info-sharing agreements (Protocol/protocolList) for a [TenantAgreementView]. */
open class TenantAgreementPresenter(view: BaseView) : BasePresenter<BaseView>(view), TenantAgreementPresenterBase {
    /**
     * Cast on every access. A view that is not a TenantAgreementView yields null, so the results
     * go nowhere.
     */
    private val listView get() = view as? TenantAgreementView

    override fun requestAgreementList(showLoading: Boolean) {
        // Null when showLoading is false or no context exists, so each dismiss below does nothing.
        val dialog = if (showLoading) getContext()?.let { LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() } else null
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getProtocolList()
            .compose(applySchedulers()).subscribe(object : BaseObserver<TenantAgreementBean>() {
                override fun onSuccess(data: TenantAgreementBean?) { dialog?.dismiss(); listView?.showTenantAgreement(data) }
                override fun onFailure(resp: CommonResp<TenantAgreementBean>?) { dialog?.dismiss(); listView?.showTenantError(resp?.msg) }
                // Base error handling is not called; the exception's own message goes to the view.
                override fun onError(throwable: Throwable) { dialog?.dismiss(); listView?.showTenantError(throwable.message) }
            })
    }
}

/** The single agreement page only holds its view. */
class TenantAgreementPresenterImpl(view: ClueMarkerView) : TenantAgreementPresenter(view)
