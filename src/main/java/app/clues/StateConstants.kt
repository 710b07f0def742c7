/*
 * Two integer state constants, with FIRST_STATE equal to 1 and SECOND_STATE equal to 2.
 */
package app.clues

object StateConstants {
    const val FIRST_STATE = 1
    const val SECOND_STATE = 2
}
