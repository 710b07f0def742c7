package app.userview

import mvp.BaseView

/**
 * No members; it is used where a view needs nothing beyond BaseView.
 */
interface UserEmptyView : BaseView {
    /** The screen's own hook; nothing is required of it. */
    fun showEmpty() {}
}
