/*
 * Shows a pull-to-refresh list of tenant agreements whose rows open a web page. onCreate calls
 * initList, which wires the refresh gesture and row clicks and then asks the presenter for the
 * list. The presenter answers through showTenantAgreement or showTenantError, and both stop the
 * refresh spinner before updating the screen.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.TenantAgreementAdapter
import com.velnono.tourists.entity.TenantAgreementBean
import app.tourists.view.TenantAgreementView
import kotlinx.android.synthetic.main.activity_tenant_agreement_list.*
import app.push.TenantAgreementPresenter
import presenters.TenantAgreementPresenterBase
import router.NavigationHelper

class TenantAgreementListActivity : BaseMvpActivity<TenantAgreementPresenterBase>(),TenantAgreementView{
    private val adapter:TenantAgreementAdapter by lazy {
        TenantAgreementAdapter()
    }


    override fun setupViews() {
        super.setupViews()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }
    fun initList(){
        srlLayout.setOnRefreshListener{
            presenter.requestAgreementList(false)
        }
        rvAgreement.adapter = adapter
        // Tapping a row passes that row's check_url under the key web_url to the general web view
        // route.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            Bundle().apply {
                putString("web_url", bean.check_url)
            }.run {
                NavigationHelper.openWithBundle(
                    this@TenantAgreementListActivity,
                    "/OARWebModule/generalWebViewPage",
                    this
                )
            }
        }
        // The first fetch passes true, where the pull-to-refresh listener above passes false, and
        // it runs only after the adapter is attached to the list.
        presenter.requestAgreementList(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tenant_agreement_list
    }

    /**
     * Left empty because the first fetch starts from initList instead.
     */
    override fun loadData() {

    }

    override fun showTenantAgreement(bean: TenantAgreementBean?) {
        if (srlLayout.isRefreshing){
            srlLayout.isRefreshing = false
        }
        // Replaces the rows with the reply's list; a null bean hands null to setNewData.
        adapter.setNewData(bean?.list)
    }

    override fun showTenantError(message: String?) {
        if (srlLayout.isRefreshing){
            srlLayout.isRefreshing = false
        }
        ToastUtil.show(message)
    }

    override fun createPresenter(): TenantAgreementPresenter {
        return TenantAgreementPresenter(this)
    }

}
