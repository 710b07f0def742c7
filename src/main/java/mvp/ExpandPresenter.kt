/*
 * Loads the data-expansion figures on each call and hands them to the ExpandView. The optional
 * loading dialog appears only when the view yields a context, and it is dismissed on every
 * outcome.
 */
package mvp

import api.ApiConfig
import app.tourists.view.ExpandView
import app.ui.request.BaseObserver
import base.IPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.ExpandEntity
import network.TouristsApi

/** What the data-expansion page asks: my level, quota and plates (Clue/ddCallList). */
interface ExpandPresenter : IPresenter {
    fun fetchExpand(showLoading: Boolean)
}

class ExpandPresenterImpl(view: ExpandView) : BasePresenter<ExpandView>(view), ExpandPresenter {
    override fun fetchExpand(showLoading: Boolean) {
        val dialog = if (showLoading) getContext()?.let { app.common.LoadingDialogUtil.createLoadingDialog(it) }?.apply { show() } else null
        // The request sends no parameters.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getDdCallList(HashMap())
            .compose(applySchedulers()).subscribe(object : BaseObserver<ExpandEntity?>() {
                override fun onSuccess(data: ExpandEntity?) { dialog?.dismiss(); view?.showExpand(data) }
                // A failure toasts the server's msg. Both failure and error still call showExpand,
                // with null.
                override fun onFailure(resp: CommonResp<ExpandEntity?>?) { dialog?.dismiss(); ToastUtil.show(resp?.msg); view?.showExpand(null) }
                override fun onError(throwable: Throwable) { dialog?.dismiss(); view?.showExpand(null) }
            })
    }
}
