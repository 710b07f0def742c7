/*
 * Exercises the grab, auto-grab, customer-square and clue screens of the renter module against the
 * test backend, building activities from router paths or attaching fragments to a bare
 * FragmentActivity. Waiting, sign-in, text collection and tapping come from UserScreenSteps: tests
 * pass settle the condition they are waiting on, then assert on the collected texts. Several tests
 * save something and then build the same screen again to check that the saved state is read back.
 * One test routes RxJava's global error handler into a list and restores the default handler in a
 * finally block.
 */
package com.velnono.tourists

import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.router.RouterInitializer
import com.velnono.tourists.ui.CustomersSquareFragment
import com.velnono.tourists.ui.GrabCustomerFragment
import com.velnono.tourists.ui.OrderGrabbingHallActivity
import com.velnono.tourists.ui.SetGrobClueBusinessDistricActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.Router
import server.BackendServer

/** Renter-source screens, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterTabGrabAndSquareTest : UserScreenSteps() {
    /**
     * Taken once per test instance and used as the Context for router-built intents.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()




    /**
     * The activity class comes from the reified type parameter, and the intent from the router
     * path, so the extras are whatever that route puts on it.
     */
    private inline fun <reified A : FragmentActivity> open(path: String): A =
        Robolectric.buildActivity(A::class.java, Router.build(path).intent(app)).setup().get()

    @Test
    fun autoGrabAssistantKeepsAnUnfilledSlotFromBeingSavedAndReadsTheSavedSlotBack() {
        // login runs before the screen is opened, so the screen's load and save requests go out
        // for a signed-in user.
        login()
        val a = open<AutoGrabAssistantActivity>("/OARRenterSourceModule/autoGrabAssistant")
        settle { "接单时间段1" in texts(a.window.decorView) }
        // A fresh screen shows its first empty slot label; pressing confirm on it must toast and
        // keep the activity open.
        assertTrue(texts(a.window.decorView).toString(), "接单时间段1" in texts(a.window.decorView))
        a.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("数据未填写完整", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // the slot as its pickers fill it (the time picker refuses a start already past, so it is not driven here)
        val rows = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        (rows.adapter as com.velnono.tourists.adapter.AutoGrabAssistantAdapter).data[0].apply {
            // The adapter's first row is filled in directly, in the same form the pickers produce,
            // because the time picker rejects start times that have already passed.
            startTime = "15时 30分"; endTime = "17时 30分"; startPrice = "50"; endPrice = "80"; count = 3
        }
        a.findViewById<View>(R.id.tvConfirm).performClick()
        // Waits until the save request has finished the activity, before the success toast is
        // checked.
        settle { a.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // A second instance is opened on the same route, so its rows come from the backend's saved
        // slot and not from the first instance's adapter.
        val again = open<AutoGrabAssistantActivity>("/OARRenterSourceModule/autoGrabAssistant")
        settle { texts(again.window.decorView).any { " 15:30:" in it } }
        val shown = texts(again.window.decorView)
        // The read-back slot shows its times formatted with colons, unlike the picker text that
        // was set, along with the price range and count. The empty-slot label must be gone.
        assertTrue(shown.toString(), shown.any { " 15:30:" in it } && shown.any { " 17:30:" in it } &&
            "50" in shown && "80" in shown && "3" in shown && "接单时间段1" !in shown)
    }

    @Test
    fun grabHallAsksANewAgentToAgreeBeforeJoining() {
        val a = open<OrderGrabbingHallActivity>("/OARRenterSourceModule/robTaskHallPage")
        val root = a.window.decorView
        settle { "见面地点：世纪公园地铁站" in texts(root) }
        assertTrue(texts(root).toString(), "1000元保证金 立即加入" in texts(root) && "见面地点：世纪公园地铁站" in texts(root))
        a.findViewById<View>(R.id.tvGoNextStep).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hall fragment is found by the tag the activity gave it; the agreement dialog lives
        // in that fragment's child manager, and single() fails unless exactly one dialog is there.
        val hall = a.supportFragmentManager.findFragmentByTag("OrderGrabbingHallFragment")!!
        val dialog = hall.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue("抢单需同意《带看分佣金项目协议》" in texts(dialog.dialog!!.window!!.decorView))
    }

    @Test
    fun grabbingACustomerInMyDistrictsAndSeeingTheGrabbedOnes() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, GrabCustomerFragment()).commitNow()
        val root = a.window.decorView
        // Waits for both the district list and the grab-feed line, since they arrive from separate
        // requests.
        settle { "陆家嘴花园" in texts(root) && "王经纪 刚刚抢到一位租客" in texts(root) }
        assertTrue(texts(root).toString(), "陆家嘴花园" in texts(root) && "王经纪 刚刚抢到一位租客" in texts(root))
        a.findViewById<View>(R.id.tv_grob).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "抢客成功" }
        assertEquals("抢客成功", ShadowToast.getTextOfLatestToast())
        // Switching to the grabbed tab loads a second list, which must include the customer just
        // grabbed.
        a.findViewById<View>(R.id.rb_grabed).performClick()
        settle { "张先生" in texts(root) }
        assertTrue(texts(root).toString(), "张先生" in texts(root) && "想要一室" in texts(root))
    }

    @Test
    fun customerSquareListsRentersLookingAndThoseIMatched() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, CustomersSquareFragment()).commitNow()
        val root = a.window.decorView
        settle { "找陆家嘴附近两室" in texts(root) && "3套" in texts(root) && "5位" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "找陆家嘴附近两室" in shown && "3套" in shown && "5位" in shown && "已被联系: 2次" in shown)
        // Setting currentItem to 1 moves the pager to its second page, which holds the renters
        // already matched.
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2_customers).currentItem = 1
        settle { "找世纪公园一室" in texts(root) }
        assertTrue(texts(root).toString(), "找世纪公园一室" in texts(root) && "已配房: 1次" in texts(root))
    }

    /** The square closed before its list and counters answer: the late answers are dropped, nothing fails. */
    @Test
    fun customerSquareClosedBeforeItsAnswersArriveDropsThem() {
        val errors = mutableListOf<Throwable>()
        // Undeliverable RxJava errors, such as a reply arriving for a removed fragment, go to this
        // handler instead of crashing the test.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val square = CustomersSquareFragment()
            a.supportFragmentManager.beginTransaction().add(android.R.id.content, square).commitNow()
            a.supportFragmentManager.beginTransaction().remove(square).commitNow()
            // Waits in case an error arrives, then asserts that none did; if settle times out,
            // errors is still empty and the test passes.
            settle { errors.isNotEmpty() }
            assertTrue(errors.toString(), errors.isEmpty())
        } finally {
            // Restores RxJava's default handler so a later test is not left with this list.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun oldClueTabGuidesANonPartnerToCertification() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clues = com.velnono.tourists.ui.CluesFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, clues).commitNow()
        // The guide is a child fragment added under the certification tag; the wait ends once its
        // view exists.
        settle { clues.childFragmentManager.findFragmentByTag("certification")?.view != null }
        val guide = clues.childFragmentManager.findFragmentByTag("certification")!!
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fl_guide_content).visibility)
        guide.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // The confirm button must start an activity whose web_url extra is the partner-auth page.
        assertEquals("https://m.rooms.example/partner/auth", shadowOf(a).nextStartedActivity.getStringExtra("web_url"))
    }

    /** Auto-grab: a price typed with its unit (80元) is asked for again; the price dialog stays open. */
    @Test
    fun autoGrabPriceTypedWithItsUnitIsAskedAgain() {
        login()
        val a = open<AutoGrabAssistantActivity>("/OARRenterSourceModule/autoGrabAssistant")
        settle { "接单时间段1" in texts(a.window.decorView) }
        val rows = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // Opening the price dialog from row 0 needs one idle, so that the DialogFragment is
        // attached before it is looked up.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvPrice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<com.velnono.tourists.dialog.AutoGrabAssistentPriceDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.etStartPrice).text = "80元"
        dialog.requireView().findViewById<TextView>(R.id.etEndPrice).text = "100"
        dialog.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // A start price typed as 80元 is rejected even though the end price is a bare number; the
        // dialog stays added, so it can be corrected in place.
        assertEquals("请先填写价格", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
    }

    /** 全浦东新区 saves that district's circles, and the district is not saved beside them as one more. */
    @Test
    fun choosingAWholeDistrictSavesItsCirclesOnly() {
        login()
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, GrabCustomerFragment()).commitNow()
        settle { a.findViewById<View>(R.id.dragView) != null }
        a.findViewById<View>(R.id.dragView).performClick()
        // Tapping the drag view starts the district setting screen, and its intent is captured
        // here so that the same screen can be built twice.
        val intent = shadowOf(a).nextStartedActivity
        // Subtracting the set drops every ×, so only the circle names remain. For example, the
        // list 陆家嘴, ×, 张江, × becomes 陆家嘴, 张江.
        val labels = { s: FragmentActivity -> texts(s.findViewById(R.id.rv_label_business_district)) - setOf("×") }
        val s = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java, intent).setup().get()
        // Clicks the area row again on each check, until the latest dialog is a picker that is
        // showing.
        settle { s.findViewById<View>(R.id.cl_choice_area).performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        settle { shownText(picker, "浦东新区") != null }
        tap(shownText(picker, "浦东新区")!!)
        settle { shownText(picker, "全浦东新区") != null }
        tap(shownText(picker, "全浦东新区")!!)
        // The district is picked, then its whole-district entry, before the picker's own confirm
        // is tapped. The screen's confirm then saves, and the screen finishes.
        tap(picker.findViewById(R.id.tv_confirm))
        s.findViewById<View>(R.id.tv_confirm_edit).performClick()
        settle { s.isFinishing }
        // Rebuilt from the same intent, so the labels come from what was saved: exactly the three
        // circles in this order, without a fourth entry for the district.
        val again = Robolectric.buildActivity(SetGrobClueBusinessDistricActivity::class.java, intent).setup().get()
        settle { "陆家嘴" in labels(again) }
        assertEquals(listOf("陆家嘴", "张江", "世纪公园"), labels(again))
    }
}
