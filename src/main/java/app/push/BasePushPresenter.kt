/*
 * Binds a ContactPlaceholderView to BasePresenter under PushSettingsContract, adding no behavior.
 */
package app.push

import mvp.BasePresenter
import app.tourists.view.ContactPlaceholderView

class BasePushPresenter(view: ContactPlaceholderView) :
    BasePresenter<ContactPlaceholderView>(view), PushSettingsContract {
}
