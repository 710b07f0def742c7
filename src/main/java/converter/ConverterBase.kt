/*
 * Holds a converter's output type and affinity and exposes them through both provider interfaces.
 */
package converter

import affinity.TypeAffinity
import codegen.TypeName
import processing.TypeMirror

abstract class ConverterBase(
    val out: TypeMirror,
    val typeAffinity: TypeAffinity,
) : OutTypeProvider, TypeAffinityProvider {

    /**
     * Computed on first access, then cached for later reads.
     */
    val typeName: TypeName by lazy {
        out.typeName
    }

    /**
     * The type to which this converter produces outputs.
     */
    override fun outType(): TypeMirror = out

    override fun affinity(): TypeAffinity = typeAffinity
}
