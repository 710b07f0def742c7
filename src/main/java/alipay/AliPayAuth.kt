/*
 * Runs the Alipay SDK authorisation on a new background thread, then reports the outcome to the
 * listener on the main thread through a main-looper Handler.
 */
package alipay

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask

/**
 * Alipay account authorisation: success needs resultStatus "9000" and result_code "200"; the ids
 * and auth code are read from the "k=v&k=v" result text.
 */
object AliPayAuth {
    interface AuthListener {
        fun onAuthSuccess(userId: String, openId: String, authCode: String?)
        fun onAuthFailure(message: String?)
    }

    @JvmStatic
    fun auth(activity: Activity, listener: AuthListener, authInfo: String = "") {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = AuthTask(activity).authV2(authInfo, true)
            // Prefixing "?" lets Uri parse the "k=v&k=v" text as a query; a missing result gives
            // an empty query, so every field reads null.
            val fields = Uri.parse("?" + (result["result"] ?: ""))
            main.post {
                if (result["resultStatus"] == "9000" && fields.getQueryParameter("result_code") == "200") {
                    // user_id and alipay_open_id fall back to an empty string; auth_code stays
                    // nullable.
                    listener.onAuthSuccess(
                        fields.getQueryParameter("user_id") ?: "",
                        fields.getQueryParameter("alipay_open_id") ?: "",
                        fields.getQueryParameter("auth_code")
                    )
                } else {
                    // Any other outcome, e.g. resultStatus "6001" or result_code other than "200",
                    // ends here with the SDK's memo, which may be null.
                    listener.onAuthFailure(result["memo"])
                }
            }
        }.start()
    }
}
