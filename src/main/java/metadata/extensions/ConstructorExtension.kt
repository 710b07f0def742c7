package metadata.extensions

import metadata.nodes.ConstructorNode

/**
 * Ties the constructor node to a visitor entry point typed as ConstructorNode.
 */
interface ConstructorExtension : ConstructorNode, VisitableExtension<ConstructorNode>
