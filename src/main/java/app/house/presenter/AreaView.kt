/*
 * Declares the four load requests that AreaPresenter implements.
 */
package app.house.presenter

import mvp.BaseView

interface AreaView : BaseView {
    fun loadDefaultArea()

    fun loadFocusDetail(params: HashMap<String, String>)

    fun loadCareConditions(params: HashMap<String, Any>)

    fun loadAreaList()
}
