package toast

import android.content.Context
import com.elvalio.baseui.toast.ToastUtil

/** Short messages a screen shows to the agent, as toasts. */
object ClueAction {
    @JvmStatic
    fun showTip(context: Context?, msg: CharSequence?, type: ToastType) = ToastUtil.showTip(msg)

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?, type: ToastType) = ToastUtil.showToast(msg)

    /** A request failed on the network. */
    @JvmStatic
    fun showNetworkError(context: Context?) = ToastUtil.show("网络不给力,请稍候再试")
}
