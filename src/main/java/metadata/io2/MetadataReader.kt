/*
 * Reads a version header from a stream and parses a package fragment only when that version is
 * compatible; the stream is closed in both cases.
 */
package metadata.io2

import kotlinx.metadata.internal.metadata.ProtoBuf
import kotlinx.metadata.internal.metadata.builtins.BuiltInsProtoBuf
import kotlinx.metadata.internal.protobuf.ExtensionRegistryLite
import java.io.InputStream

/**
 * The version is always returned, while the fragment is null if the version is incompatible.
 */
fun InputStream.readMetadata(): Pair<ProtoBuf.PackageFragment?, MetadataVersion?> {
    return use {
        val metadataVersion = MetadataVersion.readVersion(it)

        (if (metadataVersion.isCompatible()) {
            val exR = ExtensionRegistryLite.newInstance()
            // Extensions are registered before parsing so their fields are recognized.
            BuiltInsProtoBuf.registerAllExtensions(exR)
            ProtoBuf.PackageFragment.parseFrom(it, exR)
        } else {
            null
        }) to metadataVersion
    }
}
