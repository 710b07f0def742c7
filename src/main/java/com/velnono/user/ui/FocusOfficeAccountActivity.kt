/*
 * Shows an image in ivCode and saves it to the gallery when the user taps it. A tap goes to
 * onSaveClick. If write access is missing, onSaveClick first shows an explanation dialog;
 * otherwise it goes straight to requestStoragePermission. That method asks for read and write
 * access through RxPermissions and, once both are granted, writes the drawable's bitmap and then
 * calls notifyImageSaved.
 */
package com.velnono.user.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import app.common.StringUtils2
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 关注公众号
 */
class FocusOfficeAccountActivity : AppCompatActivity() {

    private fun onSaveClick(view: View){
        val rxPermissions = RxPermissions(this)
        // Only the write permission decides whether the explanation dialog appears first.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            /*显示弹窗 提示 请求 权限*/
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“安居助手”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setButtonStyle(2)
            dialog.setConfirmText("同意")
            // Button index 0 is the confirm button and the only one that triggers the request;
            // every button dismisses the dialog.
            dialog.setOnButtonClickListener { _, which: Int ->
                if (which == 0) {
                    //同意 执行 请求
                    requestStoragePermission(rxPermissions)
                }
                dialog.dismissDialog()
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            /*有权限直接执行*/
            requestStoragePermission(rxPermissions)
        }
    }

    @SuppressLint("CheckResult")
    fun requestStoragePermission(rxPermissions: RxPermissions) {
        // RxPermissions emits true only when both permissions are granted. If they are already
        // held, it emits true without prompting the user.
        rxPermissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted!!) {
                    /*获取 读写权限 允许*/
                    val drawable = (findViewById<View>(R.id.ivCode) as ImageView).drawable
                    // The cast requires ivCode's drawable to be a BitmapDrawable.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    // The file name is the current time in milliseconds plus ".jpg", so saves made
                    // in different milliseconds get different names.
                    StringUtils2.saveBitmapToGallery(
                        this@FocusOfficeAccountActivity,
                        bitmap,
                        System.currentTimeMillis().toString() + ".jpg",
                        true
                    )
                    // Runs after the bitmap has been written.
                    StringUtils2.notifyImageSaved(this@FocusOfficeAccountActivity)
                } else {
                    // Shown when either permission is refused.
                    ToastUtil.show("请开启读写权限")
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_focus_office_account)
        // Gives the toolbar a white background before the status bar padding and dark icons are
        // applied.
        findViewById<BltToolbar>(R.id.tool_bar)
            .setBackgroundColor(resources.getColor(R.color.white))
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // A tap anywhere on the image starts the permission check and save.
        findViewById<ImageView>(R.id.ivCode).setOnClickListener { view->
            onSaveClick(view)
        }
    }
}
