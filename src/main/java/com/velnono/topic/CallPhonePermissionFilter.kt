/*
 * Keeps only a permission result whose name is CALL_PHONE, for use as a predicate on permission
 * streams.
 */
package com.velnono.topic

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission

// 只保留拨打电话权限的请求结果
object CallPhonePermissionFilter : Function1<Permission, Boolean> {
    override fun invoke(permission: Permission): Boolean {
        return permission.name == Manifest.permission.CALL_PHONE
    }

}
