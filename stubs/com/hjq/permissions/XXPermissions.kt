// Stand-in for XXPermissions (com.hjq.permissions): runtime permission check and request, done through the RxPermissions stand-in's request fragment.
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

fun interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)
}

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val wanted = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions = apply { wanted += permissions }

    /** Calls back only when every asked permission is granted (all = true). */
    fun request(callback: OnPermissionCallback) {
        RxPermissions(activity).request(*wanted.toTypedArray()).subscribe { all ->
            if (all) callback.onGranted(wanted.toList(), true)
        }
    }

    companion object {
        @JvmStatic fun with(activity: FragmentActivity): XXPermissions = XXPermissions(activity)

        /** A view's context: the activity it wraps asks. */
        @JvmStatic fun with(context: Context): XXPermissions {
            var c = context
            while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
            return XXPermissions(c as FragmentActivity)
        }

        @JvmStatic fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
