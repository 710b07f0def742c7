/*
 * Enum with one constant, AREA, for tagging an area kind.
 */
package app.clues

enum class AreaType {
    AREA
}
