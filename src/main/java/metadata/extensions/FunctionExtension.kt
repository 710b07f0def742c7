package metadata.extensions

import kotlinx.metadata.KmFunctionExtensionVisitor

/**
 * Ties KmFunctionExtensionVisitor to a visitor entry point of the same type.
 */
interface FunctionExtension : KmFunctionExtensionVisitor, VisitableExtension<KmFunctionExtensionVisitor>
