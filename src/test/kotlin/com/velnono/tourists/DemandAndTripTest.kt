/*
 * Drives the demand-publishing screens, the matched-demand list and the viewing-trip check-in page
 * under Robolectric, building each activity from the Intent that the app's router or the previous
 * screen started instead of constructing it by hand. Each step follows one pattern: act on a view,
 * settle until the looper-driven UI or a backend reply shows the expected state, then assert.
 * openUrl routes a module URL through a bare Host activity and returns the started Intent, which
 * openPublishPage, the matched-demand test and the trip test feed into buildActivity. Dialogs are
 * found either as DialogFragments in the fragment manager or as the latest shown Dialog, depending
 * on how each screen shows them.
 */
package com.velnono.tourists

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import api.ApiConfig
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.tourists.dialog.CommissionChoiceDialog
import com.velnono.tourists.dialog.LocationSelectorDialog
import com.velnono.tourists.dialog.SubmitDemandSuccessDialog
import com.velnono.tourists.entity.InquiryHouseTipsInfo
import com.velnono.tourists.ui.ConversationActivity
import com.velnono.tourists.ui.InquiryHouseActivity
import com.velnono.tourists.ui.MyInquiryActivity
import com.velnono.tourists.ui.clues.houses.CluesHousesActivity
import com.velnono.tourists.ui.clues.trip_detail.CluesTripDetailActivity
import com.velnono.star.main.MainActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.tap
import house.app.HouseApplication
import network.TouristsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Publishing a rental demand and the viewing trip before check-in, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class DemandAndTripTest : UserScreenSteps() {
    /**
     * Looked up on each access, so it returns whatever Application Robolectric created for the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Creates a new TouristsApi from the app's client Retrofit on each access; the trip test uses
     * it to read the server's state back after check-in instead of relying on the screen.
     */
    private val api get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)


    /**
     * The selector fills its columns asynchronously, so this waits until the column shows every
     * wanted label; calling pick before that would not find the row.
     */
    private fun rows(dialog: LocationSelectorDialog, id: Int, vararg want: String): RecyclerView {
        val rv = dialog.findViewById<RecyclerView>(id)
        settle { texts(rv).containsAll(want.toList()) }
        return rv
    }

    private fun pick(rv: RecyclerView, name: String) {
        // Takes the first adapter position whose bound row contains the name; first throws if none
        // matches, and the !! fails for a row that has not been laid out.
        val i = (0 until rv.adapter!!.itemCount).first { texts(rv.findViewHolderForAdapterPosition(it)!!.itemView).contains(name) }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Runs queued main-looper work so the click's effects, such as the next column, the
        // selection count or a toast, are visible to the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private inline fun <reified D : DialogFragment> dialog(a: FragmentActivity): D {
        // Requires the fragment's dialog to exist, not just the fragment to be added, so callers
        // can use dialog!! safely; if several of type D are present, the first one is returned.
        settle { a.supportFragmentManager.fragments.any { it is D && it.dialog != null } }
        return a.supportFragmentManager.fragments.filterIsInstance<D>().first()
    }

    /** Where a module URL (home popup, push, web page) leads: the intent the app's router starts. */
    private fun openUrl(url: String): android.content.Intent {
        // A bare Host activity gives the router a context to start from, and nextStartedActivity
        // captures the Intent without launching anything.
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        router.Router.getInstance().openUrl(host, url)
        return shadowOf(host).nextStartedActivity
    }

    /** The demand page as the app opens it: my demands (the home popup's module URL) → 发布. */
    private fun openPublishPage(): InquiryHouseActivity {
        // Opening my demands from the module URL also checks the router's mapping; the Intent
        // flPublish starts is asserted to target InquiryHouseActivity and then reused, so the page
        // gets the same extras the app passes.
        val my = Robolectric.buildActivity(MyInquiryActivity::class.java, openUrl("xiejuhire:/OARRenterSourceModule/myDemand")).setup().get()
        my.findViewById<View>(R.id.flPublish).performClick()
        val next = shadowOf(my).nextStartedActivity
        assertEquals(InquiryHouseActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(InquiryHouseActivity::class.java, next).setup().get()
    }

    private fun openLocations(a: InquiryHouseActivity): LocationSelectorDialog {
        a.findViewById<View>(R.id.tvArea).performClick()
        settle { ShadowDialog.getLatestDialog() is LocationSelectorDialog }
        // tvArea shows the selector as a plain Dialog, so it is found through ShadowDialog rather
        // than the fragment manager.
        return ShadowDialog.getLatestDialog() as LocationSelectorDialog
    }

    /**
     * Walks the form in order: an empty rent is refused first, then rent, hire way, commission and
     * two circles are filled, and the submitted demand is read back from the backend's list.
     */
    @Test
    fun publishedDemandWithTwoCirclesIsHeldByTheBackend() {
        val a = openPublishPage()
        // the page's tips from Inquiry/getPagepop
        val tips = dialog<com.velnono.tourists.dialog.InquiryHouseDialog>(a)
        // The tips dialog opens by itself when the page loads, so it is awaited and dismissed
        // before any form input.
        assertTrue(texts(tips.dialog!!.window!!.decorView).containsAll(listOf("填写需求", "匹配房源")))
        tips.dismiss()

        a.findViewById<View>(R.id.tvConfirm).performClick()
        // Asserted right after the click, with no wait, because the check on an empty rent happens
        // before submitting.
        assertEquals("租金不能为空", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.etRent).setText("6000")
        a.findViewById<View>(R.id.tvHireWay).performClick()
        clickText(dialog<BltBottomChoiceDialog>(a).requireView(), "整租")
        assertEquals("整租", a.findViewById<TextView>(R.id.tvHireWay).text.toString())
        a.findViewById<View>(R.id.tvSetCommission).performClick()
        val ratio = dialog<CommissionChoiceDialog>(a).dialog!!
        ratio.findViewById<EditText>(R.id.etCommission).setText("50")
        ratio.findViewById<View>(R.id.tvConfirm).performClick()
        // The commission row is marked selected once a ratio is confirmed; the value itself is
        // checked later as rent_rebate 50 in the backend's JSON.
        assertTrue(a.findViewById<View>(R.id.tvSetCommission).isSelected)

        val loc = openLocations(a)
        pick(rows(loc, R.id.rv_middle, "浦东新区"), "浦东新区")
        // The right column fills only after a district is picked; both circles come from the same
        // list, and the area text joins them as district-circle pairs separated by 、.
        val right = rows(loc, R.id.rv_right, "陆家嘴", "张江")
        pick(right, "陆家嘴")
        pick(right, "张江")
        loc.findViewById<View>(R.id.tv_confirm).performClick()
        settle { a.findViewById<TextView>(R.id.tvArea).text.isNotEmpty() }
        assertEquals("浦东新区-陆家嘴、浦东新区-张江", a.findViewById<TextView>(R.id.tvArea).text.toString())

        a.findViewById<View>(R.id.tvConfirm).performClick()
        val done = dialog<SubmitDemandSuccessDialog>(a)
        // the stand-in holds the new demand next to the seeded one
        val json = java.net.URL(System.getProperty("app.baseUrl") + "App402/Inquiry/getMyNeedList?P=1").readText()
        assertTrue(json, json.contains("求租陆家嘴两室") && json.contains("\"month_rent\":\"6000\"")
            && json.contains("\"area_ids\":\"10101,10102\"") && json.contains("\"hire_way\":\"1\"")
            && json.contains("\"rent_type\":\"1\"") && json.contains("\"rent_rebate\":\"50\""))

        // 查看匹配房源 → my demands on the matched-houses tab
        clickText(done.dialog!!.window!!.decorView, "查看匹配房源")
        var next: android.content.Intent? = null
        // The Intent can arrive after later looper work, so it is polled inside settle;
        // nextStartedActivity consumes the Intent, which is why it is kept in next.
        settle { next = shadowOf(a).nextStartedActivity; next != null }
        assertEquals(MyInquiryActivity::class.java.name, next!!.component!!.className)
        assertEquals("1", next!!.getStringExtra("selectIndex"))
    }

    /** 我的寻源's 匹配的需求 lists the demand the backend matched to my houses; its 聊天 opens the chat with that user. */
    @Test
    fun matchedDemandIsListedAndItsChatOpensTheConversation() {
        // Position 2 of the filter row selects the matched-demand tab that the assertions on the
        // pager below expect.
        val my = Robolectric.buildActivity(MyInquiryActivity::class.java, openUrl("xiejuhire:/OARRenterSourceModule/myDemand")).setup().get()
        my.findViewById<RecyclerView>(R.id.rvFilter).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // frames as a device draws them: the page change and the list's answer interleave
        val pager = my.findViewById<ViewPager2>(R.id.viewPager)
        // settle is not used here: the loop advances the main looper in 16 ms frames and sleeps
        // briefly between them so network replies can land mid-page-change, giving up after 3
        // seconds and letting the assertion report what was shown.
        val end = System.currentTimeMillis() + 3000
        while ("客户求租张江一室" !in texts(pager) && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(5)
        }
        assertTrue(texts(pager).toString(), texts(pager).containsAll(listOf("经纪人小吴", "客户求租张江一室", "张江汤臣豪园", "面议")))
        // The pager keeps the views of pages that are not visible, so the chat button is taken
        // only from a view that isShown, searching depth-first; the first match wins.
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        shown(pager, R.id.flChat)!!.performClick()
        val chat = shadowOf(my).nextStartedActivity
        // The Intent is checked by resolving it through the package manager, which works even when
        // it names no component; the chat target is read from its data URI.
        assertEquals(ConversationActivity::class.java.name, my.packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
        assertEquals("u3302", chat.data!!.getQueryParameter("targetId"))
    }

    /** The picker takes one to five circles; its 地铁 tab lists the city's lines, which the app stored from its home. */
    @Test
    fun locationPickerTakesAtMostFiveAndAtLeastOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { "整租·张江汤臣豪园 2室1厅" in texts(main.window.decorView) }
        // The subway tab reads its lines from GreenDao rows under fid "0", written in the
        // background after the home loads, so MainActivity is started and these rows awaited
        // before the picker opens.
        settle { GreenDaoManager.getInstance().obtainSubSet("fid", "0").isNotEmpty() } // the lines the home fetched, stored in the background
        val a = openPublishPage()
        val loc = openLocations(a)
        loc.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing chosen must be refused with 至少选择一个.
        settle { ShadowToast.getTextOfLatestToast() == "至少选择一个" }
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast())
        val left = rows(loc, R.id.rv_middle, "浦东新区", "徐汇区")
        pick(left, "浦东新区")
        // Three circles from 浦东新区 and two from 徐汇区 make five, so picking 田林 as a sixth is refused
        // with the toast and selectedAreas stays at 5.
        listOf("陆家嘴", "张江", "世纪公园").forEach { pick(rows(loc, R.id.rv_right, it), it) }
        pick(left, "徐汇区")
        listOf("徐家汇", "漕河泾").forEach { pick(rows(loc, R.id.rv_right, it), it) }
        pick(rows(loc, R.id.rv_right, "田林"), "田林")
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast())
        assertEquals(5, loc.selectedAreas.size)
        // switching to subway drops the circles chosen and lists the city's lines
        tap(loc.findViewById<View>(R.id.rb_sub))
        assertTrue(loc.selectedAreas.isEmpty())
        val lines = texts(rows(loc, R.id.rv_middle, "2号线", "9号线"))
        // 14号线 must be absent and no district may remain, showing the middle column now holds this
        // city's lines instead of the districts listed before.
        assertTrue(lines.toString(), lines.containsAll(listOf("2号线", "9号线")) && "14号线" !in lines && "浦东新区" !in lines)
    }

    @Test
    fun limitNoticeClosesThePublishPage() {
        val a = openPublishPage()
        // Calls showInquiryTips directly with a limit_pop so the limit notice appears without
        // needing a backend reply that carries one.
        a.showInquiryTips(InquiryHouseTipsInfo().apply {
            limit_pop = InquiryHouseTipsInfo.LimitPop().apply { content = "本月发布次数已用完" }
        })
        val notice = dialog<BltMessageDialog>(a)
        assertTrue(texts(notice.requireView()).contains("本月发布次数已用完"))
        clickText(notice.requireView(), "确定")
        assertTrue(a.isFinishing)
    }

    /**
     * Compose content has no Android views to click, so this finds the node with exactly this text
     * and invokes its OnClick semantics action; first throws if no node matches, and !! fails if
     * the node has no click action.
     */
    private fun tap(a: Activity, label: String) {
        fun all(v: View): List<androidx.compose.ui.semantics.SemanticsNode> = when (v) {
            is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(true)
            is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else -> emptyList()
        }
        all(a.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun tripPageShowsTheMeetingAndCheckInOpensTheHouses() {
        // Granted before the activity starts so the page can read a position for the ride and bus
        // times checked below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the running order's 去带看 (MyClues, not in the build) or a module URL open it by its route
        val a = Robolectric.buildActivity(CluesTripDetailActivity::class.java, openUrl("xiejuhire:/OARRenterSourceModule/sellTripClockInPage?id=t1")).setup().get()
        settle { texts(a.window.decorView).contains("见面地址：世纪公园地铁站2号口") }
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), "租客：陈先生" in shown && "带看时间：12-20 14:00" in shown)
        // ride and bus times from the device's position to the meeting point
        settle { texts(a.window.decorView).any { it.startsWith("骑行约") && "公交约" in it } }
        assertTrue(texts(a.window.decorView).toString(), texts(a.window.decorView).any { it.startsWith("骑行约") && "公交约" in it })

        tap(a, "联系租客")
        // Contacting the renter is refused before check-in.
        assertEquals("请打卡后再联系租客", ShadowToast.getTextOfLatestToast())

        tap(a, "打卡")
        // Check-in finishes the page and starts CluesHousesActivity with the same id t1;
        // check_in_status read back from getMapSellDetail, blocking on its first emission,
        // confirms the backend recorded it.
        settle { a.isFinishing }
        assertEquals("打卡成功！", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CluesHousesActivity::class.java.name, next.component!!.className)
        assertEquals("t1", next.getStringExtra("id"))
        assertEquals("1", api.getMapSellDetail(mapOf("push_id" to "t1")).blockingFirst().result!!.check_in_status)
    }
}
