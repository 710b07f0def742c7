// Stand-in for sa.Reference, Room XProcessing's XEquality (internal to androidx.room:room-compiler-processing, so
// not reachable from here): elements are equal when their equalityItems are.
package sa

interface Reference {
    /** The values that make up this element's identity. */
    val equalityItems: Array<out Any?>

    companion object {
        fun equals(first: Any?, second: Any?): Boolean {
            if (first !is Reference || second !is Reference) return false
            return first.equalityItems.contentEquals(second.equalityItems)
        }

        fun hashCode(elements: Array<out Any?>): Int = elements.contentHashCode()
    }
}
