package metadata.extensions

import metadata.nodes.TypeParameterNode

/**
 * Ties the type parameter node to a visitor entry point typed as TypeParameterNode.
 */
interface TypeParameterExtension : TypeParameterNode, VisitableExtension<TypeParameterNode>
