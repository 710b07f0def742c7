package metadata.extensions

import metadata.nodes.EnumEntryNode

/**
 * Ties the enum entry node to a visitor entry point typed as EnumEntryNode.
 */
interface EnumEntryExtension : EnumEntryNode, VisitableExtension<EnumEntryNode>
