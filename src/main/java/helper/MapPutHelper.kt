package helper

/** Builds request parameters. */
object MapPutHelper {
    /** Puts [value] under [key]; a null value is left out of the request. */
    @JvmStatic
    fun put(map: MutableMap<String, Any>, key: String, value: Any?) {
        if (value != null) map[key] = value
    }
}
