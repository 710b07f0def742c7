/*
 * User actions for the sell list, sent to SellListViewModel.onIntent; three of the five carry the
 * buy id they act on.
 */
package app.sell

import android.content.Context

sealed class SellIntent {
    object LoadMore : SellIntent()
    object Refresh : SellIntent()
    class OpenBuyDetail(val buyId: String) : SellIntent()
    class ApplyBuy(val buyId: String) : SellIntent()
    class RequestVirtualMobile(val context: Context, val buyId: String) : SellIntent()
}
