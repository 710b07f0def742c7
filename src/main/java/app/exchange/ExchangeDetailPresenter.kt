/*
 * Presenter that holds a BareView and exposes it under that type.
 */
package app.exchange

import home.view.BareView
import mvp.BasePresenter
import mvp.BaseView as IView

class ExchangeDetailPresenter(v: BareView) :BasePresenter<IView>(v), ExchangeDetailContract {

    val bareView: BareView = v
}
