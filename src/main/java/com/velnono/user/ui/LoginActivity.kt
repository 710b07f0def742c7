/*
 * Drives a phone-number and SMS-code login screen: text watchers recolor the login button, click
 * handling checks the input and the agreement box before asking the presenter to send a code or
 * bind the account, and presenter callbacks bring results back. After showUserInfo stores the user
 * and sets pre_access_user_info to true, the VIP check callbacks either finish the login, open a
 * verification page, or roll the stored user back and clear the flag. Finishing sets RESULT_OK,
 * may forward to a next page named in the launch extras, and posts refresh events over EventBus.
 */
package com.velnono.user.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.LoginVipCheckInfo
import com.velnono.base.entity.LoginVipCheckStatusInfo
import com.velnono.base.entity.UserEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*

import router.NavigationHelper

import app.common.BaseUrlSwitcher
import app.common.CollectionUtil
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.PrefsStore

import org.greenrobot.eventbus.EventBus

import api.ApiConfig

import app.user.api.UserApi

import app.presenter.AccountView
import app.presenter.LoginPresenter

import app.userview.LoginVipView

import account.AlertManager

import com.tbruyelle.rxpermissions2.RxPermissions

class LoginActivity : BaseMvpActivity<AccountView>(), LoginVipView, View.OnClickListener {

    private var agreed: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun createPresenter(): AccountView = LoginPresenter(this)

    override fun onReady() {

    }

    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        initViews()
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Hidden debug entry triggered by a fixed code
                if (s?.toString() == "2253888378" && !agreed) {
                    ToastUtil.showMessage("右下角出现了新大陆")
                    BaseUrlSwitcher.showFloatingButton(this@LoginActivity, false)
                }
            }

        })
    }

    private fun initViews() {
        tv_login_sms_code.setOnClickListener(this)
        btn_login.setOnClickListener(this)
        tv_contact_service.setOnClickListener(this)
        tv_login_protocol.setOnClickListener(this)
        tv_privacy_protocol.setOnClickListener(this)
        cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            cbAgree.setBackgroundResource(
                if (isChecked) {
                    R.drawable.ic_red_checked
                } else {
                    R.drawable.ic_gray_uncheck
                }
            )
        }
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })
        et_verify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })
    }

    /**
     * Only the button's color changes here, not whether it can be clicked, so onClick must still
     * validate. This check uses the untrimmed text: a phone field holding a single space counts as
     * filled here, yet onClick trims it to empty and rejects it.
     */
    private fun updateLoginButtonState() {
        val phoneNumber = et_phone.text.toString()
        val verifyCode = et_verify_code.text.toString()

        btn_login.setSolidColorRes(if (phoneNumber.isNotEmpty() && verifyCode.isNotEmpty()) {
            R.color.red_ff3e33
        } else {
            R.color.color_80FF3E33
        })
    }

    /**
     * CheckResult is suppressed because the permission and verification-code subscriptions are not
     * kept, so nothing disposes them when the activity goes away.
     */
    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_login_sms_code -> {
                // The trim predicate strips spaces and every character below a space, such as tabs
                // and newlines, from both ends.
                val phoneNumber = et_phone.text.toString().trim { it <= ' ' }
                if (!CollectionUtil.isMobileNumber(phoneNumber)) {
                    ToastUtil.showWarning("请输入正确的手机号")
                    return
                }
                if (!cbAgree.isChecked) {
                    ToastUtil.showWarning("请阅读并同意协议后登录")
                    return
                }
                presenter.showAccountMessage(phoneNumber)
            }
            R.id.btn_login -> {
                val phoneNumber = et_phone.text.toString().trim { it <= ' ' }
                val verifyCode = et_verify_code.text.toString().trim { it <= ' ' }
                if (!CollectionUtil.isMobileNumber(phoneNumber)) {
                    ToastUtil.showWarning("请输入正确的手机号")
                    return
                }
                // The code is checked for emptiness after trimming only, with no length or format
                // check.
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showWarning("请输入正确的验证码")
                    return
                }
                if (!cbAgree.isChecked) {
                    ToastUtil.showWarning("请阅读并同意协议后登录")
                    return
                }
                presenter.bindAccount(phoneNumber, verifyCode)
            }
            R.id.btn_login2 -> {
                val phoneNumber = et_phone.text.toString().trim { it <= ' ' }
                if (phoneNumber.length != 11) {
                    return
                }
                // The loading dialog is handed to the observer, which dismisses it on both a value
                // and an error.
                val dialog = LoadingDialogUtil.createLoadingDialog(this)
                dialog.show()

                ApiConfig.getClientRetrofit().create(UserApi::class.java).queryVerifyCode(phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VerifyCodeAutoFillObserver(dialog, this))
            }
            // requestEach emits one result per requested permission; the filter keeps only the
            // CALL_PHONE result, and the call starts only when it is granted, since ACTION_CALL
            // needs that permission.
            R.id.tv_contact_service -> RxPermissions(this)
                .requestEach(Manifest.permission.CALL_PHONE)
                .filter { permission -> permission.name == Manifest.permission.CALL_PHONE }
                .subscribe { permission ->
                    if (permission.granted) {
                        callCustomerService()
                    } else {
                        ToastUtil.showWarning("请先允许电话权限")
                    }
                }
            // Both agreement links open the same web-view route with a title and web_url; they
            // differ only in the protocolType query value.
            R.id.tv_login_protocol -> NavigationHelper.instance.openWithBundle(
                this,
                "/OARWebModule/generalWebViewPage",
                Bundle().apply {
                    putString("title", "用户服务协议")
                    putString(
                        "web_url",
                        "https://m.rental.example/m/activity/protocolpage?productType=14&protocolType=1"
                    )
                }
            )
            R.id.tv_privacy_protocol -> NavigationHelper.instance.openWithBundle(
                this,
                "/OARWebModule/generalWebViewPage",
                Bundle().apply {
                    putString("title", "隐私政策")
                    putString(
                        "web_url",
                        "https://m.rental.example/m/activity/protocolpage?productType=14&protocolType=2"
                    )
                }
            )
        }

    }

    /**
     * Status 1 shows the message and starts the resend countdown; any other status shows no
     * message here, and in every case focus moves to the code field.
     */
    override fun showResultStatus(status: Int, msg: String?) {
        if (status == 1) {
            ToastUtil.showSuccess(msg)
            tv_login_sms_code.startCountDown()
        }
        et_verify_code.requestFocus()
    }

    /**
     * The user JSON and the AlertManager copy are saved and pre_access_user_info set to true
     * before the dialog is hidden; the rollback branches below undo these three writes. A null
     * userInfo throws at the !! after the JSON write has already happened.
     */
    override fun showUserInfo(userInfo: UserEntity?) {
        PrefsStore.putString("user_info", JsonUtils.getGson().toJson(userInfo))
        AlertManager.saveUser(this, userInfo!!)
        PrefsStore.putBoolean("pre_access_user_info", true)
        presenter.hideAccountDialog()
    }

    override fun showLoginVipCheck(info: LoginVipCheckInfo?) {
        // A null info or any status other than 0, 1 or 2 falls through with no action, leaving the
        // stored user and the pre-access flag in place.
        when (info?.check_status) {
            "0" -> {
                val bundle = Bundle()
                bundle.putString("showTips", "0")
                bundle.putString("forResult", "1")
                bundle.putString("source", "3")
                bundle.putString("checkId", info.check_id)
                // The verification page is opened with a result callback; only RESULT_OK passes
                // the same check_id to the presenter, and any other result leaves the login
                // pending with the flag still set.
                NavigationHelper.instance.openAlbumWithCallback(
                    this,
                    "/OARHouseModule/signContractVerifiedPage",
                    bundle,
                    object : Function2<Int, Intent?, Unit> {
                        override fun invoke(p1: Int, p2: Intent?) {
                            if (p1 == RESULT_OK) {
                                presenter.showAccountError(info.check_id)
                            }
                        }
                    })
            }
            "1" -> {
                finishLoginSuccess()
            }
            "2" -> {
                // Rejection shows the message, passing an empty string when msg is null, and
                // undoes what showUserInfo stored.
                ToastUtil.showMessage(info.msg ?: "")
                PrefsStore.putString("user_info", "")
                AlertManager.clearUser(this)
                PrefsStore.putBoolean("pre_access_user_info", false)
            }
        }
    }

    override fun showLoginVipCheckStatus(info: LoginVipCheckStatusInfo?) {
        // Only face_status "1" counts as passed; a null info or any other value rolls back the
        // stored user and shows info.msg, falling back to a fixed message when it is null or
        // empty.
        if (info?.face_status == "1") {
            finishLoginSuccess()
        } else {
            PrefsStore.putString("user_info", "")
            AlertManager.clearUser(this)
            PrefsStore.putBoolean("pre_access_user_info", false)
            ToastUtil.showMessage(if (info?.msg.isNullOrEmpty()) "实名认证不符,不支持登录" else info?.msg)
        }

    }

    private fun finishLoginSuccess() {
        PrefsStore.putBoolean("pre_access_user_info", false)
        // firstLogin is read before anything is written so the check at the end sees the value
        // from before this login.
        val firstLogin = PrefsStore.getString("is_first_login")
        EventBus.getDefault().post(CommonBean("login_in", "1"))
        val bundle = intent.extras
        setResult(RESULT_OK)
        // When the launch extras name a next_page_path, the whole extras bundle, that key
        // included, is forwarded to that page before this screen closes; otherwise the screen just
        // closes.
        if (bundle != null && CollectionUtil.isNotEmpty(bundle.getString("next_page_path"))) {
            NavigationHelper.instance.openWithBundle(
                this, bundle.getString("next_page_path"), bundle
            )
            bundle.remove("next_page_path")
            finish()
        } else {
            finish()
        }
        // finish() only schedules the close, so these events are still posted after it on every
        // successful login.
        EventBus.getDefault().post(CommonBean("refresh_clue_index_num", "1"))
        EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
        EventBus.getDefault().post(CommonBean("refresh_message_fragemnt", "1"))
        EventBus.getDefault().post(CommonBean("refresh_location_fragment", "1"))
        // Any stored value other than "1", a missing one included, counts as a first login;
        // writing "1" makes the topic switch event fire only once per stored flag.
        if (firstLogin != "1") {
            PrefsStore.putString("is_first_login", "1")
            EventBus.getDefault().post(CommonBean("switch_topic_fragemnt", "1"))
        }
    }

    private fun callCustomerService() {
        val phoneNumber = "13000000000"
        if (CollectionUtil.isNotBlank(phoneNumber)) {
            val intent = Intent(Intent.ACTION_CALL)
            val data = Uri.parse("tel:$phoneNumber")
            intent.data = data
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }
}
