/*
 * Maps a drawable resource id to an android.resource Uri of the context's package; ids without a
 * resource entry map to null.
 */
package app.image.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.annotation.DrawableRes

import coil.request.Options

/** Convert an [Int] resource id to the [Uri] object associated with it. */
   class DrawableIntMapper : Mapper<Int, Uri> {

    override fun map(@DrawableRes data: Int, options: Options): Uri? {
        if (!isResourceValid(data, options.context)) return null
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data")
    }

    fun isResourceValid(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            // Unknown ids throw NotFoundException, which is read here as invalid.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
