package toast

/** How a tip is styled. */
enum class ToastType { SUCCESS, WARNING, ERROR }
