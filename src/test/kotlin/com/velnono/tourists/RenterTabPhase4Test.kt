package com.velnono.tourists

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.router.RouterInitializer
import com.velnono.tourists.ui.OrderGrabbingHallActivity
import com.velnono.tourists.ui.clues.AutoGrabAssistantActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import route.Router
import server.BackendServer

/** Renter-source screens brought in in phase 4, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterTabPhase4Test {
    private val app: Application = ApplicationProvider.getApplicationContext()

    companion object {
        /** Before the application starts, so every Retrofit the app builds points at the stand-in. */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    @Before fun start() { BackendServer.reset(); RouterInitializer.init(app) }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified A : FragmentActivity> open(path: String): A =
        Robolectric.buildActivity(A::class.java, Router.build(path).intent(app)).setup().get()

    @Test
    fun autoGrabAssistantKeepsAnUnfilledSlotFromBeingSaved() {
        val a = open<AutoGrabAssistantActivity>("/OARRenterSourceModule/autoGrabAssistant")
        settle { "接单时间段1" in texts(a.window.decorView) }
        assertTrue(texts(a.window.decorView).toString(), "接单时间段1" in texts(a.window.decorView))
        a.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("数据未填写完整", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun grabHallAsksANewAgentToAgreeBeforeJoining() {
        val a = open<OrderGrabbingHallActivity>("/OARRenterSourceModule/robTaskHallPage")
        val root = a.window.decorView
        settle { "见面地点：世纪公园地铁站" in texts(root) }
        assertTrue(texts(root).toString(), "1000元保证金 立即加入" in texts(root) && "见面地点：世纪公园地铁站" in texts(root))
        a.findViewById<View>(R.id.tvGoNextStep).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hall = a.supportFragmentManager.findFragmentByTag("OrderGrabbingHallFragment")!!
        val dialog = hall.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue("抢单需同意《带看分佣金项目协议》" in texts(dialog.dialog!!.window!!.decorView))
    }
}
