/*
 * A commission screen built on the shared MVP base activity. getLayoutId supplies its layout,
 * createPresenter binds a SimpleListPresenter to this view, and initStatusBar adjusts the status
 * bar. initView and onLoadFinished are empty, so the screen shows only its static layout.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import app.push.SimpleListContract as SimpleListBasePresenter
import app.push.SimpleListPresenter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import contract.SimpleListView

/**
 * 提成页
 */
class CommissionActivity : BaseMvpActivity<SimpleListBasePresenter>(), SimpleListView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commission
    }


    override fun createPresenter(): SimpleListPresenter {
        return SimpleListPresenter(this)
    }

    override fun initStatusBar() {
        // The base setup runs first. Then the toolbar is padded below the status bar and the icons
        // are switched to dark.
        super.initStatusBar()
        //初始化沉浸式
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun onLoadFinished() {
    }

}
