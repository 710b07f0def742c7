/*
 * Builds a null-preserving expression that turns a boolean into 1 or 0; for input flag it reads
 * flag == null ? null : (flag ? 1 : 0).
 */
package converter

import codegen.CodeBlock
import generator.Scope
import processing.TypeMirror
import format.Placeholder

class BooleanToIntConverter(
    inType: TypeMirror,
    outType: TypeMirror,
) :
    ExpressionConverter(inType, outType) {

    override fun buildExpression(inputVarName: String, scope: Scope): CodeBlock {
        return CodeBlock.of(
            "${Placeholder.value()} == null ? null : (${Placeholder.value()} ? 1 : 0)",
            inputVarName, inputVarName
        )
    }
}
