package app.image.mapper

import coil.request.Options

import okhttp3.HttpUrl

/** Convert an [HttpUrl] into a network url string. */

class HttpUrlMapper : Mapper<HttpUrl, String> {

    /**
     * Gives the url's canonical string form and never returns null.
     */
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
