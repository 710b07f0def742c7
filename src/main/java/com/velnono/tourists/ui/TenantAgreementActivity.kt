/*
 * Supplies only its layout and a TenantAgreementPresenterImpl that gets this activity as its
 * ClueMarkerView; onReset has an empty body.
 */
package com.velnono.tourists.ui

import app.push.TenantAgreementPresenter
import app.push.TenantAgreementPresenterImpl
import app.tourists.view.ClueMarkerView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.tourists.R

class TenantAgreementActivity : BaseMvpActivity<TenantAgreementPresenter>(), ClueMarkerView {


    override fun getLayoutId(): Int {
        return R.layout.activity_tenant_agreement
    }

    override fun onReset() {

    }


    override fun createPresenter(): TenantAgreementPresenterImpl {
        return TenantAgreementPresenterImpl(this)
    }


}
