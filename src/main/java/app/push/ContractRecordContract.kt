package app.push

import base.IPresenter

/** The deal-record page asks for one page of closed deals (Trip/contractGenerationRecord). */
interface ContractRecordContract : IPresenter {
    fun loadPage(page: Int, showLoading: Boolean)
}
