package com.velnono.tourists.ui.clues

import android.content.Context

/** What the clues screen asks its view model to do (ClueViewModel.handleIntent). */
sealed class ClueAction {
    class BuyClue(val context: Context, val clueId: String, val price: String, val buyType: String) : ClueAction()
    /** Free alternate ("备选") grab of a lead, bought with buy type "5". */
    class ClueWithPrice(val context: Context, val clueId: String, val price: String) : ClueAction()
    class ClueDetail(val context: Context, val clueId: String?) : ClueAction()
    class Balance(val balance: String?) : ClueAction()
    class TypeFilter(val type: Int) : ClueAction()
    class Discounted(val discounted: Set<Int>) : ClueAction()
    class PriceRange(val startPrice: String, val endPrice: String) : ClueAction()
    class Keyword(val keywords: String) : ClueAction()
    class SortBy(val sortWay: String) : ClueAction()
    object Reset : ClueAction()
    object Cancel : ClueAction()
    object Submit : ClueAction()
    object Clear : ClueAction()

    companion object {
        fun AlternateClick(context: Context, clueId: String, price: String): ClueAction = ClueWithPrice(context, clueId, price)
    }
}
