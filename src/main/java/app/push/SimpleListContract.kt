package app.push

import app.base.BaseView

/**
 * Marker contract with no members beyond BaseView.
 */
interface SimpleListContract : BaseView {
}
