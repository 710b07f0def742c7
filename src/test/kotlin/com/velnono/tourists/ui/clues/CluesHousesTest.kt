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
import com.velnono.tourists.entity.CloseDemandPushRecommendResp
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

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class CluesHousesTest : UserScreenSteps() {
    @Test
    fun tripHousesRouteListsTheHousesAndCallsTheLandlord() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RouterInitializer.init(app)
        val intent = Router.build("/OARRenterSourceModule/sellTripMatchHouseListPage")
            .withExtras { it.putString("id", "9101"); it.putString("showBottomBar", "1") }.intent(app)
        val activity = Robolectric.buildActivity(CluesHousesActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        settle { "翠湖小区" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "阳光花园" in shown && "翠湖小区" in shown && "建国路1号" in shown)

        composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "联系房东" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var call: Intent? = null
        repeat(200) { call = call ?: shadowOf(activity).nextStartedActivity; if (call != null) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("tel:13700000001", call?.data.toString())
    }

    /** The hall's closed-lead tip can only be closed through btn_confirm: it reads 关闭 and closes the tip. */
    @Test
    fun closedLeadTipClosesOnItsWord() {
        login()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        router.NavigationHelper.openPath(host, "/OARRenterSourceModule/sellTripHallListPage")
        val hall = Robolectric.buildActivity(CluesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        (hall.supportFragmentManager.findFragmentById(com.velnono.tourists.R.id.clues) as CluesFragment)
            .showCloseDemandDialog(CloseDemandPushRecommendResp("9001", "张江 两室 7000以内", "租客已找到房"))
        val tip = ShadowDialog.getLatestDialog()
        clickText(tip.window!!.decorView, "关闭")
        assertFalse(tip.isShowing)
    }
}
