/*
 * Shows a screen with an underlined update link that reads stored update info from PrefsStore and
 * either toasts that the app is current or queues an update dialog. Confirming that dialog asks
 * for storage permission, then binds UpdateService with the download URL. Once the service
 * connects, the update dialog is replaced by a progress dialog fed by the service's status
 * callbacks. One ServiceConnection is created lazily and reused. It is unbound when a download
 * ends, when the binder is unusable, and in onDestroy.
 */
package com.velnono.homemodule.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.TextView

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.update.UpdateDialogFragment
import com.velnono.homemodule.update.UpdateProgressDialogFragment
import com.velnono.homemodule.update.UpdateService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.exchange.ExchangeDetailContract
import app.exchange.ExchangeDetailPresenter

import app.common.PrefsStore

import app.keys.ensureStoragePermission

import home.view.BareView

import app.ui.common.DialogQueue

class RemindUpdateActivity : BaseMvpActivity<ExchangeDetailContract>(), BareView {

    /**
     * 更新进度的弹窗
     */
    private var progressDialog: UpdateProgressDialogFragment? = null

    /**
     * 软件更新的弹窗
     */
    private var updateDialog: UpdateDialogFragment? = null
    /**
     * Assigned in onCreate before initViews wires the click that uses it.
     */
    lateinit var dialogManageComponent: DialogQueue

    /**
     * Stays null until the first confirmed download and is never reset, so later binds reuse the
     * same object.
     */
    private var serviceConnection: ServiceConnection? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_remind_update
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // 重新设置状态栏padding
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun createPresenter(): ExchangeDetailContract {
        return ExchangeDetailPresenter(this)
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogManageComponent = DialogQueue(supportFragmentManager)
        initViews()
    }

    override fun onDestroy() {
        // Releases any binding. unbindService throws for a connection that is not bound, and the
        // helper swallows that.
        unbindUpdateService()
        super.onDestroy()
    }

    @SensorsDataInstrumented
    private fun onUpdateClick(view: View) {
        updateClickAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 显示软件更新的弹窗
     */
    private fun updateClickAction() {
        val isIgnore = PrefsStore.getUpdateType()
        val version = PrefsStore.getVersionName()
        val description = PrefsStore.getUpdateDescription()
        val downloadLink = PrefsStore.getDownloadUrl()
        // 先判断是否是最新的版本，不显示更新页面
        if (isIgnore != null && isIgnore == "0") {
            ToastUtil.show("已是最新版本")
            return
        }

        // The dialog is built once and reused, but each click reapplies the version and
        // description from prefs.
        if (updateDialog == null) {
            updateDialog = UpdateDialogFragment()
        }

        // 版本号
        updateDialog?.setVersion(version)
        // 描述
        updateDialog?.setDescription(description)
        // 禁止取消弹窗
        updateDialog?.setCancelable(false)
        // 是否强制更新
        updateDialog?.setForceUpdate(isIgnore.toInt() == 2)
        updateDialog?.setOnConfirmListener {
            requestDownloadPermission(downloadLink, it)
        }
        // Queued rather than shown directly, then showNext asks the queue to display its next
        // dialog.
        dialogManageComponent.enqueueWithPriority(updateDialog!!, 0)
        dialogManageComponent.showNext()
    }

    private fun requestDownloadPermission(link: String, it: UpdateDialogFragment) {
        // The service is bound only from the callback this passes in, under the key
        // "permission_download_apk".
        ensureStoragePermission(this, "permission_download_apk", {
            startUpdateService(link)
        })
    }

    /**
     * 点击确定，启动更新的服务
     */
    private fun startUpdateService(link: String) {
        // The download URL reaches the service as the "url" extra of the bind intent.
        val intent = Intent(this, UpdateService::class.java)
        intent.putExtra("url", link)
        // createServiceConnection must run first so the !! below is non-null. Any binding
        // exception is printed and ignored, leaving the update dialog as it was.
        try {
            // 创建连接
            createServiceConnection()
            // 开始启动服务
            bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 服务连接
     */
    private fun createServiceConnection() {
        // 已存在，直接返回
        if (serviceConnection != null) {
            // Reuse means the update type captured below, at first creation, also governs later
            // downloads.
            return
        }

        // 是否强制更新
        val isIgnore = PrefsStore.getUpdateType()

        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder?) {
                // With no binder there is nothing to listen to, so the binding is released at
                // once.
                if (service == null) {
                    unbindUpdateService()
                    return
                }
                // 服务已连接
                val updateService = (service as UpdateService.UpdateBinder)
                val state = updateService.getState()
                // A binder state of 2 ends the binding here, before the update dialog is
                // dismissed, so no progress dialog appears.
                if (state == 2) {
                    unbindUpdateService()
                    return
                }
                // The update dialog closes only after a usable service has connected.
                updateDialog?.dismiss()
                val boundService = updateService.getService()
                //订阅下载进度
                boundService.setOnProgressListener { status, progress ->
                    when (status) {
                        // Status 1 forwards the progress value to the progress dialog.
                        1 -> {
                            //下载中
                            updateProgress(progress)
                        }

                        // Statuses 2 and 3 both end the download. The progress dialog is closed
                        // unless the update is forced (type "2"), and then the service is unbound.
                        2, 3 -> {
                            // 非强制更新 --- 关闭更新弹窗
                            if (progressDialog != null) {
                                // Failures while dismissing are ignored so the unbind below still
                                // runs.
                                try {
                                    // 强制更新时，不从窗口移除
                                    if (isIgnore.toInt() != 2) {
                                        progressDialog?.dismiss()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // 关闭service
                            unbindUpdateService()
                        }
                    }
                }

                // A new progress dialog is made on each connection after the listener is set.
                // Until it is showing, updateProgress drops incoming values.
                progressDialog = UpdateProgressDialogFragment()
                progressDialog?.setForceUpdate(isIgnore.toInt() == 2)
                progressDialog?.show(supportFragmentManager)
            }

            // Left empty, so serviceConnection keeps its value after a disconnect.
            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress(progress: Int) {
        // Progress is applied only while the dialog is on screen, otherwise the value is
        // discarded.
        if (progressDialog?.dialog != null && progressDialog?.dialog!!.isShowing) {
            progressDialog?.setProgress(progress)
        }
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // Assigning flags replaces every paint flag, including anti-aliasing, which is why the
        // next line sets it again.
        findViewById<TextView>(R.id.tvUpdate).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tvUpdate).paint.isAntiAlias = true//抗锯齿

        // 点击事件
        findViewById<TextView>(R.id.tvUpdate).setOnClickListener {
            onUpdateClick(it)
        }
    }

    /**
     * 解绑服务
     */
    private fun unbindUpdateService() {
        try {
            // Before the first confirmed download there is no connection to release.
            if (serviceConnection != null) {
                unbindService(serviceConnection!!)
            }
        } catch (e: Exception) {

        }
    }
}
