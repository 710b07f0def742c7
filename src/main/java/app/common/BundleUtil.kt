package app.common

import android.os.Bundle

/** Reading page extras. */
object BundleUtil {
    /** Every non-null extra, as a mutable map (request params). */
    @JvmStatic
    fun bundleToMap(bundle: Bundle?): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            bundle.get(key)?.let { map[key] = it }
        }
        return map
    }

    @JvmStatic fun toMap(bundle: Bundle?): MutableMap<String, Any> = bundleToMap(bundle)

    /** The extra as text; def when absent or empty. */
    @JvmStatic
    fun getBundleStringExtra(bundle: Bundle?, key: String, def: String): String {
        @Suppress("DEPRECATION")
        val v = bundle?.get(key)?.toString()
        return if (v.isNullOrEmpty()) def else v
    }

    @JvmStatic fun getString(bundle: Bundle?, key: String, def: String): String = getBundleStringExtra(bundle, key, def)
}
