package home.view

import mvp.BaseView

/**
 *desc   :占位页面view
 */

interface PlaceholderView : BaseView {
    /** Wires the screen's listeners (nothing by default). */
    fun initEvents() {}
}
