package metadata.extensions

import kotlinx.metadata.KmTypeParameterExtensionVisitor

/**
 * Ties KmTypeParameterExtensionVisitor to a visitor entry point of the same type.
 */
interface TypeParameterExtension : KmTypeParameterExtensionVisitor, VisitableExtension<KmTypeParameterExtensionVisitor>
