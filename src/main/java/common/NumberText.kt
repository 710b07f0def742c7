package common

/** True when the text is a plain number ("4.5", "12"). */
fun String?.isNumeric(): Boolean = this?.trim()?.toDoubleOrNull() != null

/** The text as a float, 0 when it is not a number. */
fun String?.parseFloatOrZero(): Float = this?.trim()?.toFloatOrNull() ?: 0f
