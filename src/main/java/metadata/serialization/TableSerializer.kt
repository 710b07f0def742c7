/*
 * Collects protobuf element builders, deduplicates them by serialized content and hands out table
 * indices. buildTable then writes the unique elements, in index order, into a table made by the
 * subclass hooks.
 */
package metadata.serialization

import kotlinx.metadata.internal.protobuf.GeneratedMessageLite

abstract class TableSerializer<Element, Table, TableBuilder>
where Element : GeneratedMessageLite.Builder<*, Element>,
      Table : GeneratedMessageLite,
      TableBuilder : GeneratedMessageLite.Builder<Table, TableBuilder> {
    private val interner = Interner<ElementKey<Element>>()

    abstract fun newBuilder(): TableBuilder

    abstract fun appendElement(builder: TableBuilder, element: Element)

    /**
     * Equal content gets equal indices: first element 0, an identical one again 0, a different one
     * 1.
     */
    fun indexOf(type: Element): Int = interner.intern(ElementKey(type))

    /**
     * Null when indexOf was never called.
     */
    fun buildTable(): Table? =
        if (interner.isEmpty()) null
        else newBuilder().let { builder ->
            for (element in interner.toList()) {
                appendElement(builder, element.element)
            }
            builder.build() as Table
        }
}
