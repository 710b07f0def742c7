/*
 * Builds a null-preserving expression that turns an integer into a boolean: null stays null, 0
 * gives false, and any other value, such as 5, gives true.
 */
package converter

import codegen.CodeBlock
import generator.Scope
import processing.TypeMirror
import format.Placeholder

class IntToBooleanConverter(
    inType: TypeMirror,
    outType: TypeMirror,
) :
    ExpressionConverter(inType, outType) {


    override fun buildExpression(inputVarName: String, scope: Scope): CodeBlock {
        return CodeBlock.of(
            "${Placeholder.value()} == null ? null : ${Placeholder.value()} != 0",
            inputVarName, inputVarName
        )
    }

}
