/*
 * Sends ClueState.ClueDetail with the context and the item's id to onEvent, and a null id is sent
 * as an empty string.
 */
package com.velnono.tourists.ui.clues

import android.content.Context

import com.velnono.tourists.entity.SellListResp

class OpenDetailAction(val onEvent: (ClueState) -> Unit,
    val context: Context,
    val item: SellListResp.Item,
) : () -> Unit {
    override fun invoke() {
        val id: String? = this.item.id
        val detailId = id ?: ""
        onEvent.invoke(ClueState.ClueDetail(context, detailId))
    }
}
