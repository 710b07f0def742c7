package app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/** The app's one Gson. */
object JsonUtils {
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    @JvmStatic fun getGson(): Gson = gson
    @JvmStatic fun getInstance(): Gson = gson
    @JvmStatic fun instance(): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? =
        if (json.isNullOrEmpty()) null else try { gson.fromJson(json, cls) } catch (e: Exception) { null }

    /** A JSON array as a list of cls; empty when the text is empty or not such an array. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, cls: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            gson.fromJson<MutableList<T>>(json, TypeToken.getParameterized(ArrayList::class.java, cls).type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
