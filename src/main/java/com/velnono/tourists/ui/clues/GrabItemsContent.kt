/*
 * Composes each row of the grab list as one layout node, and the row index decides what goes
 * inside it. Row 0 first gets the GrabAvailableHeader. An index inside items gets a SellItemCard
 * for that item, and an index at or past items.size gets LoadMoreFooter with a remembered
 * ToggleClueAction as its retry handler. Bits of dirty and dirtyExtra are shifted and masked into
 * the changed argument of each child call. Every start call on the composer is paired with an end
 * call in reverse order, and that nesting must stay balanced for the composer's group structure to
 * line up.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import app.compose.*
import androidx.compose.runtime.CompositionLocalMap
import a2.d3_2
import androidx.compose.runtime.Composer
import a2.r4_2
import androidx.compose.runtime.MutableIntState

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp

import androidx.compose.foundation.lazy.LazyItemScope

import l3.c0_2
import androidx.compose.ui.layout.MeasurePolicy

import compose.ui.h_2

import compose.clues.FilterData
import app.widget.LoadMoreFooter
import app.widget.LoadStatus

/**
 * dirty and dirtyExtra are used only as bit sources for the children's changed flags, while the
 * other fields go to the children unchanged.
 */
class GrabItemsContent(private val positionState: MutableIntState, private val onEvent: (ClueState) -> Unit, private val areas: List<Area>, private val qrData: AutoGrabQRData, private val filterData: FilterData, private val onClick: () -> Unit, private val onValueChange: (Float) -> Unit, private val dirty: Int, private val items: List<SellListResp.Item>, private val primaryText: String, private val secondaryText: String, private val dirtyExtra: Int, private val loadStatus: LoadStatus) :
    (LazyItemScope, Int, Composer?, Int) -> Unit {

    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable"
    )
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // A null composer throws NullPointerException here, before any group is opened.
        val currentComposer = composer!!
        // Column with top arrangement and start alignment wrapping the item
        currentComposer.startReplaceableGroup(-483455358)
        val modifier: Modifier = Modifier
        val measurePolicy: MeasurePolicy = f_2.b(Arrangement.Top, Alignment.Start, currentComposer, 0)
        currentComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = a2.l_2.j(currentComposer, 0)
        val localMap: CompositionLocalMap = currentComposer.currentCompositionLocalMap
        val nodeFactory: h_2.a_2 = h_2.F5
        val nodeConstructor = nodeFactory.a()
        val content = c0_2.g(modifier)
        if (currentComposer.applier !is Applier<*>) {
            a2.l_2.n()
        }
        currentComposer.startReusableNode()
        // A node is created only while the composer is inserting, and on recomposition the
        // existing node is reused.
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeConstructor)
        } else {
            currentComposer.useNode()
        }
        val updater = r4_2.b(currentComposer)
        r4_2.j(updater, measurePolicy, nodeFactory.f())
        r4_2.j(updater, localMap, nodeFactory.h())
        val setCompositeKeyHash = nodeFactory.b()
        // The hash is stored and applied only on first insertion or when it differs from the
        // remembered one, so an unchanged row skips the write.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        content(d3_2.a(d3_2.b(currentComposer)), currentComposer, 0)
        currentComposer.startReplaceableGroup(2058660585)
        currentComposer.startReplaceableGroup(-541894783)
        if (index == 0) {
            // Example: dirty = 0x200 gives shiftedLeft 0x1000 and shiftedRight 0x8, and the flags
            // become 0x1000 or 0x8206 = 0x9206.
            val shiftedLeft = this.dirty shl 3
            val shiftedRight = this.dirty shr 6
            GrabAvailableHeader(this.positionState, this.onEvent, this.areas, this.qrData, this.filterData, this.onClick, this.onValueChange, currentComposer,
                (shiftedLeft and 0x1c00) or ((shiftedLeft and 0x70) or 0x8206) or (0x70000 and shiftedRight) or (shiftedRight and 0x380000))
        }
        currentComposer.endReplaceableGroup()
        // With an empty items list, row 0 shows the header followed by the footer.
        if (index < this.items.size) {
            currentComposer.startReplaceableGroup(-541894209)
            SellItemCard(this.primaryText, this.secondaryText, this.items.get(index), this.onEvent, currentComposer,
                ((this.dirty shr 27) and 0xe) or 0x200 or ((this.dirtyExtra shl 3) and 0x70) or ((this.dirty shl 9) and 0x1c00))
            currentComposer.endReplaceableGroup()
        } else {
            currentComposer.startReplaceableGroup(-541894078)
            // remembered footer action, recreated when onEvent changes
            currentComposer.startReplaceableGroup(1157296644)
            val eventChanged = currentComposer.changed(this.onEvent)
            var onRetry = currentComposer.rememberedValue()
            // Composer.Empty means the slot was never written, so the first composition also
            // creates the action.
            if (eventChanged || onRetry == Composer.Empty) {
                onRetry = ToggleClueAction(this.onEvent)
                currentComposer.updateRememberedValue(onRetry)
            }
            currentComposer.endReplaceableGroup()
            // The cast relies on the slot holding the ToggleClueAction stored above.
            LoadMoreFooter(this.items, this.loadStatus, onRetry as () -> Unit, currentComposer, ((this.dirty shr 6) and 0x70) or 8)
            currentComposer.endReplaceableGroup()
        }
        currentComposer.endReplaceableGroup()
        // endNode closes startReusableNode, and the two group ends that follow close the groups
        // opened before the node.
        currentComposer.endNode()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
    }
}
