/*
 * Wraps a PayPlaceholderView and also implements that interface itself. Its hidePlaceholder has an
 * empty body, so calling it has no effect.
 */
package app.tourists.presenter

import app.pay.view.PayPlaceholderView
import app.ui.common.LoadingViewHelper
import mvp.BasePresenter

class LoadingPresenter(v: PayPlaceholderView, loadingViewComponent: LoadingViewHelper)
    : BasePresenter<PayPlaceholderView>(v), LoadingView, PayPlaceholderView {

    private val mView: PayPlaceholderView = v

    override fun hidePlaceholder() {

    }
}
