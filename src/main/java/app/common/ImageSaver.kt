/*
 * Writes a bitmap as a PNG into the shared images collection through MediaStore, and turns a
 * Context into a live Activity; @file:JvmName exposes both to Java as static methods of
 * ImageSaver.
 */
@file:JvmName("ImageSaver")
package app.common

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Returns false only when the MediaStore insert fails; if openOutputStream yields null it still
 * returns true with nothing written.
 */
fun Context.saveBitmap(bitmap: Bitmap, displayName: String = "${System.currentTimeMillis()}.png"): Boolean {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/housephotos")
            // On API 29+ the file goes under DCIM/housephotos and stays pending, hidden from other
            // apps, until the update below.
            put(MediaStore.MediaColumns.IS_PENDING, true)
        }
    }

    val resolver = contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return false

    resolver.openOutputStream(uri)?.use { output ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
    }

    // Publish the image once it has been written
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, false)
        // Clearing the expiry date along with the pending flag keeps the published entry from
        // being removed.
        values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
        resolver.update(uri, values, null, null)
    }

    return true
}

/**
 * Returns null for a receiver that is null, not an Activity, or already destroyed.
 */
fun Context?.asActivity(): Activity? {
    val activity = this as? Activity ?: return null
    return if (activity.isDestroyed) null else activity
}
