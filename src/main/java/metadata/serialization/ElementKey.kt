/*
 * Makes a protobuf builder usable as a hash key: equality and hash come from the bytes of its
 * built message.
 */
package metadata.serialization

import kotlinx.metadata.internal.protobuf.GeneratedMessageLite

class ElementKey<Element : GeneratedMessageLite.Builder<*, Element>>(val element: Element) {
    /**
     * Bytes are captured once, so changing the builder afterwards does not change the key.
     */
    private val serialized = element.build().toByteArray()
    private val hash = serialized.contentHashCode()

    override fun equals(other: Any?): Boolean = other is ElementKey<*> && serialized.contentEquals(other.serialized)

    override fun hashCode(): Int = hash
}
