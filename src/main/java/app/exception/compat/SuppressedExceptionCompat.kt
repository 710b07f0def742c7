/*
 * Sends suppressed-exception handling to Throwable's own methods when the SDK level read by
 * reflection is at least 19. Otherwise it falls back to the PlatformImplementations defaults.
 */
package app.exception.compat

import kotlin.internal.PlatformImplementations

open class SuppressedExceptionCompat : PlatformImplementations() {
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    if (isAtLeast(19)) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  override fun getSuppressed(exception: Throwable): List<Throwable> {
    return if (isAtLeast(19)) {
      exception.suppressed.asList()
    } else {
      super.getSuppressed(exception)
    }
  }

  fun isAtLeast(version: Int): Boolean {
    // A null level counts as new enough, so every version check returns true. The level is null
    // off Android, when the field is unreadable or not an Int, or when it is not positive.
    return BuildVersion.sdkInt?.let { it >= version } ?: true
  }

  // Android SDK level read by reflection; null when not running on Android
  object BuildVersion {
    @JvmField
    val sdkInt: Int? =
      runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
        .getOrNull()?.takeIf { it > 0 }
  }
}
