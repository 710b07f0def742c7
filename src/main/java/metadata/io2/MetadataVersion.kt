/*
 * Reads a metadata version stored as a count followed by that many ints, and treats any version at
 * least 1.0.7 as compatible.
 */
package metadata.io2

import kotlinx.metadata.internal.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

@Suppress("MemberVisibilityCanPrivate")
class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    override fun isCompatible(): Boolean {
        return isAtLeast(LATEST)
    }

    companion object {
        @JvmField
        val LATEST = MetadataVersion(1, 0, 7)

        /**
         * A version without any numbers.
         */
        @JvmField
        val EMPTY = MetadataVersion()

        fun readVersion(stream: InputStream): MetadataVersion {

            val np = DataInputStream(stream)
            // A count of zero or less gives an empty range and a version with no numbers.
            val elementCount = np.readInt()

            // Each element is a big-endian int; the stream 3, 1, 0, 7 gives version 1.0.7.
            val versionElements = (1..elementCount).map { np.readInt() }.toIntArray()
            return MetadataVersion(*versionElements)
        }
    }
}
