// Renamed kotlinx-metadata read/write contexts (kotlinx-metadata-jvm 0.5.0), used by metadata.extensions.MetadataExtensions.
package metadata.serialization

typealias MetadataSink = kotlinx.metadata.impl.ReadContext
typealias SerializationContext = kotlinx.metadata.impl.WriteContext
