package com.velnono.tourists.ui.clues

import app.compose.*
import androidx.compose.runtime.Composer as p_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

import com.velnono.tourists.entity.SellListResp

import androidx.compose.foundation.lazy.LazyItemScope as e_2

class BalanceLineContent(val exts: List<SellListResp.ItemExt>?) : (e_2, Int, p_2?, Int) -> Unit {
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable"
    )
    override fun invoke(itemScope: e_2, index: Int, composer: p_2?, changed: Int) {
        // With no exts, one row is still counted.
        val count: Int = if (this.exts != null) this.exts.size else 1
        // When exts is null, a blank ItemExt with two empty fields fills that single row.
        val itemExt: SellListResp.ItemExt = this.exts?.get(index) ?: SellListResp.ItemExt(
            "",
            ""
        )
        BalanceExtItem(count, itemExt, composer!!, 0)
    }
}
