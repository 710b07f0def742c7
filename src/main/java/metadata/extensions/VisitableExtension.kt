package metadata.extensions

import kotlinx.metadata.KmExtensionVisitor

/**
 * A node which is defined in Kotlin metadata as an extension.
 */
interface VisitableExtension<V: KmExtensionVisitor> : KmExtensionVisitor {
    /**
     * The visitor is typed as the matching node interface, so each extension accepts only its own
     * node kind.
     */
    fun accept(visitor: V)
}
