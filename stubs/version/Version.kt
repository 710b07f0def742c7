// Renamed binary version base of Kotlin metadata (kotlinx-metadata-jvm 0.5.0's BinaryVersion), used by metadata.io2.MetadataVersion.
package version

typealias Version = kotlinx.metadata.internal.metadata.deserialization.BinaryVersion
