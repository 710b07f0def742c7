package metadata.extensions

import metadata.nodes.PropertyNode

/**
 * Ties the property node to a visitor entry point typed as PropertyNode.
 */
interface PropertyExtension : PropertyNode, VisitableExtension<PropertyNode>
