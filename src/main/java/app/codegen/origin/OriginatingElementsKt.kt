/*
 * Converts a list of elements, or the elements of an ElementsBuilder, into OriginatingElements
 * through copyToList.
 */
package app.codegen.origin

import javax.lang.model.element.Element

fun List<Element>.toOriginatingElements(): OriginatingElements =
    OriginatingElements(this.copyToList())

fun ElementsHolder.ElementsBuilder<*>.toOriginatingElements(): OriginatingElements =
    OriginatingElements(this.elements().copyToList())
