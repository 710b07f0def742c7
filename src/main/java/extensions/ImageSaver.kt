package extensions

import android.content.Context
import android.graphics.Bitmap
import app.common.saveBitmap

/** Saves images into the phone's album. */
object ImageSaver {
    /** False when there is no bitmap or the album refused it. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean = bitmap != null && context.saveBitmap(bitmap)
}
