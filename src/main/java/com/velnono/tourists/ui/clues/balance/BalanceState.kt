package com.velnono.tourists.ui.clues.balance

/**
 * Idle comes from the load-more footer and Active from pull-to-refresh.
 * Sealed, so a when over Idle and Active needs no else branch.
 */
sealed class BalanceState {
    data object Idle : BalanceState()
    data object Active : BalanceState()
}
