/*
 * Deserializes JSON into a reified type, keeping generic arguments through a TypeToken.
 */
package app.common

import com.google.gson.reflect.TypeToken

object JsonUtils2 {
    inline fun <reified T> fromJson(data: String): T {
        return JsonUtils.getGson().fromJson(data, object : TypeToken<T>() {}.type)
    }
}
