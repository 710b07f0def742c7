/*
 * Shows a year-end red-envelope campaign screen in an MVP setup. onCreate wires the click, refresh
 * and item-call listeners, then calls refreshData, which asks the presenter to load the data
 * through pageObserver. The presenter calls back into showYearEndActivity, which fills the top,
 * red-envelope, progress and rule widgets and caches the bean in activityBean for the click
 * handlers and the dialog. Reloads come from pull-to-refresh, an EventBus auth-status event and
 * returning from a phone call, while onYearEndRefresh rebinds the cached bean locally.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.common.LocationSettings
import app.exchange.YearEndActivityView as YearEndActivityPresenter
import app.exchange.YearEndActivityPresenter as YearEndActivityPresenterImpl

import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.YearEndActivityBean
import com.velnono.homemodule.widget.YearEndActivityProgreeView
import com.velnono.homemodule.widget.YearEndActivityRedEnvelopeView
import com.velnono.homemodule.widget.YearEndActivityRuleView
import com.velnono.homemodule.widget.YearEndActivityTopView

import home.view.YearEndActivityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.tbruyelle.rxpermissions2.RxPermissions

import router.Router

class YearEndActivity : BaseMvpActivity<YearEndActivityPresenter>(), YearEndActivityView,
    View.OnClickListener {

    /**
     * Stays null until the first showYearEndActivity call, so a click before then finds no auth
     * URL and treats faceAuth as not "1".
     */
    private var activityBean: YearEndActivityBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_year_end
    }

    override fun createPresenter(): YearEndActivityPresenter {
        return YearEndActivityPresenterImpl(this)
    }

    /**
     * Dials only after CALL_PHONE is granted. A refusal shows a toast and opens the permission
     * settings, and a null or blank number only shows a toast.
     */
    @SuppressLint("CheckResult")
    override fun showActivityUrl(phone: String?) {
        if (!phone.isNullOrBlank()) {
            RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                if (granted) {
                    // The non-null assertion holds here because the enclosing isNullOrBlank check
                    // has already excluded null.
                    dialPhone(phone!!)
                } else {
                    ToastUtil.showToast("暂无通话权限")
                    LocationSettings.openPermissionSettings(this)
                }
            }
        } else {
            ToastUtil.showToast("获取到的号码居然为空！")
        }
    }

    override fun showYearEndActivity(bean: YearEndActivityBean?) {
        activityBean = bean
        // 使用 findViewById 获取各个组件的引用
        val topView: YearEndActivityTopView = findViewById(R.id.topView)
        val redEnvelopeView: YearEndActivityRedEnvelopeView = findViewById(R.id.redEnvelopeView)
        val progressView: YearEndActivityProgreeView = findViewById(R.id.progressView)
        val ruleView: YearEndActivityRuleView = findViewById(R.id.ruleView)
        val flBindBankAccount: FrameLayout = findViewById(R.id.flBindBankAccount)

        // 调用组件的方法设置数据
        topView.bindData(bean)
        redEnvelopeView.bindData(bean)
        // Collapse is switched off only when a bean exists with redEnvelopeLevel 0 and a blank
        // amount. For example, level 0 with amount "" passes false, while level 2 or a null bean
        // passes true.
        progressView.setCollapseToGrid(
            !(bean != null && bean.redEnvelopeLevel == 0 && bean.redEnvelopeAmount.isNullOrBlank())
        )
        progressView.setData(bean?.list)
        ruleView.setData(bean?.activityRule)

        // 根据 faceAuth 的值确定是否显示 flBindBankAccount
        flBindBankAccount.visibility =
            if (bean?.faceAuth == "1") View.GONE else View.VISIBLE
    }

    /**
     * EventBus delivers this on the main thread once onCreate has registered the activity. Only
     * the "refresh_auth_status" key triggers a reload, and every other CommonBean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_auth_status") {
            presenter.setLoadingStatus(pageObserver)
        }
    }

    /**
     * Turns the swipe spinner off at once so it does not stay on while the presenter reloads the
     * page through pageObserver.
     */
    override fun refreshData() {
        var refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.isRefreshing = false
        presenter.setLoadingStatus(pageObserver)
    }

    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        // onActivityResult matches request code 1 to reload the page when the call screen returns.
        startActivityForResult(intent, 1)
    }

    /**
     * Opened when the red envelope is tapped while faceAuth is not "1". It cannot be dismissed by
     * touching outside it. Its single button opens authModuleUrl through Router, or shows a toast
     * when that URL is blank, and closes the dialog in both cases.
     */
    private fun showUnbindDialog() {
        val dialog = BltOperationDialog().apply {
            setButtonCount(1)
            setButtonStyle(1)
            setConfirmText("去绑定")
            setTitleText("提示")
            setContentText("领取红包需要绑定收款账号\n请先去完成账号绑定")
        }
        dialog.showDialog(supportFragmentManager)
        dialog.setCancelOnTouchOutside(false)
        dialog.setOnOperationClickListener { _, _ ->
            if (activityBean?.authModuleUrl.isNullOrBlank()) {
                ToastUtil.showToast("认证地址居然没有！")
            } else {
                Router.getInstance().openUrl(this, activityBean?.authModuleUrl)
            }
            dialog.dismissDialog()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            presenter.setLoadingStatus(pageObserver)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bltTvBindBankAccount -> if (activityBean?.authModuleUrl.isNullOrBlank()) {
                ToastUtil.showToast("认证地址居然没有！")
            } else {
                Router.getInstance().openUrl(this, activityBean?.authModuleUrl)
            }

            // A tap on the envelope reloads the campaign only when faceAuth is "1". In every other
            // case, including when no bean is cached, it shows the binding dialog.
            R.id.ivRedEnvelope -> if (activityBean?.faceAuth == "1") {
                presenter.loadYearEndActivity()
            } else {
                showUnbindDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        findViewById<BltTextView>(R.id.bltTvBindBankAccount).setOnClickListener(this)
        findViewById<YearEndActivityRedEnvelopeView>(R.id.redEnvelopeView).setOpenRedEnvelopeClickListener(this)
        // Each item tap sends that row's landlordUserId to checkActivityEntry, and the position
        // argument is ignored.
        findViewById<YearEndActivityProgreeView>(R.id.progressView)
            .setOnCallListener { data: YearEndActivityBean.ListBean, _: Int ->
                presenter.checkActivityEntry(data.landlordUserId)
            }
        // The loading view is attached before the first refreshData call, because that call hands
        // pageObserver to the presenter. Its retry callback runs refreshData again.
        pageObserver.attachLoadingView(findViewById<NestedScrollView>(R.id.svContainer)) { refreshData() }
        refreshData()
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshData() }
        //注册eventBus 监听认证状态回调
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Matches the register call in onCreate so EventBus releases this activity when it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onYearEndRefresh() {
        // Marks the cached bean as opened and rebinds it with no reload. If nothing was cached,
        // null is bound and the widgets show their empty state.
        activityBean?.setIsOpen("1")
        showYearEndActivity(activityBean)
    }
}
