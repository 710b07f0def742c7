/*
 * Page size constant, where 5 + 5 is fixed at compile time to 10.
 */
package app.clues

object PageSizeConstants {
    const val PAGE_SIZE = 5 + 5
}
