/*
 * Specializes TableSerializer for function entries, so each FunctionTable gets its deduplicated
 * entries appended through addEntry in index order.
 */
package metadata.serialization

import metadata.MetadataProto

class FunctionTableSerializer : TableSerializer<MetadataProto.FunctionEntry.Builder, MetadataProto.FunctionTable, MetadataProto.FunctionTable.Builder>() {
    override fun newBuilder(): MetadataProto.FunctionTable.Builder = MetadataProto.FunctionTable.newBuilder()

    override fun appendElement(builder: MetadataProto.FunctionTable.Builder, element: MetadataProto.FunctionEntry.Builder) {
        builder.addEntry(element)
    }
}
