// Renamed name table of Kotlin metadata (kotlinx-metadata-jvm 0.5.0's NameResolverImpl), used by metadata.io.MetadataFile.
package metadata.names

typealias StringResolver = kotlinx.metadata.internal.metadata.deserialization.NameResolverImpl
