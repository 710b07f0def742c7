/*
 * A ClueState callback that ignores the state it is given.
 */
package com.velnono.tourists.ui.clues


/** 忽略传入状态的空回调。 */
object ClueActionHandler : Function1<ClueState, Unit> {
    override fun invoke(it: ClueState) {}
}
