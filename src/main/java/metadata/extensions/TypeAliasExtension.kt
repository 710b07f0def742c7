package metadata.extensions

import metadata.nodes.TypeAliasNode

/**
 * Ties the type alias node to a visitor entry point typed as TypeAliasNode.
 */
interface TypeAliasExtension : TypeAliasNode, VisitableExtension<TypeAliasNode>
