/*
 * Predicate over RxPermissions results that accepts only the CALL_PHONE permission, so a stream of
 * several permissions can be narrowed to that one.
 */
package com.velnono.homemodule.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission

object CallPhonePermissionFilter : (Permission) -> Boolean {
    override fun invoke(permission: Permission): Boolean {
        return permission.name == Manifest.permission.CALL_PHONE
    }

    /**
     * Performs the same test as invoke, but against the literal string that
     * Manifest.permission.CALL_PHONE holds.
     */
    fun matchesName(permission: Permission): Boolean {
        return permission.name == "android.permission.CALL_PHONE"

    }
}
