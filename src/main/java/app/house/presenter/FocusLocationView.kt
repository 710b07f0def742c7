package app.house.presenter

import base.IPresenter as BaseView

/**
 * Loads focus locations, with the loading indicator optional.
 */
interface FocusLocationView : BaseView {
    fun loadFocusLocations(params: HashMap<String, String>, showLoading: Boolean)
}
