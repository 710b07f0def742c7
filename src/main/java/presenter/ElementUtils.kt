package presenter

import base.IPresenter

/** What the my-customers page asks of its presenter: one page of customers, optionally by WeChat name. */
interface ElementUtils : IPresenter {
    fun loadCustomers(page: Int, wxName: String?, showLoading: Boolean)
}
