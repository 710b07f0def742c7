package com.velnono.star

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.common.PrefsStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnono.homemodule.HomeFragment
import com.velnono.star.main.MainActivity
import com.velnono.star.main.ui.HomeGuideView
import com.velnono.star.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/** The app's start: the privacy dialog on first run, then MainActivity with its tabs (agree) or nothing (deny). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Started once for the class, before any test builds an activity.
         */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    /**
     * Without this reset, a flag stored as true by the agreeing test would keep the dialog from
     * showing in a later test.
     */
    @Before fun firstRun() { PrefsStore.putBoolean("is_show_private_policy_v1", false) }

    /**
     * Up to 150 rounds of idling the main looper and sleeping 20 ms, about 3 s; returns as soon as
     * until() holds and never fails on its own.
     */
    private fun idle(until: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return; Thread.sleep(20) }
    }

    private fun splashAnswering(label: String): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the privacy dialog, not one an earlier test's late answer may have opened since
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.tvAgree) != null }
        assertTrue(dialog.isShowing)
        // The label picks the button, and the assert confirms that button really shows that label
        // before it is clicked.
        dialog.findViewById<TextView>(if (label == "同意") R.id.tvAgree else R.id.tvDenied)
            .also { assertEquals(label, it.text.toString()) }.performClick()
        return splash
    }

    @Test
    fun agreeingOpensMainOnItsTabs() {
        val splash = splashAnswering("同意")
        var next: android.content.Intent? = null
        // next is captured inside the predicate, because nextStartedActivity pops the intent it
        // returns.
        idle { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(PrefsStore.getBoolean("is_show_private_policy_v1"))
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // With a predicate that is never true, this runs all 150 rounds, giving MainActivity's
        // pending work the full time.
        idle { false }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(listOf("首页", "客源", "消息", "足迹", "我的"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        assertTrue((main as MainActivity).supportFragmentManager.fragments.any { it is HomeFragment })
        // The first-run guide lies over the home tab; its three pages take a tap each, then it is gone.
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        val guide = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<HomeGuideView>().single()
        // Each tap goes to the guide's current last child.
        repeat(3) { guide.getChildAt(guide.childCount - 1).performClick() }
        assertTrue(guide.parent == null && PrefsStore.getBoolean("home_guide"))
    }

    @Test
    fun denyingClosesTheSplash() {
        val splash = splashAnswering("不同意")
        assertTrue(splash.isFinishing)
        // Denying leaves the first-run flag false.
        assertTrue(!PrefsStore.getBoolean("is_show_private_policy_v1"))
    }
}
