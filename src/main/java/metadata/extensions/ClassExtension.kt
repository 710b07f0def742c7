package metadata.extensions

import kotlinx.metadata.KmClassExtensionVisitor

/**
 * Ties KmClassExtensionVisitor to a visitor entry point of the same type.
 */
interface ClassExtension : KmClassExtensionVisitor, VisitableExtension<KmClassExtensionVisitor>
