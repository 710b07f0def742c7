/*
 * Builds the grab list content by wrapping a GrabItemsContent in a composable lambda instance and
 * handing it to a0_2.k together with items.size + 1. The GrabItemsContent receives every field of
 * this class unchanged.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableIntState

import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp

import f1.a0_2
import androidx.compose.foundation.lazy.LazyListScope

import compose.clues.FilterData
import app.widget.LoadStatus

class GrabLazyColumnContent(private val items: List<SellListResp.Item>, private val positionState: MutableIntState, private val onEvent: (ClueState) -> Unit, private val areas: List<Area>, private val qrData: AutoGrabQRData, private val filterData: FilterData, private val onClick: () -> Unit, private val onValueChange: (Float) -> Unit, private val dirty: Int, private val primaryText: String, private val secondaryText: String, private val dirtyExtra: Int, private val loadStatus: LoadStatus) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The size + 1 lines up with GrabItemsContent, which gives index items.size, one past the
        // last item, the load-more footer, so an empty items list still has index 0 with header
        // and footer.
        a0_2.k(lazyListScope, this.items.size + 1, null, null, composableLambdaInstance(1168945395, true, GrabItemsContent(this.positionState, this.onEvent, this.areas, this.qrData, this.filterData, this.onClick, this.onValueChange, this.dirty, this.items, this.primaryText, this.secondaryText, this.dirtyExtra, this.loadStatus)), 6, null)
    }
}
