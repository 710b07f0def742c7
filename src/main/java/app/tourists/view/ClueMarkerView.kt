/*
 * Adds only onReset, which does nothing by default, to BaseView.
 */
package app.tourists.view

import mvp.BaseView

interface ClueMarkerView : BaseView {
    fun onReset() {}
}
