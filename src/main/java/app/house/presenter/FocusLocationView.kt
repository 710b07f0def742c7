/*
 * Declares the single FocusLocation load request that FocusLocationPresenter implements.
 */
package app.house.presenter

import base.IPresenter

interface FocusLocationView : IPresenter {
    fun loadFocusLocations(params: HashMap<String, String>, showLoading: Boolean)
}
