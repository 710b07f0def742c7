/*
 * Process-wide location source built on the AMap client. It caches latitude and longitude as
 * strings, persists them with address and city data through PrefsHelper, and hands them to
 * callbacks as (lon, lat). start seeds the cache from prefs and the client's last known fix, then
 * asks for a fresh fix. locate and requestLocation share a single in-flight request, guarded by
 * the locating flag and this object's monitor. Requests made within two minutes of the previous
 * one are answered from the cache, and onLocationChanged flushes every queued callback.
 */
package com.map.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import app.common.AnalyticsHelper
import app.helper.PrefsHelper
import java.util.concurrent.CopyOnWriteArraySet

object LocationProvider : AMapLocationListener {
    /**
     * Built from the application context by start or locate, and reused afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    private var locationClient: AMapLocationClient? = null

    @JvmStatic
    var locatedLat: String? = null
        private set

    @JvmStatic
    var locatedLon: String? = null
        private set

    /**
     * True while a startLocation request is waiting for onLocationChanged. Requests made meanwhile
     * only queue their callback.
     */
    @Volatile
    private var locating = false

    private var locationManager: LocationManager? = null
    /**
     * Set to the elapsedRealtime of the last started request. Because it begins at 0, a request
     * within two minutes of boot is also answered from the cache.
     */
    private var lastLocateTime: Long = 0
    private var started = false

    /**
     * Callbacks waiting for the pending fix. The set is emptied after each delivery.
     */
    private val callbacks = CopyOnWriteArraySet<(lon: String?, lat: String?) -> Unit>()

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun start(context: Context) {
        // Runs at most once per process.
        if (started) {
            return
        }
        started = true

        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        locatedLat = PrefsHelper.get("located_lat", "")
        locatedLon = PrefsHelper.get("located_lon", "")

        val permitted = hasLocationPermission(context)
        if (permitted) {
            // Passing the client's last known fix through onLocationChanged refreshes the cache
            // and releases any queued callbacks before the new request starts.
            val client = AMapLocationClient(context.applicationContext).also {
                locationClient = it
                onLocationChanged(it.lastKnownLocation)
            }
            val locationServiceEnabled = isLocationServiceEnabled(context)
            if (locationServiceEnabled) {
                // 有权限而且定位服务开启的情况下，请求刷新一次定位信息
                requestLocation(client)
            }
        }
    }

    @JvmStatic
    fun isLocationServiceEnabled(context: Context): Boolean {
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }
        val manager = locationManager ?: return false
        // From API 28 the global location switch is checked first. When that switch is off, or on
        // older versions, having either the GPS or the network provider enabled counts as on.
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT && manager.isLocationEnabled) {
            return true
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun locate(context: Context, lifecycleOwner: LifecycleOwner? = null, callback: (lon: String?, lat: String?) -> Unit = {_, _ ->}) {
        val locationServiceEnabled = isLocationServiceEnabled(context)
        val permitted = hasLocationPermission(context)
        if (locationServiceEnabled && permitted) {
            // Reuses the client from start, or creates one if start never ran or had no
            // permission.
            val client = locationClient ?: AMapLocationClient(context.applicationContext).also {
                locationClient = it
            }
            requestLocation(client, lifecycleOwner, callback)
        } else {
            // Without permission or location service, the caller gets the cached values at once,
            // and these may be empty or null.
            callback(locatedLon, locatedLat)
        }
    }

    fun requestLocation(client: AMapLocationClient, lifecycleOwner: LifecycleOwner? = null, callback: (lon: String?, lat: String?) -> Unit = { _, _ -> }) {
        synchronized(this) {
            // A fix is already pending, so the callback joins the queue and fires when that fix
            // arrives.
            if (locating) {
                callbacks.add(callback)
                addAutoRemoveCallback(lifecycleOwner, callback)
                return@synchronized
            }

            val nowTimeMs = SystemClock.elapsedRealtime()
            // 如果上次定位距离现在已经超过两分钟，就尝试重新定位
            if (nowTimeMs - lastLocateTime < 120 * 1000) {
                callback(locatedLon, locatedLat)
            } else {
                callbacks.add(callback)
                addAutoRemoveCallback(lifecycleOwner, callback)

                lastLocateTime = nowTimeMs
                locating = true

                val option = AMapLocationClientOption()
                // Uses high accuracy only when the GPS provider is on, and battery-saving mode
                // otherwise.
                if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                    option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                } else {
                    option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
                }
                option.isNeedAddress = true
                // One-shot request: the listener gets a single result, after which
                // onLocationChanged clears locating.
                option.isOnceLocation = true
                option.isMockEnable = false
                option.interval = 2000
                client.setLocationOption(option)
                client.setLocationListener(this)
                client.startLocation()
            }
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (null != aMapLocation) {
            // A null location or a non-zero errorCode leaves the cache as it was, but queued
            // callbacks are still released with the old values.
            if (aMapLocation.errorCode == 0) {
                locatedLat = aMapLocation.latitude.toString()
                locatedLon = aMapLocation.longitude.toString()

                PrefsHelper.put("gps_city", aMapLocation.city)
                PrefsHelper.put(
                    "located_address",
                    aMapLocation.address
                )
                PrefsHelper.put(
                    "located_city_code",
                    aMapLocation.cityCode
                )
                AnalyticsHelper.registerSuperProperty(
                    "gps_city",
                    aMapLocation.city
                )
                PrefsHelper.put("located_lat", locatedLat)
                PrefsHelper.put("located_lon", locatedLon)
            }
        }
        synchronized(this) {
            locating = false
            // Callbacks run while this object's monitor is held, so a slow callback delays other
            // requests until it returns.
            for (callback in callbacks) {
                callback.invoke(locatedLon, locatedLat)
            }
            callbacks.clear()
        }
    }

    fun addAutoRemoveCallback(lifecycleOwner: LifecycleOwner?, callback: (lon: String?, lat: String?) -> Unit) {
        // Drops the callback if its owner is destroyed before the fix arrives, so an ended screen
        // is not called back.
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        synchronized(LocationProvider) {
                            callbacks.remove(callback)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // Either fine or coarse permission is enough.
        return context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            || context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun Context.hasPermission(permission: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission)
    }


}
