package utils

/** True when the text has at least one non-blank character. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
