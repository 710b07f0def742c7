package metadata.extensions

import kotlinx.metadata.KmValueParameterExtensionVisitor

/**
 * Ties KmValueParameterExtensionVisitor to a visitor entry point of the same type.
 */
interface ValueParameterExtension : KmValueParameterExtensionVisitor, VisitableExtension<KmValueParameterExtensionVisitor>
