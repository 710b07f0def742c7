package metadata.extensions

import metadata.nodes.ClassNode

/**
 * Ties the class node to a visitor entry point typed as ClassNode.
 */
interface ClassExtension : ClassNode, VisitableExtension<ClassNode>
