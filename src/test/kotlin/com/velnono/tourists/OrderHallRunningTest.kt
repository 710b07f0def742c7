package com.velnono.tourists

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.common.PrefsStore
import app.renter.options.DefaultOptionsVm
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnono.star.main.MainActivity
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The order hall's 正式进行中 page runs the grabbed orders (app/renter/options/MyClues). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class OrderHallRunningTest : UserScreenSteps() {

    /** Idles until [done] holds, with the clock moving (the pager animates) and the Compose content laid out. */
    private fun settleTimed(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); layOutCompose(); Thread.sleep(20)
        }
    }

    private fun clickable(root: View, label: String): SemanticsNode? {
        return composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }
    }

    private fun click(root: View, label: String) = clickable(root, label)!!.config[SemanticsActions.OnClick].action!!()

    /** MainActivity's 客源 tab, on the order hall with the stand-in's sell orders. */
    private fun openHall(): MainActivity {
        login()
        PrefsStore.putBoolean("home_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).selectedItemId = com.velnono.star.R.id.tab_tourists
        settleTimed { "带看时间:今天 14:00" in texts(main.window.decorView) }
        return main
    }

    /**
     * 正式进行中 lists the stand-in's running order (status "1" of Trip/getHasSellList, not the finished one); its 关单 asks
     * the refund rules first, and 确认关单 closes the order at the stand-in (Trip/agentCloseOrder).
     */
    @Test
    fun runningPageListsTheTakenOrderAndClosesIt() {
        val root = openHall().window.decorView
        click(root, "正式进行中")
        settleTimed { "带看时间:12-20 14:00" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "带看时间:12-20 14:00" in shown && "联系租客" in shown)
        assertFalse(shown.toString(), "带看时间:12-10 10:00" in shown)

        click(root, "关单")
        fun rules() = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { "关单退款规则" in texts(it) }
        settleTimed { rules() != null }
        click(rules()!!, "确认关单")
        settleTimed { ShadowToast.getTextOfLatestToast() == "操作完成！" }
        assertEquals("操作完成！", ShadowToast.getTextOfLatestToast())
        val fresh = DefaultOptionsVm()
        settleTimed { fresh.items.any { it.push_id == "9101" && it.agent_close_type == "1" } }
        assertEquals("1", fresh.items.first { it.push_id == "9101" }.agent_close_type)
    }

    /**
     * A grab moves the hall to 正式进行中 by itself (the pager reaches the view model as ClueState.PagerPage), and the
     * grab's own ("refreshRunningOptionsList", "1") event leaves the hall's push filter alone: a later reload still
     * lists the other orders instead of asking for push_id 1.
     */
    @Test
    fun aFreeGrabOpensTheRunningPageAndKeepsTheHallUnfiltered() {
        val main = openHall()
        val root = main.window.decorView
        click(root, "直接购买")
        settleTimed { "带看时间:12-20 14:00" in texts(root) }
        assertTrue(texts(root).toString(), "带看时间:12-20 14:00" in texts(root) && "联系租客" in texts(root))

        val hall = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.velnono.tourists.ui.clues.CluesFragment>().first().viewModel
        hall.reloadList(false)
        settleTimed { hall.loadStatus.value?.isRefreshing == false && hall.clueList.value?.any { it.push_id == "9002" } == true }
        assertEquals(listOf("9001", "9002"), hall.clueList.value?.map { it.push_id })
    }

    /** 位置 opens the area/radius picker whose choice filters the hall, not the auto-grab assistant. */
    @Test
    fun locationChipOpensTheAreaPicker() {
        val main = openHall()
        click(main.window.decorView, "位置")
        settleTimed { ShadowDialog.getShownDialogs().any { it is AreaSelectorDialog } }
        assertTrue(ShadowDialog.getShownDialogs().toString(), ShadowDialog.getShownDialogs().any { it is AreaSelectorDialog && it.isShowing })
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
