package metadata.extensions

import kotlinx.metadata.KmConstructorExtensionVisitor

/**
 * Ties KmConstructorExtensionVisitor to a visitor entry point of the same type.
 */
interface ConstructorExtension : KmConstructorExtensionVisitor, VisitableExtension<KmConstructorExtensionVisitor>
