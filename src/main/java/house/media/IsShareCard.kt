/*
 * Immutable holder of a single Boolean, with data-class equality and copy.
 */
package house.media

data class IsShareCard(val data: Boolean)
