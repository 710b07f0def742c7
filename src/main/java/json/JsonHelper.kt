package json

import app.common.JsonUtils

/** Short JSON reads over the app's one Gson (JsonUtils): null / an empty list when the text doesn't parse. */
object JsonHelper {
    @JvmStatic fun <T> parse(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)
    @JvmStatic fun <T> parseList(json: String?, cls: Class<T>): MutableList<T> = JsonUtils.fromJsonList(json, cls)
    @JvmStatic fun toJson(obj: Any?): String = JsonUtils.getGson().toJson(obj)
}
