/*
 * Opens settings screens through one start helper, which adds a new-task flag when the context is
 * not an activity and falls back to the general settings screen when the intent cannot be started.
 * runWhenLocationPermitted checks the location permissions before it runs the caller's block.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Opening the system settings a location feature needs. */
object LocationSettings {
    private fun start(context: Context?, intent: Intent) {
        context ?: return
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, e.g. no activity for the intent on this device, opens the main settings
            // screen instead; a failure there is not caught.
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** This app's details page, where permissions are granted. */
    @JvmStatic
    fun openAppSettings(context: Context?) {
        context ?: return
        // The package URI points the details page at this app.
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    /**
     * This and openSettings both open the same app details page.
     */
    @JvmStatic fun openPermissionSettings(context: Context?) = openAppSettings(context)
    @JvmStatic fun openSettings(context: Context?) = openAppSettings(context)

    /** The system location switch. */
    @JvmStatic
    fun openLocationSettings(context: Context?) = start(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /** Runs block when location may be used; otherwise asks for the permission. */
    @JvmStatic
    fun runWhenLocationPermitted(activity: Activity?, block: () -> Unit) {
        activity ?: return
        // Request code 2 comes back in the activity's onRequestPermissionsResult; block is not run
        // after a grant here.
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough, so coarse location alone runs block.
        if (perms.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) block()
        else ActivityCompat.requestPermissions(activity, perms, 2)
    }
}
