/*
 * Presenter contract with two request calls, one taking a progress flag.
 */
package app.clues

import mvp.BaseView

interface CallListContract : BaseView {
    fun requestData(params: Map<String , String>)
    fun requestDataWithProgress(params: Map<String , String>, showProgress: Boolean)
}
