/*
 * Holds thirty-one compile-time string constants, each equal to the decimal text of its own
 * suffix, from "1" up to "31".
 */
package app.compose.codes

/**
 * As const val, each value is inlined into callers; the values overlap ShortCodeConstants, so the
 * string "5" alone cannot tell which set it came from.
 */
object CodeConstants {

    const val CODE_1 = "1"
    const val CODE_2 = "2"
    const val CODE_3 = "3"
    const val CODE_4 = "4"
    const val CODE_5 = "5"
    const val CODE_6 = "6"
    const val CODE_7 = "7"
    const val CODE_8 = "8"
    const val CODE_9 = "9"
    const val CODE_10 = "10"
    const val CODE_11 = "11"
    const val CODE_12 = "12"
    const val CODE_13 = "13"
    const val CODE_14 = "14"
    const val CODE_15 = "15"
    const val CODE_16 = "16"
    const val CODE_17 = "17"
    const val CODE_18 = "18"
    const val CODE_19 = "19"
    const val CODE_20 = "20"
    const val CODE_21 = "21"
    const val CODE_22 = "22"
    const val CODE_23 = "23"
    const val CODE_24 = "24"
    const val CODE_25 = "25"
    const val CODE_26 = "26"
    const val CODE_27 = "27"
    const val CODE_28 = "28"
    const val CODE_29 = "29"
    const val CODE_30 = "30"
    const val CODE_31 = "31"

}
