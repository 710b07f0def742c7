package com.velnono.tourists.ui.clues

import kotlin.jvm.functions.Function0 as a_2

/** 不带参数的空回调。 */
object NoOpAction3 : a_2<Unit> {
    /**
     * Does nothing on each call and only returns Unit.
     */
    override fun invoke() {}
}
