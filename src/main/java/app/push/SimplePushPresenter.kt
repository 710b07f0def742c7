/*
 * Binds a PushMarkerView to BasePresenter under SimplePushContract, adding no behavior.
 */
package app.push

import mvp.BasePresenter
import app.tourists.view.PushMarkerView

class SimplePushPresenter(view: PushMarkerView) : BasePresenter<PushMarkerView>(view),
    SimplePushContract {
}
