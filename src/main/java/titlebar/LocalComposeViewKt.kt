/*
 * Holds the hosting ComposeView for the composition. Reading it without a provider throws
 * IllegalStateException.
 */
package titlebar

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeView

val LocalComposeView = staticCompositionLocalOf<ComposeView> { localNotPresent("LocalComposeView") }

fun localNotPresent(name: String): Nothing {
    error("CompositionLocal $name not present")
}
