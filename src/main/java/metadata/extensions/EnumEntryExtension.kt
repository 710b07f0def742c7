package metadata.extensions

import kotlinx.metadata.KmModuleFragmentExtensionVisitor

/**
 * Ties KmModuleFragmentExtensionVisitor to a visitor entry point of the same type.
 */
interface EnumEntryExtension : KmModuleFragmentExtensionVisitor, VisitableExtension<KmModuleFragmentExtensionVisitor>
