/*
 * Holds one integer constant, VALUE, equal to 1.
 */
package app.clues

object PageStateConstants {
    const val VALUE = 1
}
