/*
 * Starts a face verification through the Tencent Huiyan face SDK and turns its outcome into calls
 * on a FaceVerifyCallback. startVerify packs FaceVerifyInfo, the current user id and fixed options
 * into a Bundle, then asks the SDK to log in with a LoginListener. Only after onLoginSuccess does
 * the listener launch verification, whose result goes through dispatchResult, while a failed login
 * is reported straight to the callback. The object keeps no state, so each call carries its own
 * context and callback through the listener.
 */
package app.faceverify

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.common.UserInfoUtil
import com.velnono.base.entity.FaceVerifyInfo
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

object FaceVerifier {

    /**
     * Nothing is returned. The outcome reaches callback after the SDK login succeeds or fails, and
     * some paths never call it.
     */
    fun startVerify(context: Context, faceVerifyInfo: FaceVerifyInfo, callback: FaceVerifyCallback) {

        // The arguments are positional, so their order must match the SDK constructor's; two
        // values of the same type swapped would still compile. The user id comes from
        // UserInfoUtil, not from faceVerifyInfo.
        val inputData =
            WbCloudFaceVerifySdk.InputData(
                faceVerifyInfo.faceId,
                faceVerifyInfo.agreementNo,
                faceVerifyInfo.openApiAppId,
                faceVerifyInfo.openApiAppVersion,
                faceVerifyInfo.openApiNonce,
                UserInfoUtil.getUserId(context),
                faceVerifyInfo.openApiSign,
                FaceVerifyStatus.Mode.GRADE,
                faceVerifyInfo.keyLicence
            )

        // The keys are plain strings read by the SDK, so a misspelled key gets no compile-time
        // check.
        val bundle = Bundle().apply {
            putSerializable("inputData", inputData);
            putBoolean("showSuccessPage", true);
            putBoolean("showFailPage", true);
            putString("colorMode", "white");
            putBoolean("videoUpload", true);
            putBoolean("playVoice", true);
            putString("compareType", "idCard");
        }

        // The listener gets the same context and callback because verification and every failure
        // report happen inside it, not here.
        WbCloudFaceVerifySdk.getInstance()
            .initAdvSdk(context, bundle, LoginListener(context, callback));
    }

    /**
     * It is a nested class, not inner, so it holds its own context and callback and reaches
     * nothing of FaceVerifier except the private dispatchResult in its companion.
     */
    class LoginListener(
        private val context: Context,
        private val callback: FaceVerifyCallback
    ) :
        WbCloudFaceVerifyLoginListener {
        /**
         * Verification starts only here, after login succeeds, with the context passed to
         * startVerify.
         */
        override fun onLoginSuccess() {
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context) {
                dispatchResult(callback, it)
            }
        }

        /**
         * A failed login is reported to callback, and shows a toast only when e is not null.
         */
        override fun onLoginFailed(e: WbFaceError?) {
            if (e != null) {
                // Only the parameter-error domain gets its own toast text; every other domain
                // shares the login-failure text.
                if (e.domain == "WBFaceErrorDomainParams") {
                    Toast.makeText(context, "传入参数有误！" + e.desc, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "登录刷脸sdk失败！" + e.desc, Toast.LENGTH_SHORT).show()
                }
                // e.code is joined as a String, so code "A1" with desc "bad" reaches the callback
                // as "A1,bad".
                callback.onFailed(e.code + "," + e.desc)
            } else {
                callback.onFailed("empty message")
            }
        }

        companion object {
            /**
             * Maps a verification result to at most one callback call: a null result gives "result
             * is null", success gives onSuccess, error code "41000" gives nothing, a missing error
             * gives "empty message", and any other error gives "code,desc".
             */
            private fun dispatchResult(
                callback: FaceVerifyCallback,
                result: WbFaceVerifyResult?
            ) {
                if (result != null) {
                    if (result.isSuccess) {
                        callback.onSuccess()
                    } else {
                        // 错误码 41000 时不通知回调
                        if ("41000" == result.error?.code) {
                            return
                        }
                        // Because of the safe call above, a null error skips the 41000 check and
                        // lands here.
                        if (result.error != null) {
                            callback.onFailed(result.error.code + "," + result.error.desc)
                        } else {
                            callback.onFailed("empty message")
                        }
                    }
                } else {
                    callback.onFailed("result is null")
                }
            }
        }
    }
}
