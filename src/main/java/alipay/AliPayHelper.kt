package alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Runs an Alipay payment off the main thread and reports a status on the main thread:
 * 1 paid ("9000"), 2 result pending ("8000"/"6004"), 0 cancelled ("6001"), -1 failed.
 */
class AliPayHelper private constructor() {

    fun pay(activity: Activity, orderInfo: String?, callback: (Int) -> Unit) {
        if (orderInfo.isNullOrEmpty()) {
            callback(-1)
            return
        }
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val status = statusOf(result["resultStatus"])
            main.post { callback(status) }
        }.start()
    }

    companion object {
        private val instance = AliPayHelper()

        @JvmStatic
        fun getInstance(): AliPayHelper = instance

        fun statusOf(resultStatus: String?): Int = when (resultStatus) {
            "9000" -> 1
            "8000", "6004" -> 2
            "6001" -> 0
            else -> -1
        }
    }
}
