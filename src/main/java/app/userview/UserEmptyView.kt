package app.userview

import mvp.BaseView

/**
 * No members; it is used where a view needs nothing beyond BaseView.
 */
interface UserEmptyView : BaseView
