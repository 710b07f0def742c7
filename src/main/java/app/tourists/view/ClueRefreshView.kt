/*
 * Callbacks to refresh the clue list and to show a notice that may be null.
 */
package app.tourists.view

import mvp.BaseView

interface ClueRefreshView : BaseView{
    fun onClueRefresh()

    fun showClueNotice(notice:String?)
}
