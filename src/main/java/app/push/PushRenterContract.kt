/*
 * Declares paged loading and a renter notification for push look presenters.
 */
package app.push

import mvp.BaseView

interface PushRenterContract : BaseView {
    fun loadPage(page: Int, showLoading: Boolean)
    fun notifyRenter(pushId: String, renterMobile: String)
}
