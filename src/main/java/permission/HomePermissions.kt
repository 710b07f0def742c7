package permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.toast.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Asks for storage access before a download or save (the key names the purpose) and runs
 * [onGranted] only when it is given; a refusal shows a toast.
 */
fun FragmentActivity.requestPermission(key: String, onGranted: () -> Unit) {
    RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ granted ->
        if (granted) onGranted() else ToastUtil.show("该功能需要授权后才可使用")
    }, { })
}

/** The same storage check, before sharing a downloaded video. */
fun FragmentActivity.requestSharePermission(key: String, onGranted: () -> Unit) = requestPermission(key, onGranted)
