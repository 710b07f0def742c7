package location

import android.content.Context
import com.amap.api.location.AMapLocationClient

/**
 * Creates a location client, or null when the SDK refuses to create one (its constructor throws).
 */
object LocationClientFactory {
    @JvmStatic
    fun create(context: Context): AMapLocationClient? = try {
        AMapLocationClient(context)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
