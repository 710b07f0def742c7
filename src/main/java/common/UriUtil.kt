package common

import android.content.Context
import android.net.Uri
import image.PhotoUtils
import util.UriUtils

/** A readable file path for a picked Uri: its own path for file Uris, else a cache copy of its content. */
object UriUtil {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? =
        uri?.let { UriUtils.getFilePath(it) ?: PhotoUtils.uriToFile(context, it)?.path }
}
