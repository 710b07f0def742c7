package com.velnono.tourists

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.priridex.PririDexTypeOne
import com.velnono.tourists.ui.clues.balance.BalanceActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class BalanceLedgerTest : UserScreenSteps() {
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The ledger lists the server's decrease records; 增加记录 switches to the increase records. */
    @Test fun ledgerShowsTheRecordsAndTheChipSwitchesTheList() {
        // The order hall that opens it stays out of the build, so the ledger is opened directly.
        val root = Robolectric.buildActivity(BalanceActivity::class.java).setup().get().window.decorView
        settle { "带看编号：1203" in texts(root) }
        assertTrue(texts(root).toString(), "消耗明细" in texts(root) && "-100" in texts(root) && "余额充值" !in texts(root))

        nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "增加记录" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { "余额充值" in texts(root) }
        assertTrue(texts(root).toString(), "500" in texts(root) && "带看编号：1203" !in texts(root))
    }

    /** Loading more asks for the next page (the stand-in's page 2 is empty), so the first page's records are not added again. */
    @Test fun loadingMoreAsksForTheNextPage() {
        val a = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        val root = a.window.decorView
        settle { "带看编号：1203" in texts(root) }
        val vm = ViewModelProvider(a)[PririDexTypeOne::class.java]
        vm.loadItems(true)
        settle { vm.getUiState().page == 3 }
        assertEquals(1, vm.getItems().count { it.title == "带看编号：1203" })
    }
}
