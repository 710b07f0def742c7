package com.velnono.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.pager.PagerState

/**
 * Events from the clues screen. Object cases carry no data, and class cases carry their inputs.
 */
sealed class ClueState {
    object Back : ClueState()

    object Close : ClueState()

    class Keyword(val keywords: String) : ClueState()

    object Cancel : ClueState()

    object Confirm : ClueState()

    class TypeFilter(val type: String) : ClueState()

    object Empty : ClueState()

    class Discounted(val discounted: Set<Int>) : ClueState()

    class PagerPage(val pagerState: PagerState) : ClueState()

    class PriceRange(val startPrice: String, val endPrice: String) : ClueState()

    object Clear : ClueState()

    object Reset : ClueState()

    object Search : ClueState()

    class SortBy(val sortWay: Int) : ClueState()

    object Refresh : ClueState()

    object Dismiss : ClueState()

    class Balance(val balance: String) : ClueState()

    object Submit : ClueState()

    object Retry : ClueState()

    /**
     * BuyClue, ClueDetail and ClueWithPrice hold a Context, which stays reachable for as long as
     * the instance is kept.
     */
    class BuyClue(
        val context: Context,
        val clueId: String,
        val price: String,
        val buyType: String
    ) : ClueState()

    class ClueDetail(val context: Context, val clueId: String) : ClueState()

    class ClueWithPrice(val context: Context, val clueId: String, val price: String) : ClueState()

    /** Names the hall's chips send for the states the fragment handles. */
    companion object {
        /** The balance "明细" chip: the ledger, which the fragment opens on Retry. */
        val Details: ClueState get() = Retry

        /** The 接单助手 button: the auto-grab assistant, which the fragment opens on Empty. */
        val OrderTakingAssistant: ClueState get() = Empty

        /** The floating 客服 button: the contact dialog, which the fragment shows on Dismiss. */
        val ShowConnectServer: ClueState get() = Dismiss
    }
}
