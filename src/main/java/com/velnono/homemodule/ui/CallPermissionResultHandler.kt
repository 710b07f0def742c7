/*
 * Handles a permission result: if granted, passes the stored params to the presenter's
 * showSummary; if denied, shows a toast saying calling needs authorization.
 */
package com.velnono.homemodule.ui

import com.elvalio.baseui.toast.ToastUtil

class CallPermissionResultHandler(
    private val activity: HouseDetailActivity,
    private val params: Map<String, Any>
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.getPresenter().showSummary(params)
        } else {
            ToastUtil.show("该功能需要授权后才可拨打电话")

        }
    }

}
