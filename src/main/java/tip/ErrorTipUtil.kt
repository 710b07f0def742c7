package tip

import android.content.Context
import com.amap.api.services.core.AMapException
import com.elvalio.baseui.toast.ToastUtil

/** Tells the user why a map search failed, from its result code. */
object ErrorTipUtil {
    @JvmStatic
    fun showError(context: Context?, rCode: Int) {
        ToastUtil.show(
            when (rCode) {
                AMapException.CODE_AMAP_INVALID_USER_KEY -> "地图服务不可用($rCode)"
                AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER -> "搜索参数有误($rCode)"
                else -> "搜索失败，请稍后重试($rCode)"
            }
        )
    }
}
