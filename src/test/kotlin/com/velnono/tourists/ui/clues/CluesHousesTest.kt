/*
 * Drives two clue screens in Robolectric the way a signed-in user would. The first is a routed
 * house list whose Compose content is searched through semantics. The second is the main page's 客源
 * tab, whose tip dialog is read and then dismissed. Both tests wait, with settle, until
 * asynchronously loaded text shows up, and then assert on the texts collected from a view tree.
 */
package com.velnono.tourists.ui.clues

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.router.RouterInitializer
import com.velnono.tourists.ui.clues.houses.CluesHousesActivity
import house.app.HouseApplication
import app.common.PrefsStore
import com.velnono.star.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import route.Router
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class CluesHousesTest : UserScreenSteps() {
    @Test
    fun tripHousesRouteListsTheHousesAndCallsTheLandlord() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The router is initialised before Router.build, which turns the route path plus the
        // string extras id and showBottomBar into the intent the activity is built with.
        RouterInitializer.init(app)
        val intent = Router.build("/OARRenterSourceModule/sellTripMatchHouseListPage")
            .withExtras { it.putString("id", "9101"); it.putString("showBottomBar", "1") }.intent(app)
        val activity = Robolectric.buildActivity(CluesHousesActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The list loads asynchronously, so the test waits for one house name to appear before it
        // checks all three expected texts together.
        settle { "翠湖小区" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "阳光花园" in shown && "翠湖小区" in shown && "建国路1号" in shown)

        // The contact button is Compose content, so it is found by walking the merged semantics
        // tree of every Compose root for the node whose Text includes 联系房东. Its OnClick action is
        // then invoked directly instead of through a touch, and first throws if no such node
        // exists.
        composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "联系房东" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var call: Intent? = null
        // Polls up to 200 times, 20 ms apart (about 4 s at most), idling the main looper between
        // tries. Once an intent is caught, call keeps it, and each later pass only skips through
        // return@repeat, because that ends just the current iteration and not the loop.
        repeat(200) { call = call ?: shadowOf(activity).nextStartedActivity; if (call != null) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // If nothing was started, call?.data.toString() gives "null", so the check fails instead
        // of throwing.
        assertEquals("tel:13700000001", call?.data.toString())
    }

    /**
     * Signed in, the 客源 tab opens the order hall (CluesFragment), whose first poll brings the stand-in's closed lead:
     * the tip shows the lead and its reason, and a tap on its 关闭 closes it.
     */
    @Test
    fun closedLeadTipClosesOnItsWord() {
        login()
        PrefsStore.putBoolean("home_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        tap(main.findViewById(com.velnono.star.R.id.tab_tourists))
        // A function rather than a value, so each call reads the dialogs shown at that moment.
        // Only a dialog that is still showing and has 关闭 in its view tree counts, and the last
        // such dialog wins.
        fun tip() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "关闭" in texts(it.window!!.decorView) }
        settle { tip() != null }
        // The dialog object is kept, because tip() returns null once it is dismissed and the final
        // isShowing check needs the same instance.
        val tip = tip()!!
        val shown = texts(tip.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("周先生 张江 两室 预算7000", "关单原因：租客已找到房")))
        // shownText gives the view showing 关闭, and !! fails the test if that word is not shown.
        tap(shownText(tip.window!!.decorView, "关闭")!!)
        assertFalse(tip.isShowing)
    }
}
