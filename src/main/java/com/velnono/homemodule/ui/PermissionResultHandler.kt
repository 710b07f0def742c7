package com.velnono.homemodule.ui

import com.amap.api.location.AMapLocationClient
import com.elvalio.baseui.toast.ToastUtil

class PermissionResultHandler(private val activity: HouseMapSearchActivity) :
    (Boolean) -> Unit {
    /**
     * When permission is granted, the zoom is set to 18 before location starts. When it is denied,
     * only a message asking for location permission is shown.
     */
    override operator fun invoke(isGranted: Boolean) {
        if (isGranted) {
            HouseMapSearchActivity.setZoomLevel(
                activity,
                18f
            )
            val client: AMapLocationClient? = HouseMapSearchActivity.getLocationClient(activity)
            client!!.startLocation()
        } else {
            ToastUtil.show("该功能需要授权定位后才可使用")
        }
    }
}
