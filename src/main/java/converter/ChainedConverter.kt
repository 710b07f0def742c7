package converter

import generator.Scope

/**
 * A [Converter] consisting of two separate [Converter] instances that are invoked in a chain.
 *
 * First [conv1] is invoked, and then the return value is used as the input for [conv2].
 */
class ChainedConverter(val conv1: Converter, val conv2: Converter) :
    Converter(
        inType = conv1.getTypeName2(),
        typeAffinity = conv2.getAffinity(),
        outType = conv2.getOutTypeRef(),
    ) {


    /**
     * conv1 must run first, because the variable name it returns is the input handed to conv2.
     */
    override fun doConvert(inputVarName: String, scope: Scope): String {
        scope.open()
        val outputVarName = conv1.convert(inputVarName, scope)
        return conv2.convert(outputVarName, scope)
    }

    /**
     * Only conv2 writes into outputVarName; conv1's result goes into an intermediate variable.
     */
    override fun doConvertInto(inputVarName: String, outputVarName: String, scope: Scope) {
        scope.open()
        val outputVarName2 = conv1.convert(inputVarName, scope)
        conv2.convertInto(outputVarName2, outputVarName, scope)
    }
}
