/*
 * Receives a location-permission result; when granted, it sets the activity's map zoom to 18 and
 * starts its location client, and otherwise it shows a toast.
 */
package com.velnono.homemodule.ui

import com.amap.api.location.AMapLocationClient
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.homemodule.ui.housemap.ui.HouseMapSearchActivity

class PermissionResultHandler(private val activity: HouseMapSearchActivity) :
    (Boolean) -> Unit {
    override operator fun invoke(isGranted: Boolean) {
        if (isGranted) {
            activity.mapZoom = 18f
            val client: AMapLocationClient? = activity.locationClient
            client!!.startLocation()
        } else {
            ToastUtil.show("该功能需要授权定位后才可使用")
        }
    }
}
