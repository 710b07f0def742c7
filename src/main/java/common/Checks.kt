package common

/** True for text with at least one character. */
fun CharSequence?.isNotEmptyText(): Boolean = !isNullOrEmpty()

/** True for a collection with at least one element. */
fun Collection<*>?.isNotEmptyCollection(): Boolean = !isNullOrEmpty()

/** True for text with at least one non-blank character. */
fun CharSequence?.isUsable(): Boolean = !isNullOrBlank()
