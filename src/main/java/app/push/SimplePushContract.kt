package app.push

import app.base.BaseView

/**
 * Marker contract that declares nothing beyond BaseView.
 */
interface SimplePushContract : BaseView {
}
