package app.image.mapper

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

/** Convert a [Uri] with a scheme of [ContentResolver.SCHEME_ANDROID_RESOURCE] into the [Uri] object associated with the drawable. */


class ResourceUriMapper : Mapper<Uri, Uri> {
     override fun map(data: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(data)) return null

        // Assume the uri is already in the form 'android.resource://authority/type/name'.
        val authority = data.authority.orEmpty()
        // The authority names the package whose resources are searched.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        // Segment 0 is the resource type and segment 1 the name, and isAndroidResourceUri ensures
        // there are exactly two.
        val resId = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
        if (resId != 0) {
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
        } else {
            // An unknown name throws IllegalStateException instead of returning null.
            error("Invalid android.resource URI: $data")
        }
    }

    fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
    }
}
