/*
 * Names two filter kinds, SUB and AREA, carrying no data.
 */
package ui.filter

enum class FilterKind {
    SUB,
    AREA
}
