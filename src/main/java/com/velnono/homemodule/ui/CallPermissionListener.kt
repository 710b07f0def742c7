/*
 * When a permission result is granted, calls invokeLoadByHouseId with the stored activity and
 * house id; a denial is ignored.
 */
package com.velnono.homemodule.ui

class CallPermissionListener(
    private val activity: HouseDetailActivity,
    private val houseId: String
) : Function1<Boolean, Unit> {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            activity.invokeLoadByHouseId(activity, houseId)
        }
    }
}
