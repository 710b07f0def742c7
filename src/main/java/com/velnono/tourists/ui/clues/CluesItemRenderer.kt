/*
 * Composes one entry of a lazy list for the string at position index in items, with the composer
 * and change bits passed in by the caller. It first adds whether the item scope and the index
 * changed to the changed bits, then skips the whole entry when nothing relevant changed and the
 * composer allows skipping. Otherwise it opens an outer reusable node, nests a centered inner node
 * that holds the one-based position, passes the item string after that inner node, and closes
 * everything in reverse order.
 */
package com.velnono.tourists.ui.clues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import app.compose.*
import a2.d3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import a2.r4_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import l3.c0_2
import l4.h_2
import m1.o_2
import q1.n5_2
import w2.v1_2

/** 线索列表项：圆形底色上的序号，后接文本。 */
class CluesItemRenderer(
    private val items: List<String>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // Shadows the parameter so the scope and index bits below can be OR'd in before the skip
        // test.
        var changed = changed
        // If the scope bits (mask 0b1110) are still 0, they are set from composer.changed(itemScope):
        // 0b0100 when it returns true, else 0b0010.
        if ((changed and 0b1110) == 0) {
            // The !! throws NullPointerException if composer is null; every later call uses this
            // same composer.
            changed = changed or if (composer!!.changed(itemScope)) 0b0100 else 0b0010
        }
        // The index bits (mask 0b1110000) are filled the same way from composer.changed(index):
        // 0b0010_0000 or 0b0001_0000.
        if ((changed and 0b1110000) == 0) {
            changed = changed or if (composer!!.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // Takes the skipToGroupEnd() path and emits nothing only when the masked bits equal 0b0010010010 and
        // composer.skipping is true.
        if ((changed and 0b1011011011) == 0b0010010010 && composer!!.skipping) {
            // Example: changed arriving as 0b10000000 with both changed() calls false becomes
            // 0b10010010, which matches, so nothing is emitted and the earlier output is kept.
            composer.skipToGroupEnd()
        } else {
            // The traceEventEnd call at the end uses the same isTraceInProgress check, so both run or neither does.
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
            }
            // Throws IndexOutOfBoundsException when index is outside items, so the list must be
            // built from this same items size.
            val item = items[index]
            // Only the scope and index bits are forwarded to the item text
            val itemChanged = changed and 0b1110 or (changed and 0b1110000)
            val itemModifier = k_2.o(Modifier, 0.0f, h_2.g(10f), 0.0f, 0.0f, 13, null)
            val innerColumnHorizontalArrangement = Arrangement.Start
            // This group and the next wrap the outer node; the last two endReplaceableGroup calls
            // close them, in reverse order.
            composer!!.startReplaceableGroup(693286680)
            val measurePolicy = l_2.d(innerColumnHorizontalArrangement, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = a2.l_2.j(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val factory = n3.h_2.F5.a()
            val modifierApplier = c0_2.g(itemModifier)
            if (composer.applier !is Applier) {
                a2.l_2.n()
            }
            composer.startReusableNode()
            // On first composition inserting is true and a new node is created from factory; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val rowUpdater = r4_2.b(composer)
            r4_2.j(rowUpdater, measurePolicy, n3.h_2.F5.f())
            r4_2.j(rowUpdater, localMap, n3.h_2.F5.h())
            val compositeKeySetter = n3.h_2.F5.b()
            // The key hash is written only when inserting is true or the stored value differs, so an
            // unchanged key is not rewritten.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != compositeKeyHash) {
                rowUpdater.updateRememberedValue(compositeKeyHash)
                rowUpdater.apply(compositeKeyHash, compositeKeySetter)
            }
            modifierApplier.invoke(d3_2.a(d3_2.b(composer)), composer, 0)
            // Everything up to the endReplaceableGroup after the item string call is the outer
            // node's content: the inner rounded node first, then the item string.
            composer.startReplaceableGroup(2058660585)
            // RoundedCornerShape(50) rounds each corner by 50 percent, so the shape passed here is
            // fully rounded.
            val columnModifier = n_2.w(
                androidx.compose.foundation.c_2.c(
                    Modifier,
                    v1_2.d(4294957015L),
                    RoundedCornerShape(50)
                ),
                h_2.g(18f)
            )
            val boxAlignment = Alignment.Center
            // Opens the inner node's groups, which the endNode and two endReplaceableGroup calls
            // right after the position string call close.
            composer.startReplaceableGroup(733328855)
            val rowMeasurePolicy = d1.k_2.k(boxAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash2 = a2.l_2.j(composer, 0)
            val localMap2 = composer.currentCompositionLocalMap
            val factory2 = n3.h_2.F5.a()
            val modifierApplier2 = c0_2.g(columnModifier)
            if (composer.applier !is Applier) {
                a2.l_2.n()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory2)
            } else {
                composer.useNode()
            }
            val serviceConstructor = r4_2.b(composer)
            r4_2.j(serviceConstructor, rowMeasurePolicy, n3.h_2.F5.f())
            r4_2.j(serviceConstructor, localMap2, n3.h_2.F5.h())
            val serviceSetter = n3.h_2.F5.b()
            if (serviceConstructor.inserting || serviceConstructor.rememberedValue() != compositeKeyHash2) {
                serviceConstructor.updateRememberedValue(compositeKeyHash2)
                serviceConstructor.apply(compositeKeyHash2, serviceSetter)
            }
            modifierApplier2.invoke(d3_2.a(d3_2.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            n5_2.b(
                (index + 1).toString(),
                null,
                v1_2.d(4281545523L),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                0b11111111111111010
            )
            // Closes the inner node, so the item string below is placed after it inside the outer
            // node, not inside the centered inner node.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The changed argument is 0b00110110000 for every item: itemChanged keeps only bits 1
            // to 6, so a right shift by 6 leaves at most bit 0, and the 0b1110 mask removes it.
            n5_2.b(
                item,
                k_2.o(
                    Modifier,
                    h_2.g(10f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                v1_2.d(4281545523L),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (itemChanged shr 6 and 0b1110) or 0b00110110000,
                0,
                0b11111111111111000
            )
            // Closes the groups and node opened at the top of the else branch, in reverse order;
            // these calls must stay balanced with the starts above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
