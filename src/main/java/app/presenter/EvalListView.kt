/*
 * Presenter contract for loading one evaluation page with a showLoading flag.
 */
package app.presenter

import base.IPresenter

interface EvalListView :IPresenter{
    fun loadEvalList(page: Int, showLoading: Boolean)
}
