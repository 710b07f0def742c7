package app.common

import java.net.URLEncoder

object UrlUtils {
    /** UTF-8 URL encoding; "" for null. */
    @JvmStatic fun encode(s: String?): String = if (s == null) "" else URLEncoder.encode(s, "UTF-8")
}
