package app.push

import app.base.BaseView

/**
 * Contract for a paged renter list and for notifying a renter by push id.
 */
interface PushRenterContract : BaseView {
    fun loadPage(page: Int, showLoading: Boolean)
    fun notifyRenter(pushId: String, renterMobile: String)
}
