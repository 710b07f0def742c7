package common

/** Number checks and countdown text (survey task deadlines). */
object FormatUtils {
    /** True for a non-empty string of digits only. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    /** Remaining time as mm:ss, or HH:mm:ss from one hour up. */
    @JvmStatic
    fun formatCountDown(millis: Long): String {
        val s = (millis / 1000).coerceAtLeast(0)
        val (h, m, sec) = Triple(s / 3600, s % 3600 / 60, s % 60)
        return if (h > 0) "%02d:%02d:%02d".format(h, m, sec) else "%02d:%02d".format(m, sec)
    }
}
