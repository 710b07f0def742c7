/*
 * Binds a PushPlaceholderView to BasePresenter under SimpleListContract, adding no behavior.
 */
package app.push

import mvp.BasePresenter
import app.tourists.view.PushPlaceholderView

class SimpleListPresenter(view: PushPlaceholderView) :
    BasePresenter<PushPlaceholderView>(view), SimpleListContract {
}
