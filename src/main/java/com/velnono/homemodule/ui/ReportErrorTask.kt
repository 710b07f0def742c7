/*
 * Suspending task that sends a status and message to receiveTencentFaceVerifyResult while a
 * loading dialog shows, then toasts the server's message.
 */
package com.velnono.homemodule.ui

import api.ApiConfig
import api.house.HomeApiService
import app.common.LoadingDialogUtil
import app.common.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil

/**
 * 上报状态及错误信息，并提示返回结果
 */
class ReportErrorTask(
    private val status: String,
    private val errorMessage: String,
    private val activity: HouseForSaleDetailActivity
) {
    suspend fun run() {
        val params = hashMapOf<String, Any>()
        params["status"] = status
        params["error_message"] = errorMessage
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(activity)
        loadingDialog.show()
        val response = try {
            ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
                .receiveTencentFaceVerifyResult(params)
                .awaitCommonResp()
        } finally {
            // Runs even when the request throws, so the dialog always closes; the exception then
            // propagates out of run.
            loadingDialog.dismiss()
        }
        // Both branches show response.msg, so the code value does not change what the user sees.
        when (response.code) {
            0 -> ToastUtil.show(response.msg)
            else -> ToastUtil.show(response.msg)
        }
    }
}
