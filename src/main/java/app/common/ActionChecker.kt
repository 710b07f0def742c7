package app.common

/** Guards an action against a second tap within 500 ms. */
object ActionChecker {
    @JvmStatic fun isAllowed(): Boolean = StringUtils2.isNotRapidClick()
}
