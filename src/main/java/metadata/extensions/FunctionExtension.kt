package metadata.extensions

import metadata.nodes.FunctionNode

/**
 * Ties the function node to a visitor entry point typed as FunctionNode.
 */
interface FunctionExtension : FunctionNode, VisitableExtension<FunctionNode>
