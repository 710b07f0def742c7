package metadata.extensions

import metadata.nodes.ValueParameterNode

/**
 * Ties the value parameter node to a visitor entry point typed as ValueParameterNode.
 */
interface ValueParameterExtension : ValueParameterNode, VisitableExtension<ValueParameterNode>
