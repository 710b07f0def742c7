/*
 * Assigns consecutive integer indices to distinct values. A child continues numbering after its
 * parent and reuses any index the parent already holds. toList returns only this level's values,
 * sorted by index.
 */
package metadata.serialization

import java.util.Comparator

class Interner<T>(private val parent: Interner<T>? = null) {
    // parent.offset + parent.interned.size == offset
    private val offset: Int = parent?.run { offset + interned.size } ?: 0

    private val interned = HashMap<T, Int>()

    // Looks-up linearly up the hierarchy until found
    fun find(value: T): Int? = parent?.find(value) ?: interned[value]

    /**
     * With a parent holding two values, the child's offset is 2, so its first new value gets 2 and
     * its next gets 3.
     */
    fun intern(value: T): Int = find(value) ?: (offset + interned.size).also { interned[value] = it }

    private class IndexComparator<T>(private val interned: HashMap<T, Int>) : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues(interned[o1], interned[o2])
    }

    fun toList(): List<T> = interned.keys.sortedWith(IndexComparator(interned))

    /**
     * True only when this level and every ancestor hold nothing.
     */
    fun isEmpty(): Boolean = interned.isEmpty() && parent?.isEmpty() ?: true
}
