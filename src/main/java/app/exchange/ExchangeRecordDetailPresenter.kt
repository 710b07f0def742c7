/*
 * Presenter that keeps a PlaceholderView and adds nothing beyond the base contract.
 */
package app.exchange

import home.view.PlaceholderView
import mvp.BasePresenter

class ExchangeRecordDetailPresenter(v:PlaceholderView):BasePresenter<PlaceholderView>(v),ExchangeRecordContract {

    val placeholderView: PlaceholderView = v
}
