package app.common

import android.content.Context

/** Empty checks and small helpers (the same rules as StringUtils2) under the name Java callers use. */
object CollectionUtil {
    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = StringUtils2.isNotEmpty(s)
    @JvmStatic fun isNotEmpty(c: Collection<*>?): Boolean = StringUtils2.isNotEmpty(c)
    @JvmStatic fun isNotBlank(s: CharSequence?): Boolean = StringUtils2.isNotBlank(s)
    @JvmStatic fun hasValue(s: CharSequence?): Boolean = StringUtils2.hasValue(s)
    @JvmStatic fun isMobileNumber(s: String?): Boolean = StringUtils2.isMobile(s)
    @JvmStatic fun isValidUrl(s: String?): Boolean = StringUtils2.isValidUrl(s)
    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = StringUtils2.dp2px(context, dp)
}
