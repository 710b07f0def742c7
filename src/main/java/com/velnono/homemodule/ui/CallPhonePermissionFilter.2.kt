package com.velnono.homemodule.ui

import android.Manifest
import permissions.Permission

object CallPhonePermissionFilter : (Permission) -> Boolean {
    /**
     * Only CALL_PHONE matches; every other permission yields false.
     */
    override fun invoke(permission: Permission): Boolean {
        return permission.name == Manifest.permission.CALL_PHONE
    }
}
