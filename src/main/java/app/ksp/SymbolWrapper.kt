package app.ksp

import java.util.Locale
import rr.Validator
import sa.Annotated
import sa.Reference
import tr.KSClassDeclaration
import tr.e_2
import tr.l_2
import tr.r_2
import tr.x_2

abstract class SymbolWrapper(val env: Env, open val declaration: e_2) : Annotated, Reference {

    /**
     * Computed once on first read and then cached; null when the declaration is not an l_2.
     */
    override val qualifiedName: String? by lazy {
        (declaration as? l_2)?.B()
    }

    // Lower-cased class kind for classes, a fixed label for properties and functions,
    // otherwise the runtime class name of the declaration.
    override val kind: String
        get() = when (declaration) {
            is KSClassDeclaration ->
                (declaration as KSClassDeclaration).E().name.lowercase(Locale.US)
            is x_2 -> "property"
            is r_2 -> "function"
            else -> declaration::class.simpleName ?: "unknown"
        }

    override fun equals(other: Any?): Boolean {
        return Reference.equals(this, other)
    }

    /**
     * Hashes equalityItems while equals defers to Reference, so both must agree on identity or
     * hashed collections misbehave.
     */
    override fun hashCode(): Int {
        return Reference.hashCode(equalityItems)
    }

    override fun toString(): String {
        return declaration.toString()
    }

    override fun validate(): Boolean {
        return Validator.isValid(declaration)
    }
}
