package media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.common.StringUtils2
import java.io.File

/** Puts files into the phone's shared gallery. */
object MediaStoreUtils {
    /** Decodes the image file and saves it as a JPEG in Pictures; the new image's Uri, or null. */
    fun saveImageToGallery(context: Context, file: File): Uri? =
        StringUtils2.saveBitmapToGallery(context, BitmapFactory.decodeFile(file.path), file.name, false)

    fun saveToGallery(context: Context, file: File): Uri? = saveImageToGallery(context, file)
}
