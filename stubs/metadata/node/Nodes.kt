// Renamed kotlinx-metadata module-fragment types (kotlinx-metadata-jvm 0.5.0), used by metadata.io.MetadataFile.
package metadata.node

typealias FragmentNode = kotlinx.metadata.KmModuleFragment
typealias LocalNode = kotlinx.metadata.KmModuleFragmentVisitor
