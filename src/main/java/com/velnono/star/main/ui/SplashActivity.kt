/*
 * Runs the launch screen. On a first launch it waits for privacy consent, then loads the city list
 * and server messages through the presenter, and shows a stored ad with a skip countdown while the
 * ad is within its period. Three flags decide when MainActivity opens: dataReady is set by the
 * presenter callbacks, adShown while an ad is displayed, and resumed while the screen is in the
 * foreground. Main opens from onResume, from a presenter callback or from the end of the
 * countdown, whichever first finds data ready and the screen resumed; a tap on the ad can open it
 * directly, with a login first when the ad requires one.
 */
package com.velnono.star.main.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.star.R
import com.velnono.star.main.MainActivity
import com.velnono.user.ui.LoginActivity

import api.ApiConfig

import app.common.AdPrefs
import app.common.FileUtil
import app.common.PrefsStore
import app.common.UserInfoUtil as UserUtil
import app.network2.CustomerApi
import app.pay.view.PayStatusView
import app.tourists.presenter.CityListPresenter
import app.tourists.presenter.CityListView
import app.ui.request.BaseObserver
import app.user.UserInfoHelper

import house.app.HouseApplication

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File

class SplashActivity : BaseMvpActivity<CityListView>(), PayStatusView {

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the login screen.
         */
        private const val REQUEST_LOGIN_CODE = 0x01
    }

    private var dataReady = false
    private var adShown = false
    private var resumed = false
    /**
     * Seconds shown on the skip button. It counts down to -1 and is reset to 2 only when
     * loadDataAndShowAd starts a countdown.
     */
    private var countdown = 2
    /**
     * Kept so that onPause can cancel the countdown and loadDataAndShowAd can avoid starting a
     * second one.
     */
    private var countDownJob: Job? = null

    /**
     * MainScope runs on the main thread, so the countdown can update views directly; the scope is
     * cancelled in onDestroy.
     */
    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        BltStatusBarManager(this)
            .setStatusBarTint(Color.WHITE)
    }

    override fun createPresenter(): CityListView {
        return CityListPresenter(this)
    }

    override fun onPayCancel() {
        val cityFile = File(this.cacheDir, "chugefang_city_list.json")
        // An empty cache file counts as missing, and the presenter loads the local list instead;
        // its answer (onPayRetry) goes on from there, so main is not opened a second time here.
        if (cityFile.exists() && cityFile.length() != 0L) {
            PrefsStore.putString("city_list_data", FileUtil.readFile(cityFile))
        } else {
            presenter.loadLocalCityList()
            return
        }
        // While an ad is showing, main is not opened here; the skip button is revealed instead,
        // and either a tap on it or the end of the countdown opens main.
        dataReady = true
        if (!adShown) {
            if (resumed) openMainWithData()
        } else {
            runOnUiThread {
                bltTvToNext.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the result the same way as onPayCancel, but without reading the cache file.
     */
    override fun onPayRetry() {
        dataReady = true
        if (!adShown) {
            if (resumed) openMainWithData()
        } else {
            runOnUiThread {
                bltTvToNext.visibility = View.VISIBLE
            }
        }
    }

    override fun loadDataAndShowAd() {
        // Both requests start before the ad check, so their answers can arrive while the ad is
        // still on screen.
        presenter.loadCityList()
        presenter.fetchServerMessage()
        if (AdPrefs.isWithinAdPeriod(this)) {
            Glide.with(this).load(AdPrefs.getImageUrl(this)).into(ivAdvertisement)
            adShown = true
            // The isActive check stops a second countdown when onResume has already started one,
            // for example when consent is given after the screen resumed.
            if (resumed && countDownJob?.isActive != true) {
                countdown = 2
                countDownJob = startCountdown()
            }
            ivAdvertisement.setOnClickListener {
                if (AdPrefs.isNeedLogin(this) && !UserUtil.isLoggedIn(this)) {
                    //需要登录且未登录时 先登录
                    val intent = Intent(this, LoginActivity::class.java)
                    // The result is handled in onActivityResult, which opens main only if the user
                    // is now logged in.
                    startActivityForResult(intent, REQUEST_LOGIN_CODE)
                } else {
                    openMainPage()
                }
            }
            bltTvToNext.setOnClickListener {
                openMainWithData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //登录完成
        if (requestCode == REQUEST_LOGIN_CODE && UserUtil.isLoggedIn(this)) {
            openMainPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 存在旧的用户信息标记时 清除一次用户信息
        if (PrefsStore.getBoolean("pre_access_user_info")) {
            PrefsStore.putString("user_info", "")
            UserInfoHelper.clearUserInfo(this)
            // The flag is cleared after the user info, so this wipe runs once.
            PrefsStore.putBoolean("pre_access_user_info", false)
        }

        //协议弹窗逻辑
        if (!PrefsStore.getBoolean("is_show_private_policy_v1")) {
            // Nothing is loaded until the user agrees. Deny closes the app screen, while agree
            // stores the flag so the dialog is not shown again, notifies the application and then
            // starts loading.
            PrivatePolicyDialog(this)
                .setOnAgree {
                    it.dismiss()
                    PrefsStore.putBoolean("is_show_private_policy_v1", true)
                    HouseApplication.instance.onPrivacyAgreed()
                    requestCityList()
                    loadDataAndShowAd()
                }
                .setOnDeny {
                    it.dismiss()
                    finish()
                }.show()
        } else {
            loadDataAndShowAd()
        }

    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Cancelling stops the countdown where it is; the next onResume starts a new one from the
        // remaining countdown value.
        countDownJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Without an ad, this opens main for data that arrived while the screen was paused.
        if (dataReady && !adShown) {
            openMainWithData()
        }
        // The countdown is not reset here, so after an earlier countdown has finished (countdown
        // is -1), a new one skips straight to the handover check.
        if (AdPrefs.isWithinAdPeriod(this)) {
            countDownJob = startCountdown()
        }
    }

    private fun startCountdown(): Job {
        // With countdown at 2, the button shows 2 after one second, then 1 and 0 a second apart,
        // so main opens about three seconds in, once the value drops to -1.
        return scope.launch {
            if (countdown >= 0) {
                delay(1000)
                while (true) {
                    bltTvToNext.text = "跳过\n$countdown"
                    if (--countdown < 0) break
                    delay(1000)
                }
            }
            // If data is not ready yet, clearing adShown below lets the next presenter callback
            // open main directly.
            if (dataReady && resumed) openMainWithData()
            //是否展示广告 重置为false
            adShown = false
        }
    }

    private fun requestCityList() {
        // Runs the request and delivers its result on an io thread.
        ApiConfig.getClientRetrofit()
            .create(CustomerApi::class.java)
            .getCityList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(data: String?) {
                }

                override fun onFailure(response: CommonResp<String>?) {
                }
            })
    }

    private fun openMainPage() {
        val intent = Intent(this, MainActivity::class.java)
        // The go_ad_page extra tells MainActivity that it was opened from the ad.
        intent.putExtra("go_ad_page", true)
        startActivity(intent)
        finish()
    }

    private fun openMainWithData() {
        //支持深链打开app 这里获取打开app的 uri 也需要传递过去
        val uri = this.intent.data
        val intent = Intent(this, MainActivity::class.java)
        if (uri != null) {
            Log.d("SplashActivity", "data=$uri")
            intent.data = uri
        }
        startActivity(intent)
        finish()
    }


}
