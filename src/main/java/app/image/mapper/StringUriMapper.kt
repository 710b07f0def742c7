package app.image.mapper

import android.net.Uri

import coil.request.Options

/** Convert a [String] into a [Uri]. */

 class StringUriMapper : Mapper<String, Uri> {

     /**
      * Uri.parse does no validation, so malformed text still yields a Uri.
      */
     override fun map(data: String, options: Options) = Uri.parse(data)
}
