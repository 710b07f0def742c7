/*
 * Presenter with no members of its own, bound to an empty user view.
 */
package app.presenter

import mvp.BasePresenter
import mvp.BaseView
import app.userview.UserEmptyView

class UserPresenter(private val view: UserEmptyView) : BasePresenter<BaseView>(view), UserView {

}
