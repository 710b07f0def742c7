/*
 * Shows a tenant agreement that may be null, or an error with a message that may be null.
 */
package app.tourists.view

import com.velnono.tourists.entity.TenantAgreementBean
import mvp.BaseView

interface TenantAgreementView : BaseView {
    fun showTenantAgreement(agreement: TenantAgreementBean?)
    fun showTenantError(message: String?)
}
