/*
 * Marker contract on BaseView implemented by SimplePushPresenter; declares nothing further.
 */
package app.push

import mvp.BaseView

interface SimplePushContract : BaseView {
}
