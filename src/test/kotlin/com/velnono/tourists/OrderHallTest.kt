package com.velnono.tourists

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.compose.InputDialog
import app.compose.MessageDialog
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.ui.clues.ClueAction
import com.velnono.tourists.ui.clues.ClueViewModel
import com.velnono.tourists.ui.clues.callInfoRow
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Activity
import android.os.Looper
import android.view.View
import app.common.PrefsStore
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnono.star.main.MainActivity
import com.velnono.tourists.ui.clues.CluesActivity
import com.velnono.tourists.ui.clues.CluesFragment
import com.velnono.tourists.ui.clues.balance.BalanceActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.renter.options.DefaultOptionsVm
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.velnono.tourists.ui.GrabbingIntroActivity
import com.velnono.tourists.ui.OrderGrabbingHallActivity
import route.Router

/** The order hall's view model against the backend stand-in, and its dialogs written after the Compose lowering. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class OrderHallTest : UserScreenSteps() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun loadedHall(pushId: String = ""): ClueViewModel {
        login()
        val vm = ClueViewModel(app)
        vm.pushId = pushId
        vm.reloadList(false)
        settle { vm.clueList.value != null }
        return vm
    }

    @Test
    fun hallListsTheSellOrdersAndNarrowsToAPushedOne() {
        val vm = loadedHall()
        assertEquals(listOf("9001", "9002"), vm.clueList.value?.map { it.push_id })
        assertEquals("128.00", vm.sellList?.account_balance)
        // the balance and contact texts of the first load are this response's, not the previous one's
        assertEquals("128.00", vm.accountBalance.value)
        assertEquals("客服热线", vm.dialogData.value.connectServerContentTop)
        assertEquals(listOf("9002"), loadedHall("9002").clueList.value?.map { it.push_id })
    }

    @Test
    fun aFreeOrderIsGrabbedAtOnceAndAPricedOneAsksFirst() {
        val vm = loadedHall()
        val events = mutableListOf<String>()
        val listener = object { @Subscribe fun on(e: CommonBean) { events += e.key.orEmpty() } }
        EventBus.getDefault().register(listener)
        vm.handleIntent(ClueAction.BuyClue(app, "9001", "0", "1"))
        settle { "refreshRunningOptionsList" in events }
        EventBus.getDefault().unregister(listener)
        assertTrue(events.toString(), "refreshRunningOptionsList" in events)
        vm.reloadList(false)
        settle { vm.clueList.value?.first()?.status == "2" }
        assertEquals("2", vm.clueList.value?.first { it.push_id == "9001" }?.status)

        vm.handleIntent(ClueAction.BuyClue(app, "9002", "25", "1"))
        settle { vm.beforeGrabPush != null }
        assertEquals("确认购买此单？", vm.beforeGrabPush?.tips_title)
        assertEquals("9002", vm.relatedPushId)
    }

    private fun nodes(v: ComposeView): List<SemanticsNode> =
        (v.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun loweredInputDialogHandsOnTheTypedAmountAndMessageDialogCanHideCancel() {
        val a = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var typed: String? = null
        val input = ComposeView(a).apply {
            setContent { InputDialog("您当前余额不足", "元", null, null, null, { typed = it }, {}, currentComposer, 0, 0x1c) }
        }
        a.setContentView(input)
        settle { nodes(input).any { text(it) == "确认" } }
        assertEquals(listOf("您当前余额不足", "元", "取消", "确认"), nodes(input).map(::text).filter { it.isNotEmpty() && it != "请输入" })
        nodes(input).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("50"))
        settle { nodes(input).any { "50" in text(it) } }
        nodes(input).first { text(it) == "确认" }.config[SemanticsActions.OnClick].action!!()
        assertEquals("50", typed)

        var confirmed = false
        val message = ComposeView(a).apply {
            setContent { MessageDialog("提示", "确认直接购买此单？", null, null, false, { confirmed = true }, {}, currentComposer, 0, 0x0c) }
        }
        a.setContentView(message)
        settle { nodes(message).any { text(it) == "确认" } }
        assertFalse(nodes(message).any { text(it) == "取消" })
        nodes(message).first { text(it) == "确认" }.config[SemanticsActions.OnClick].action!!()
        assertTrue(confirmed)
    }

    /** A card's "label: value" cell reached through its lowered wrapper shows its text. */
    @Test
    fun loweredInfoCellShowsItsLabelAndValue() {
        val a = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nothing = object : kotlin.jvm.functions.Function2<Composer, Int, Unit> { override fun invoke(c: Composer, changed: Int) {} }
        val cell = ComposeView(a).apply { setContent { callInfoRow(120f, "区域:", "浦东", nothing, currentComposer, 0, 0) } }
        a.setContentView(cell)
        settle { nodes(cell).any { text(it).isNotEmpty() } }
        assertEquals(listOf("区域:浦东"), nodes(cell).map(::text).filter { it.isNotEmpty() })
    }

    /**
     * The hall on its own page (route sellTripHallListPage, CluesActivity): once the sell list is composed, the next
     * layout pass lays the tab strip under the balance block (the pager's offset, read at composition, lagged a frame
     * behind the header's measured height and drew 可抢单/正式进行中/已完成 over 我的余额).
     */
    @Test
    fun hallPageLaysItsTabsUnderTheBalance() {
        login()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        router.NavigationHelper.openPath(host, "/OARRenterSourceModule/sellTripHallListPage")
        val hall = Robolectric.buildActivity(CluesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val vm = (hall.supportFragmentManager.findFragmentById(R.id.clues) as CluesFragment).viewModel
        // frames without a layout pass until the answer is composed, then one pass, as a device's next frame
        val end = System.currentTimeMillis() + 20000
        var frames = 10
        while ((vm.accountBalance.value == null || frames-- > 0) && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(20)
        }
        layOutCompose()
        fun node(label: String) = composeNodes(hall).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val balance = node("我的余额").boundsInRoot
        val tab = node("可抢单").boundsInRoot
        assertTrue("$balance / $tab", balance.bottom <= tab.top)
    }

    /**
     * The grab hall (route robTaskHallPage) for an agent not yet admitted: its rules bar reads 抢单说明, and a tap on
     * that word (the label lies over the bar) opens the rules page.
     */
    @Test
    fun grabHallRulesBarReadsItsWordAndATapOnItOpensTheRules() {
        login()
        val a = Robolectric.buildActivity(OrderGrabbingHallActivity::class.java,
            Router.build("/OARRenterSourceModule/robTaskHallPage").intent(app)).setup().visible().get()
        val root = a.window.decorView
        settle { "1000元保证金 立即加入" in texts(root) }
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == "抢单说明") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val label = find(root)!!
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GrabbingIntroActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    }

    /** Idles until [done] holds, with the clock moving (the hall's pager and header animate). */
    private fun settleTimed(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Compose's global snapshot observer is started once per JVM, on the first test's main dispatcher;
            // later tests send the state changes on themselves.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    private fun openRenterTab(): MainActivity {
        login()
        PrefsStore.putBoolean("home_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).selectedItemId = com.velnono.star.R.id.tab_tourists
        settleTimed { "带看时间:今天 14:00" in texts(main.window.decorView) }
        return main
    }

    private fun composeNodes(main: Activity): List<SemanticsNode> = composeNodes(main.window.decorView)

    private fun composeNodes(root: android.view.View): List<SemanticsNode> {
        return composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** The clickable node whose (merged) texts hold [label]. */
    private fun clickable(main: Activity, label: String): SemanticsNode? = clickable(main.window.decorView, label)

    private fun clickable(root: android.view.View, label: String): SemanticsNode? = composeNodes(root).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }

    /**
     * On one MainActivity: the 客源 tab opens the renter host on the order hall with the seeded sell list; the balance
     * block's 明细 chip opens the ledger (BalanceActivity); a free order's 直接购买 grabs it at once.
     */
    @Test
    fun renterTabHallListsOrdersOpensTheLedgerAndGrabs() {
        val main = openRenterTab()
        val shown = texts(main.window.decorView)
        assertTrue(main.supportFragmentManager.fragments.any { it is TouristsFragment })
        assertTrue(shown.toString(), shown.containsAll(listOf("可抢单", "正式进行中", "已完成", "128.00")))
        // the seeded order 9001's card (today 14:00) under the balance block
        assertTrue(shown.toString(), "带看时间:今天 14:00" in shown && "租客已约好看房时间" in shown)

        clickable(main, "明细")!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(BalanceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        val events = mutableListOf<String>()
        val listener = object { @Subscribe fun on(e: CommonBean) { events += e.key.orEmpty() } }
        EventBus.getDefault().register(listener)
        clickable(main, "直接购买")!!.config[SemanticsActions.OnClick].action!!()
        settleTimed { "refreshRunningOptionsList" in events }
        EventBus.getDefault().unregister(listener)
        assertTrue(events.toString(), "refreshRunningOptionsList" in events)
        // the stand-in now holds order 9001 as taken
        val fresh = ClueViewModel(app)
        settle { fresh.clueList.value != null }
        assertEquals("2", fresh.clueList.value?.first { it.push_id == "9001" }?.status)
    }

}
