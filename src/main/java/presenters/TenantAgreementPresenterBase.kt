package presenters

import base.IPresenter

/** What the renter-agreement list asks of its presenter: the agreements (Protocol/protocolList). */
interface TenantAgreementPresenterBase : IPresenter {
    fun requestAgreementList(showLoading: Boolean)
}
