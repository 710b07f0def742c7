package app.house.presenter

import base.BaseView

/**
 * Marker interface; it declares nothing beyond BaseView.
 */
interface PlaceholderView : BaseView
