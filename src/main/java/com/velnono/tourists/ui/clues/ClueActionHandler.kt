package com.velnono.tourists.ui.clues

import kotlin.jvm.functions.Function1 as l_2

/** 忽略传入状态的空回调。 */
object ClueActionHandler : l_2<ClueState, Unit> {
    /**
     * Every ClueState, including BuyClue, is dropped without any effect.
     */
    override fun invoke(it: ClueState) {}
}
