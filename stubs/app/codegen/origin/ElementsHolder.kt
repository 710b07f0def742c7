// Stand-in for KotlinPoet's OriginatingElementsHolder (with its Builder), its internal OriginatingElements and
// toImmutableList, under the names app/codegen/origin/OriginatingElementsKt uses (KotlinPoet keeps the last two
// internal and names the builder's list a property, so the real classes can't be pointed at).
package app.codegen.origin

import java.util.Collections
import javax.lang.model.element.Element

/** A spec that records the elements it was generated from. */
interface ElementsHolder {
    fun elements(): List<Element>

    /** A spec builder collecting originating elements. */
    interface ElementsBuilder<out T : ElementsBuilder<T>> {
        fun elements(): MutableList<Element>
    }
}

/** The originating elements of a built spec. */
class OriginatingElements(private val originatingElements: List<Element>) : ElementsHolder {
    override fun elements(): List<Element> = originatingElements
}

/** An unmodifiable copy: later changes to the source collection don't show through. */
fun <T> Collection<T>.copyToList(): List<T> = Collections.unmodifiableList(ArrayList(this))
