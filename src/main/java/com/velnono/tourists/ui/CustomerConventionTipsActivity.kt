/*
 * Shows a confirmation screen with cancel and confirm buttons. Cancel closes it. Confirm opens
 * CustomerConventionEditActivity for a result under request code 1, and this screen closes itself
 * only when that screen reports RESULT_OK. onCreate applies status bar padding before wiring the
 * two click listeners.
 */
package com.velnono.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R

import app.tourists.view.PushBlankView
import kotlinx.android.synthetic.main.activity_customer_convention_tips.*
import presenter.TipsPresenter
import presenter.TipsPresenterImpl

class CustomerConventionTipsActivity : BaseMvpActivity<TipsPresenter>(), PushBlankView, View.OnClickListener {

    override fun initView() {
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_convention_tips
    }

    override fun createPresenter(): TipsPresenterImpl {
        return TipsPresenterImpl(this)
    }

    override fun dismissLoading() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 1 matches the launch in onClick. Backing out of the edit screen returns another
        // result code, so this screen stays open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> {
              finish()
            }

            R.id.tvConfirm -> {
              startActivityForResult(Intent(this, CustomerConventionEditActivity::class.java), 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding()
        initView()
    }
}
