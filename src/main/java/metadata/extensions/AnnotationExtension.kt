package metadata.extensions

import kotlinx.metadata.KmPackageExtensionVisitor

/**
 * Ties KmPackageExtensionVisitor to a visitor entry point of the same type.
 */
interface AnnotationExtension : KmPackageExtensionVisitor, VisitableExtension<KmPackageExtensionVisitor>
