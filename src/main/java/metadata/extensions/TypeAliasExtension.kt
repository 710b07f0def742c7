package metadata.extensions

import kotlinx.metadata.KmTypeAliasExtensionVisitor

/**
 * Ties KmTypeAliasExtensionVisitor to a visitor entry point of the same type.
 */
interface TypeAliasExtension : KmTypeAliasExtensionVisitor, VisitableExtension<KmTypeAliasExtensionVisitor>
