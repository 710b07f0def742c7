/*
 * Callback reporting whether the page at an index is in an error state.
 */
package app.exchange

import base.IPresenter

interface PageStateView : IPresenter {
    fun onPageStateChanged(index: Int, isError: Boolean)
}
