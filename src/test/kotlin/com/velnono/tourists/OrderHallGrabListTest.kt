/*
 * Composes GrabAvailableContent in a plain ComponentActivity, with its order list held in Compose
 * state, and reads texts and actions through the semantics tree instead of views. The test first
 * loads orders through ClueViewModel after login. It then composes with an empty list, swaps in
 * the loaded orders, and scrolls past the last card. Each ClueState passed to the content's first
 * callback is collected, so the test can check that only reaching the footer emits
 * ClueState.Submit, and only once.
 */
package com.velnono.tourists

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.widget.LoadStatus
import com.velnono.tourists.entity.SellListResp
import com.velnono.tourists.ui.clues.ClueState
import com.velnono.tourists.ui.clues.ClueViewModel
import com.velnono.tourists.ui.clues.GrabAvailableContent
import com.velnono.user.UserScreenSteps
import compose.clues.FilterData
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hall's 可抢单 list laid out by the GrabLazyColumnContent / GrabItemsContent rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class OrderHallGrabListTest : UserScreenSteps() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Child 0 of a ComposeView is its root compose view, which implements ViewRootForTest.
     * getAllSemanticsNodes(true) walks the merged tree, and every Text entry of every node is
     * flattened into one list in node order.
     */
    private fun shown(v: ComposeView): List<String> =
        (v.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The wait is bounded at 10 s of wall time. Each round advances the looper clock 50 ms, so
     * frame callbacks and animations run, and then sleeps 20 ms.
     */
    private fun settleTimed(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // Announces snapshot writes made outside composition, such as the later items =
            // orders, so the content recomposes with them.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * With no orders the list's one row still holds the filter header (and asks for no next page); with orders the
     * header sits over the first card and the row after the last card is the load-more footer, which asks for the next
     * page (Submit) while there are more.
     */
    @Test
    fun anEmptyListKeepsTheHeaderAndTheFooterFollowsTheCards() {
        login()
        val vm = ClueViewModel(app)
        // Waits for the first load from the backend, so the !! on the next line holds the loaded
        // orders.
        settle { vm.clueList.value != null }
        val orders = vm.clueList.value!!
        val events = mutableListOf<ClueState>()
        // Delegating to mutableStateOf makes the later assignment recompose GrabAvailableContent
        // with the new list.
        var items: List<SellListResp.Item> by mutableStateOf(emptyList())
        val a = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(a).apply {
            setContent {
                GrabAvailableContent(
                    { events += it }, items, null, LoadStatus(), FilterData("", "", 0, emptySet(), 0, "", ""), emptyList(),
                    rememberLazyListState(), {}, {}, "1", ""
                )
            }
        }
        a.setContentView(view)
        settleTimed { "排序" in shown(view) }
        // With no orders, the filter chips show, but no card text such as 查看 does.
        assertTrue(shown(view).toString(), shown(view).containsAll(listOf("位置", "排序", "折扣", "接单助手")) && "查看" !in shown(view))

        items = orders
        settleTimed { "带看时间:今天 14:00" in shown(view) }
        assertTrue(shown(view).toString(), "排序" in shown(view) && "带看时间:今天 14:00" in shown(view))
        // Swapping the list in must not emit any ClueState.
        assertEquals(emptyList<ClueState>(), events)

        val list = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Index orders.size is one past the last card, which is the footer row. For example, with
        // two orders, rows 0 and 1 are cards and row 2 is the footer.
        list.config[SemanticsActions.ScrollToIndex].action!!(orders.size)
        settleTimed { ClueState.Submit in events }
        assertTrue(shown(view).toString(), "带看时间:明天 10:00" in shown(view) && "点击加载更多" in shown(view))
        // Exactly one Submit, so the footer asks for the next page once.
        assertEquals(listOf(ClueState.Submit), events)
    }
}
