package com.velnono.tourists

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.ui.MashanglaikeWrapperFragment
import com.velnono.tourists.ui.SendPhotosMessageListFragment
import com.velnono.tourists.ui.VisitTraceActivity
import com.velnono.tourists.ui.source.house.ViewHouseHistoryListActivity
import com.velnono.homemodule.ui.HouseDetailActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import route.Router

/** Lead visits, call-backs and the houses a renter viewed, each through its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class LeadVisitsAndViewedHousesTest : UserScreenSteps() {

    /** The renter tab's pages are fragments; the tab host stays out of the build, so a plain host holds the page. */
    private fun page(f: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return host
    }

    private fun next(a: android.app.Activity): Intent? {
        var i: Intent? = null
        settle { shadowOf(a).nextStartedActivity?.also { i = it } != null }
        return i
    }

    /** The shown list row whose texts hold [text], once it shows. */
    private fun row(host: android.app.Activity, text: String): View {
        settle { host.window.decorView.let { texts(it) }.contains(text) }
        return allLists(host.window.decorView).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { text in texts(it) }
    }

    private fun allLists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allLists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The house-package page counts the opens, lists who opened; on 通话记录 a missed call is called back. */
    @Test fun packageOpensAreListedAndAMissedCallIsCalledBack() {
        val host = page(SendPhotosMessageListFragment())
        row(host, "小李")
        val shown = texts(host.window.decorView)
        assertTrue(shown.toString(), "6" in shown && "31" in shown && "打开" in shown)
        host.findViewById<View>(com.velnono.tourists.R.id.tvCallRecord).performClick()
        val call = row(host, "王女士")
        assertTrue(texts(call).toString(), "未接通" in texts(call))
        call.findViewById<View>(com.velnono.tourists.R.id.llCall).performClick()
        assertEquals("tel:13800005678", next(host)?.data.toString())
    }

    /** 码上来客 lists the shop's visitors with the visit counts; 房源足迹 opens that visitor's footprints. */
    @Test fun shopVisitorsAreListedAndOpenTheirFootprints() {
        val host = page(MashanglaikeWrapperFragment())
        val visitor = row(host, "访客阿明")
        assertTrue(texts(visitor).toString(), "7天内累计访问3次" in texts(visitor) && "共查看5套房源" in texts(visitor))
        assertTrue(texts(host.window.decorView).containsAll(listOf("1", "3", "9")))
        visitor.findViewById<View>(com.velnono.tourists.R.id.tvHouseInvoices).performClick()
        val footprints = next(host)!!
        assertEquals(VisitTraceActivity::class.java.name, footprints.component!!.className)
        assertEquals("wx831", footprints.getStringExtra("openId"))
        assertEquals("1", footprints.getStringExtra("selectIndex"))
    }

    /** A bought lead's route lists the houses that renter saw; signed in, a row opens the house's detail. */
    @Test fun leadsViewedHousesAreListedAndOpenTheDetail() {
        login()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val i = Router.build("/OARRenterSourceModule/viewHouseHistoryListPage").withExtras { it.putString("clue_id", "b1") }.intent(app)
        val a = Robolectric.buildActivity(ViewHouseHistoryListActivity::class.java, i).setup().get()
        val house = row(a, "整租·张江汤臣豪园 2室1厅")
        assertTrue(texts(a.window.decorView).toString(), "租客看过的房源" in texts(a.window.decorView))
        house.performClick()
        val detail = next(a)!!
        assertEquals(HouseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("5001", detail.getStringExtra("house_id"))
        assertEquals("21", detail.getStringExtra("entrance"))
    }
}
