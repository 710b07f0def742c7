/*
 * Gates work on holding both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, asking through
 * RxPermissions and remembering in a PrefsStore boolean whether a request was made.
 * showStorageRationale first shows a two-button explanation dialog and asks only when index 0 is
 * clicked, while ensureStoragePermission asks directly. Both default to the same key, so a request
 * made by one makes the other skip asking and go straight to onDenied with a toast. In both, held
 * permissions are checked before the flag, so onGranted runs and nothing is stored.
 */
package app.keys

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.PrefsStore
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.R
import com.tbruyelle.rxpermissions2.RxPermissions

// 未申请过时先弹窗说明，再申请存储权限；已申请过则提示手动授权
@SuppressLint("CheckResult")
fun showStorageRationale(
    activity: Activity?,
    key: String = PermissionKeys.READ_WRITE_EXTERNAL_STORAGE,
    onGranted: (() -> Unit)? = null,
    onDenied: (() -> Unit)? = null
) {
    // A null activity returns without calling either callback, so a caller waiting on onGranted or
    // onDenied gets neither.
    if (activity == null) return
    val rxPermissions = RxPermissions(activity)
    // When both permissions are already held, onGranted runs at once. The flag is set once the
    // request returns a result, so declining in the dialog shows it again on the next call.
    // Once the flag is true, a call without the permissions takes the else branch: onDenied
    // plus a toast, with no request.
    if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
        rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {
        onGranted?.invoke()
        return
    }
    val hasRequested = PrefsStore.getBoolean(key)
    if (!hasRequested) {
        val messageDialog = BltMessageDialog()
        messageDialog.setButtonCount(2)
        messageDialog.setTitle("打开「访问存储」来允许「示例应用」更新版本")
        // Runs once the dialog view exists. The layout must contain the title id, or setting
        // gravity on the result fails.
        messageDialog.setOnViewCreatedListener { dialog: BltBaseDialog, view: View ->
            val tvTitle = view.findViewById<TextView>(R.id.baseui_dialog_tv_title)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.maxLines = 2
        }
        messageDialog.setMessage("示例应用更新版本需要存储信息到您的本地，为您提供更新服务")
        messageDialog.setPositiveText("授权")
        messageDialog.setOnButtonClickListener { _: BltBaseDialog, index: Int ->
            if (index == 0) {
                // RxPermissions emits one Boolean that is true only when both permissions are
                // granted, so a partial grant takes the denied branch.
                rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { aBoolean: Boolean ->
                    PrefsStore.putBoolean(key, true)
                    if (aBoolean) {
                        onGranted?.invoke()
                    } else {
                        onDenied?.invoke()
                        ToastUtil.show("请授予存储卡权限后再进行更新操作")
                    }
                    messageDialog.dismissDialog()
                }
            } else if (index == 1) {
                onDenied?.invoke()
                ToastUtil.show("请授予存储卡权限后再进行更新操作")
                messageDialog.dismissDialog()
            }
        }
        // The cast requires a FragmentActivity. Any other Activity throws ClassCastException here,
        // only after the grant and flag checks.
        messageDialog.show((activity as FragmentActivity).supportFragmentManager)
    } else {
        onDenied?.invoke()
        ToastUtil.show("请手动授予存储卡权限后再进行更新操作")
    }
}

// 已授权直接回调；否则只在首次调用时申请一次存储权限
@SuppressLint("CheckResult")
fun ensureStoragePermission(
    activity: Activity?,
    key: String = PermissionKeys.READ_WRITE_EXTERNAL_STORAGE,
    onGranted: (() -> Unit)? = null,
    onDenied: (() -> Unit)? = null
) {
    if (activity == null) return
    val rxPermissions = RxPermissions(activity)
    val isHadRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (isHadRead && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        onGranted?.invoke()
        return
    }
    val isFirst = PrefsStore.getBoolean(key)
    if (!isFirst) {
        // Asks at once with no explanation dialog, and one Boolean covers both permissions.
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                onGranted?.invoke()
            } else {
                onDenied?.invoke()
                ToastUtil.show("请开启读写权限")
            }
        }
        // The flag is written right after subscribing, not inside the result handler as in
        // showStorageRationale, so it is set even if no result is ever delivered.
        PrefsStore.putBoolean(key, true)
    } else {
        onDenied?.invoke()
        ToastUtil.show("请开启读写权限")
    }
}
