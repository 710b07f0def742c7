/*
 * Declares the city-list operations that CityListPresenter implements: a network download, a copy
 * of the bundled list, and a server message fetch.
 */
package app.tourists.presenter

import mvp.BaseView

interface CityListView : BaseView, base.IPresenter {

    fun loadCityList()

    fun loadLocalCityList()

    fun fetchServerMessage()

}
