/*
 * Holds a single shared integer flag constant for this package.
 */
package app.ui.decor

object LayoutFlags {
    const val DEFAULT_FLAG = 1
}
