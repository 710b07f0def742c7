/*
 * Binds a PlaceholderPageView with no requests, and pageView keeps it.
 */
package app.house.presenter

import mvp.BasePresenter
import views.PlaceholderPageView

class PlaceholderPresenter(v: PlaceholderPageView) : BasePresenter<PlaceholderPageView>(v),
    PlaceholderView {
    private val pageView: PlaceholderPageView = v
}
