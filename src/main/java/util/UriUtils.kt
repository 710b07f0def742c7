package util

import android.content.ContentResolver
import android.net.Uri

/** Small checks on uris that the image mappers make. */
object UriUtils {
    /** A file uri under /android_asset/ names a bundled asset, not a file on disk. */
    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"

    /** The file-system path of a file or scheme-less uri, null for other schemes or an empty path. */
    fun getFilePath(uri: Uri): String? =
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.takeIf { it.isNotEmpty() } else null
}
