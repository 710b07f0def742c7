/*
 * Holds one shared integer size constant for the decoration package.
 */
package app.ui.decor

object DimensionConstants {
    const val DEFAULT_ITEM_SIZE = 38
}
