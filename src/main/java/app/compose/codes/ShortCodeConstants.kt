/*
 * Holds ten string constants, SHORT_CODE_1 to SHORT_CODE_10, each valued as the decimal text of
 * its own suffix.
 */
package app.compose.codes

object ShortCodeConstants {

    const val SHORT_CODE_1 = "1"
    const val SHORT_CODE_2 = "2"
    const val SHORT_CODE_3 = "3"
    const val SHORT_CODE_4 = "4"
    const val SHORT_CODE_5 = "5"
    const val SHORT_CODE_6 = "6"
    const val SHORT_CODE_7 = "7"
    const val SHORT_CODE_8 = "8"
    const val SHORT_CODE_9 = "9"
    const val SHORT_CODE_10 = "10"

}
