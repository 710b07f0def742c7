/*
 * Shows the result of a push application. On creation it pads the toolbar below the status bar and
 * switches to dark status icons, then asks the presenter to load the result. The presenter reports
 * back through showPushApplyResult, which fills three labels. PushRecordPresenter and
 * PushRecordPresenterImpl are import aliases for the push-apply contract and its concrete
 * presenter.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.PushApplyResultBean
import app.tourists.view.PushApplyView as PushRecordView
import kotlinx.android.synthetic.main.activity_push_record.*
import app.push.PushApplyContract as PushRecordPresenter
import app.push.PushApplyPresenter as PushRecordPresenterImpl

/**
 * 推荐记录
 */
class PushRecordActivity : BaseMvpActivity<PushRecordPresenter>(), PushRecordView {

    override fun initStatusBar() {
        super.initStatusBar()
        // Two separate manager instances are created, and each applies one setting to this
        // activity.
        BltStatusBarManager(this).setStatusBarPadding(toolBar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_record
    }

    override fun createPresenter(): PushRecordPresenter {
        // Passes this activity as the view, which is how showPushApplyResult gets called.
        return PushRecordPresenterImpl(this)
    }

    override fun loadData() {
        mPresenter.loadApplyResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initStatusBar()
        loadData()
    }

    /**
     * Copies the status, city name and area name into the labels unchanged, with no formatting or
     * fallback text.
     */
    override fun showPushApplyResult(info: PushApplyResultBean) {
        tvStatus.text = info.status
        tvCity.text = info.cityName
        tvArea.text = info.areaName
    }
}
