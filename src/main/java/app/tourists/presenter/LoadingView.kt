/*
 * Gives hidePlaceholder a default empty body, so implementers do not have to override it.
 */
package app.tourists.presenter

import mvp.BaseView

interface LoadingView : BaseView, base.IPresenter {
    fun hidePlaceholder() {}
}
