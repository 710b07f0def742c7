/*
 * Specializes TableSerializer for class entries: a fresh ClassTable builder receives each
 * deduplicated entry through addEntry, in index order.
 */
package metadata.serialization

import metadata.MetadataProto

class ClassTableSerializer : TableSerializer<MetadataProto.ClassEntry.Builder, MetadataProto.ClassTable, MetadataProto.ClassTable.Builder>() {
    override fun newBuilder(): MetadataProto.ClassTable.Builder = MetadataProto.ClassTable.newBuilder()

    override fun appendElement(builder: MetadataProto.ClassTable.Builder, element: MetadataProto.ClassEntry.Builder) {
        builder.addEntry(element)
    }
}
