package metadata.extensions

import kotlinx.metadata.KmPropertyExtensionVisitor

/**
 * Ties KmPropertyExtensionVisitor to a visitor entry point of the same type.
 */
interface PropertyExtension : KmPropertyExtensionVisitor, VisitableExtension<KmPropertyExtensionVisitor>
