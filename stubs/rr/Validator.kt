// Forwarder for rr.Validator, the renamed validity check of KSP (com.google.devtools.ksp.validate): a symbol is
// valid when every type it references resolves.
package rr

import com.google.devtools.ksp.symbol.KSNode
import com.google.devtools.ksp.validate

object Validator {
    fun isValid(node: KSNode): Boolean = node.validate()
}
