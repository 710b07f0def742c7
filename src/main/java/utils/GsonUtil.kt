package utils

import app.common.JsonUtils
import com.google.gson.Gson

/** The app's one Gson instance. */
object GsonUtil {
    @JvmStatic fun getGson(): Gson = JsonUtils.getGson()
}
