/*
 * Holds one integer constant, VALUE, equal to 1.
 */
package app.clues

object TabIndexConstants {

    const val VALUE = 1

}
