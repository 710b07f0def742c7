package metadata.extensions

import kotlinx.metadata.KmTypeExtensionVisitor

/**
 * Ties KmTypeExtensionVisitor to a visitor entry point of the same type.
 */
interface TypeExtension : KmTypeExtensionVisitor, VisitableExtension<KmTypeExtensionVisitor>
