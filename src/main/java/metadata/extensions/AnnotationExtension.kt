package metadata.extensions

import metadata.nodes.AnnotationNode

/**
 * Ties the annotation node to a visitor entry point typed as AnnotationNode.
 */
interface AnnotationExtension : AnnotationNode, VisitableExtension<AnnotationNode>
