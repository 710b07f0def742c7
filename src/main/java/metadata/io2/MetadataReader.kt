package metadata.io2

import proto.ProtoBuf
import extension.ExtensionRegistry
import java.io.InputStream

/**
 * The fragment is null when the version is older than LATEST; use always closes the stream.
 */
fun InputStream.readMetadata(): Pair<ProtoBuf.PackageFragment?, MetadataVersion?> {
    return use {
        val metadataVersion = MetadataVersion.readVersion(it)

        (if (metadataVersion.isCompatible()) {
            val exR = ExtensionRegistry.newInstance()
            MetadataExtensions.registerAllExtensions(exR)
            ProtoBuf.PackageFragment.parseFrom(it, exR)
        } else {
            null
        }) to metadataVersion
    }
}
