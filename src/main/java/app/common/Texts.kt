package app.common

/** Not null and not empty. */
fun CharSequence?.hasText(): Boolean = !this.isNullOrEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
