/*
 * A two-string callback whose invoke discards both arguments and returns Unit.
 */
package com.velnono.tourists.ui.clues


/** 忽略两个字符串参数的空回调。 */
@Suppress("UNUSED_PARAMETER")
object IgnoreTwoStrings : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) {}
}
