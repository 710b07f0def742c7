/*
 * Opens routing to a destination in whichever supported map app is installed, trying the AMap,
 * Tencent and Baidu packages in that order and showing a toast when none is found. navigateTo
 * splits the coordinate string and builds an app-specific URI, isMapAppInstalled decides which
 * branch runs, and convertBaiduCoord prepares the coordinates for the Baidu branch.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.R

object MapNavigator {

    /**
     * Runs the point through the AMap CoordinateConverter with Baidu as the source type; the
     * result comes back latitude first, then longitude, which navigateTo destructures as (lat,
     * lng).
     */
    fun convertBaiduCoord(context: Context, lng: Double, lat: Double): Array<Double> {
        val coordinateConverter = CoordinateConverter(context)
        coordinateConverter.from(CoordinateConverter.CoordType.BAIDU)
        coordinateConverter.coord(LatLng(lat, lng))
        val latLng = coordinateConverter.convert()
        return arrayOf(latLng.latitude, latLng.longitude)
    }

    fun navigateTo(context: Context, latlng: String?, name: String) {
        if (latlng.isNullOrEmpty()) {
            return
        }
        // Expects "lat,lng"; with no comma both substring calls return the whole string, so
        // latitude and longitude get the same value.
        val latitude = latlng.substringBefore(",")
        val longitude = latlng.substringAfter(",")
        if (isMapAppInstalled(context, "com.autonavi.minimap")) {
            val intent = Intent()
            //地图包名
            intent.setPackage("com.autonavi.minimap")
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            //将功能Scheme以URI的方式传入data
            intent.data =
                Uri.parse("androidamap://route?sourceApplication=${context.getString(R.string.app_name)}&dlat=$latitude&dlon=$longitude&dname=${name}&dev=0&t=0")
            context.startActivity(intent)
        } else if (isMapAppInstalled(context, "com.tencent.map")) {
            val intent = Intent()
            intent.data =
                Uri.parse("qqmap://map/routeplan?type=walk&to=${name}&tocoord=${latitude},$longitude&policy=1&referer=myapp")
            context.startActivity(intent)
        } else if (isMapAppInstalled(context, "com.baidu.BaiduMap")) {
            val intent = Intent()
            val (lat, lng) = convertBaiduCoord(context, lat = latitude.toDouble(), lng = longitude.toDouble())
            intent.data =
                Uri.parse("baidumap://map/direction?destination=latlng:${lat},$lng|name:${name}&coord_type=bd09ll&mode=driving")
            context.startActivity(intent)
        } else {
            ToastUtil.show("未检测到地图软件")
        }
    }

    fun isMapAppInstalled(context: Context, packageName: String?): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // A package that is not installed raises NameNotFoundException, which is swallowed, so
            // the method returns false.
            packageInfo = context.packageManager.getPackageInfo(packageName.orEmpty(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        }
        return packageInfo != null
    }
}
