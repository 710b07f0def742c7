package app.ksp

import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import com.google.devtools.ksp.validate
import java.util.Locale
import sa.Annotated
import sa.Reference

abstract class SymbolWrapper(val env: Env, open val declaration: KSAnnotated) : Annotated, Reference {

    /**
     * Computed once on first read and then cached; null when the declaration is not a KSDeclaration.
     */
    override val docComment: String? by lazy {
        (declaration as? KSDeclaration)?.docString
    }

    // Lower-cased class kind for classes, a fixed label for properties and functions,
    // otherwise the runtime class name of the declaration.
    override val kind: String
        get() = when (declaration) {
            is KSClassDeclaration ->
                (declaration as KSClassDeclaration).classKind.name.lowercase(Locale.US)
            is KSPropertyDeclaration -> "property"
            is KSFunctionDeclaration -> "function"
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
        return declaration.validate()
    }
}
