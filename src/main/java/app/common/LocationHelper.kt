/*
 * Reports whether location is switched on, counting it on when either the GPS or the network
 * provider is enabled; a missing LocationManager counts as off.
 */
package app.common

import android.content.Context
import android.location.LocationManager

object LocationHelper {
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val isGpsProviderEnabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val isNetworkProviderEnabled = manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        return isGpsProviderEnabled || isNetworkProviderEnabled
    }
}
