/*
 * Creates the converter pair between boxed Boolean and Integer, one converter per direction.
 */
package converter

import processing.ProcessingEnvironment

object NullableConverters {
    fun createConverters(processingEnvironment: ProcessingEnvironment): List<Converter> {
        // Boxed types are used because they can hold the null that the generated expressions check
        // for.
        val boolean = processingEnvironment.getTypeElement("java.lang.Boolean").asType()
        val int = processingEnvironment.getTypeElement("java.lang.Integer").asType()
        return listOf(BooleanToIntConverter(boolean, int), IntToBooleanConverter(int, boolean))
    }
}
