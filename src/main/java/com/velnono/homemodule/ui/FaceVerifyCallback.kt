/*
 * Forwards face-verification results to HouseForSaleDetailActivity.requestWithParams, sending
 * status "1" on success and status "2" with the failure message on failure, which also shows a
 * toast.
 */
package com.velnono.homemodule.ui

import com.elvalio.baseui.toast.ToastUtil
import app.faceverify.FaceVerifyCallback as FaceVerifyListener

class FaceVerifyCallback(private val activity: HouseForSaleDetailActivity) :
    FaceVerifyListener {

    override fun onSuccess() {
        HouseForSaleDetailActivity.requestWithParams(
            activity,
            "1",
            "刷脸成功"
        )
    }

    override fun onFailed(msg: String) {
        HouseForSaleDetailActivity.requestWithParams(
            activity,
            "2",
            msg
        )
        ToastUtil.show("人脸验证失败")
    }
}
