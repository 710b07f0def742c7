package app.exchange

import base.IPresenter as BaseView

interface PageStateView : BaseView {
    /**
     * Reports whether the page at index is now in an error state.
     */
    fun onPageStateChanged(index: Int, isError: Boolean)
}
