/*
 * Marker contract on BaseView implemented by SimpleListPresenter; declares no methods.
 */
package app.push

import mvp.BaseView

interface SimpleListContract : BaseView {
}
