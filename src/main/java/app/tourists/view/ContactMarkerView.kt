/*
 * Adds only initListeners, empty by default, on top of BaseView.
 */
package app.tourists.view

import mvp.BaseView

interface ContactMarkerView : BaseView {
    fun initListeners() {}
}
