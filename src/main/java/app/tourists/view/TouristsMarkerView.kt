/*
 * Adds only loadData2, which does nothing by default, to BaseView.
 */
package app.tourists.view

import mvp.BaseView

interface TouristsMarkerView : BaseView {
    fun loadData2() {}
}
