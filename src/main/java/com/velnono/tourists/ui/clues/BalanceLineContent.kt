/*
 * Renders one lazy-list row of balance extensions by taking the entry at the row index and passing
 * it, with the total count, to BalanceExtItem.
 */
package com.velnono.tourists.ui.clues

import app.compose.*
import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

import com.velnono.tourists.entity.SellListResp

import androidx.compose.foundation.lazy.LazyItemScope

class BalanceLineContent(val exts: List<SellListResp.ItemExt>?) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable"
    )
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // With a null list the row still renders, using a count of 1 and an ItemExt built from two
        // empty strings.
        val count: Int = if (this.exts != null) this.exts.size else 1
        val itemExt: SellListResp.ItemExt = this.exts?.get(index) ?: SellListResp.ItemExt(
            "",
            ""
        )
        BalanceExtItem(count, itemExt, composer!!, 0)
    }
}
