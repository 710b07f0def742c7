package app.common

/** Request params: a key goes in only with a value (null and "" are left out). */
object FilterMapUtil {
    @JvmStatic
    fun put(map: MutableMap<String, Any>, key: String, value: Any?) {
        if (value == null || (value is CharSequence && value.isEmpty())) return
        map[key] = value
    }
}
