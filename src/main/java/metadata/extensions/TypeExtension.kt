package metadata.extensions

import metadata.nodes.TypeNode

/**
 * Ties the type node to a visitor entry point typed as TypeNode.
 */
interface TypeExtension : TypeNode, VisitableExtension<TypeNode>
