package com.velnono.tourists.ui.clues.balance

/**
 * Idle comes from the load-more footer and Active from pull-to-refresh.
 */
sealed class BalanceState {
    data object Idle : BalanceState()
    data object Active : BalanceState()
}
