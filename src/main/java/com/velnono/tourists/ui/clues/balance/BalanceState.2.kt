package com.velnono.tourists.ui.clues.balance

/**
 * Sealed, so a when over Idle and Active needs no else branch.
 */
sealed class BalanceState {
    object Idle : BalanceState()
    object Active : BalanceState()
}
