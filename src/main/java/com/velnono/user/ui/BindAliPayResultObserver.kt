/*
 * Handles the bind request's outcome for BindAliPayActivity. On failure it shows the server
 * message. On success it posts a "refresh_task_center" event, sets RESULT_OK and finishes the
 * activity.
 */
package com.velnono.user.ui

import android.app.Activity

import org.greenrobot.eventbus.EventBus

import app.ui.request.LoadingObserver

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp

class BindAliPayResultObserver(private val resultActivity: BindAliPayActivity): LoadingObserver<String>(resultActivity) {

    override fun onFailure(resp: CommonResp<String>?) {
        super.onFailure(resp)
        ToastUtil.show(resp?.msg)
    }

    override fun onSuccess(resp: String?) {
        super.onSuccess(resp)
        // 绑定成功，通知刷新列表改状态
        EventBus.getDefault().post(
            CommonBean(
                "refresh_task_center",
                "1"
            )
        )
        // The result is set before finish so the calling screen receives RESULT_OK.
        resultActivity.setResult(Activity.RESULT_OK)
        resultActivity.finish()
    }
}
