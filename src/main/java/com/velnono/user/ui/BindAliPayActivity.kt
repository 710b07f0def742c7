/*
 * Binds or unbinds an Alipay account through one confirm button. onCreate reads an optional
 * "alipay_info" extra into aliPayInfo. A click unbinds when that info carries a nickname and binds
 * otherwise. Binding runs AliPayAuth, then sends the returned auth code with bindAlipay on an IO
 * thread, and BindAliPayResultObserver receives the result on the main thread. Unbinding calls
 * unBindAlipay and, on success, clears aliPayInfo and starts binding at once, so the flow is
 * unbind-then-rebind.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R
import com.velnono.user.entity.TaskCenterEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import api.ApiConfig

import app.network.HouseApi
import app.presenter.UserPresenter
import app.presenter.UserView
import app.ui.request.LoadingObserver
import app.userview.UserEmptyView

import com.velnono.base.entity.CommonResp

import alipay.AliPayAuth

import kotlinx.android.synthetic.main.activity_bind_ali_pay.*

class BindAliPayActivity: BaseMvpActivity<UserView>(), UserEmptyView,
    View.OnClickListener {

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun showEmpty() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_ali_pay
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    // Null when the "alipay_info" extra is absent or after a successful unbind. A non-null
    // ali_nickname here is taken to mean an account is already bound.
    private var aliPayInfo: TaskCenterEntity.AliPayInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.getSerializableExtra("alipay_info")!=null) {
            aliPayInfo = intent?.getSerializableExtra("alipay_info") as TaskCenterEntity.AliPayInfo
        }
        initViews()
    }

    private fun initViews() {
        btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnConfirm -> {
                if (aliPayInfo != null && aliPayInfo!!.ali_nickname != null) {
                    unbindAliPay()
                } else {
                    bindAliPay()
                }

            }
        }
    }

    /**
     * 绑定支付宝
     */
    private fun bindAliPay() {
        AliPayAuth.auth(this, object : AliPayAuth.AuthListener {
            override fun onAuthSuccess(userId: String, openId: String, authCode: String?) {
                // A null auth code ends the flow silently, with no request and no toast.
                authCode?.let { auth ->
                    ApiConfig.getClientRetrofit()
                        .create(HouseApi::class.java)
                        .bindAlipay(auth)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(
                            BindAliPayResultObserver(
                                this@BindAliPayActivity
                            )
                        )
                }
            }

            override fun onAuthFailure(message: String?) {
                // Only authorization failures reach this fixed toast. Server-side bind failures
                // are shown by the observer with the server's own message.
                ToastUtil.show("绑定失败")
            }
        })

    }

    /**
     * 解绑
     */
    private fun unbindAliPay() {
        // As with binding, bindToLifecycle ties this request's subscription to the activity
        // lifecycle, so its callbacks stop with it.
        ApiConfig.getClientRetrofit()
            .create(HouseApi::class.java)
            .unBindAlipay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(this@BindAliPayActivity) {
                override fun onFailure(resp: CommonResp<String>?) {
                    super.onFailure(resp)
                    ToastUtil.show(resp?.msg)
                }

                override fun onSuccess(resp: String?) {
                    super.onSuccess(resp)
                    // Clearing the info first makes any later click bind rather than unbind again,
                    // even if the new authorization is cancelled or fails.
                    aliPayInfo = null
                    bindAliPay()
                }
            })
    }
}
