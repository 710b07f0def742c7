package extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.saveBitmap
import media.MediaStoreUtils
import java.io.File

/** Saves images into the phone's album. */
object ImageSaver {
    /** False when there is no bitmap or the album refused it. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean = bitmap != null && context.saveBitmap(bitmap)

    /** Saves an image file into the album; the new image's Uri, or null. */
    @JvmStatic
    fun saveToAlbum(context: Context, file: File): Uri? = MediaStoreUtils.saveImageToGallery(context, file)
}
