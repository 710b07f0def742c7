/*
 * Reworks a JPEG the camera just wrote. normalize rotates its pixels to match the EXIF orientation
 * and rewrites the same file. publish copies the file into the shared MediaStore images
 * collection.
 */
package imaging

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.provider.MediaStore
import java.io.File

/** Work on a photo the camera just wrote. */
object PhotoFiles {
    /** Turns the file's pixels upright according to its EXIF orientation. */
    @JvmStatic
    fun normalize(file: File) {
        // Only the three rotations are handled. A normal, missing (read as 0) or mirrored
        // orientation leaves the file untouched.
        val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return
        }
        val src = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, Matrix().apply { postRotate(degrees) }, true)
        // Overwrites the source at quality 95. The new JPEG has no orientation tag, so viewers
        // don't rotate it a second time.
        file.outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /** Adds a copy of the photo to the device's gallery. */
    @JvmStatic
    fun publish(context: Context, file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // When the gallery won't create the row, nothing is copied.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
