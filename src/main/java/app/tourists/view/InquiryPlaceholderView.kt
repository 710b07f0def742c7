/*
 * Adds only refreshView, empty by default, to the BaseView contract.
 */
package app.tourists.view

import mvp.BaseView

interface InquiryPlaceholderView : BaseView {
    fun refreshView() {}
}
