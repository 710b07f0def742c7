/*
 * Enum with two scope constants, SUB and AREA, declared in that order.
 */
package app.clues

enum class ScopeType {
    SUB,
    AREA
}
