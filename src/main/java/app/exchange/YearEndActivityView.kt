/*
 * Declares the three year-end activity requests that YearEndActivityPresenter implements as
 * network calls.
 */
package app.exchange

import callbacks.filter.FilterActionListener
import mvp.BaseView

interface YearEndActivityView : BaseView {
    fun loadYearEndActivity()

    fun checkActivityEntry(source: String?)

    fun setLoadingStatus(listener: FilterActionListener)
}
