/*
 * Turns a local, non-asset file Uri into a File; map returns null whenever isLocalFile fails.
 */
package app.image.mapper

import util.UriUtils

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

import java.io.File

/** Convert a file [Uri] into a [File]. */
 class FileUriMapper : Mapper<Uri, File> {

     override fun map(data: Uri, options: Options): File? {
        if (!isLocalFile(data)) return null
        return if (data.scheme == ContentResolver.SCHEME_FILE) data.path?.let(::File) else File(data.toString())
    }

    fun isLocalFile(data: Uri): Boolean {
        return !UriUtils.isAssetUri(data) &&
            (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().contains('/') &&
            UriUtils.getFilePath(data) != null
    }
}
