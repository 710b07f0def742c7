package com.velnono.homemodule.ui

import vz.a_2

object CallPhonePermissionFilter : Function1<a_2, Boolean> {
    /**
     * Matches only the exact CALL_PHONE permission string; any other entry returns false.
     */
    override fun invoke(permission: a_2): Boolean {
        return permission.a == "android.permission.CALL_PHONE"

    }
}
