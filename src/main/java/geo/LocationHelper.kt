package geo

import android.content.Context
import com.amap.api.location.AMapLocationClient
import location.LocationClientFactory

object LocationHelper {
    /** A new AMap location client for [context]; null without a context or when the client can't be made. */
    @JvmStatic fun createLocationClient(context: Context?): AMapLocationClient? =
        context?.let { LocationClientFactory.create(it.applicationContext) }
}
