/*
 * Drives renter-side list and form screens under Robolectric and checks what they show once the
 * test backend has answered. Each test builds an activity, or attaches a fragment to the Host
 * activity, then polls the view tree through waitFor and texts until the expected strings appear.
 * BackendServer is started once for the class and reset before every test, so no test sees data
 * left by another. Some tests also click rows or buttons and then check the latest toast or
 * whether the activity is finishing. Only the commission-free plate test signs in first, and it
 * must do so before its activity is built.
 */
package com.velnono.tourists

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.user.UserScreenSteps.Host
import com.velnono.tourists.ui.ChoosePlateActivity
import com.velnono.tourists.ui.DoTaskActivity
import com.velnono.tourists.ui.ExpandFragment
import com.velnono.tourists.ui.GetTouristsFragmen
import com.velnono.tourists.ui.GuestRecordActivity
import com.velnono.tourists.ui.PushCluesPreviewActivity
import com.velnono.tourists.ui.RenterViewPlanHouseListActivity
import android.os.Bundle
import android.webkit.WebView
import com.velnono.tourists.ui.PaiedTouristsFragment
import com.velnono.tourists.ui.ProfitRateActivity
import com.velnono.tourists.ui.PushLookRecordActivity
import com.velnono.tourists.ui.PushRecordActivity
import com.velnono.tourists.ui.RenterDealRecordActivity
import com.velnono.tourists.ui.TenantAgreementListActivity
import com.velnono.tourists.ui.VisitTraceActivity
import com.velnono.tourists.ui.elvalio.ItineraryListActivity
import com.velnono.tourists.ui.elvalio.MessageHousesActivity
import com.velnono.tourists.ui.elvalio.OnlineHouseRecommendActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import house.app.HouseApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** The renter-source lists, each opened as the app opens it and fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterListsTest {
    companion object {
        /**
         * Runs once, before any test in the class, so every test and the signIn request reach a
         * backend that is already listening.
         */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    /**
     * Clears the backend before each test; without this, a save done by one test, such as a
     * commission mode or picked plates, could change what a later test lists.
     */
    @org.junit.Before fun reset() { BackendServer.reset() }


    private fun app(): android.app.Application = ApplicationProvider.getApplicationContext()

    /** Signs in as the login page does: the stand-in's user, with its session token, kept as the app keeps it. */
    private fun signIn() {
        // Blocks the test thread on a plain HTTP GET built by appending a path to the app.baseUrl
        // system property, so that property has to end with a slash. The mobile number and SMS
        // code are fixed test values.
        val login = java.net.URL(System.getProperty("app.baseUrl") + "user/star/login?mobile=13800000000&smsCode=123456").readText()
        // Stores only the result object of the login reply, serialised back to JSON text, under
        // user_info, which is the key the screens read the signed-in user from.
        app.common.PrefsStore.putString("user_info", com.google.gson.JsonParser.parseString(login).asJsonObject["result"].toString())
    }

    /**
     * Collects texts depth-first in child order; EditText extends TextView, so typed input is
     * included, and views of any other kind add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles the main looper until [want] is on screen (the backend answers on its own threads). */
    private fun waitFor(root: () -> View, vararg want: String): List<String> {
        // Keeps the last snapshot so that, on timeout, the caller's assertion message prints what
        // was actually on screen.
        var shown = emptyList<String>()
        // Makes at most 200 rounds of idling and a 20 ms sleep, so the loop gives up after roughly
        // four seconds of sleeping. The sleep gives the backend's threads time to post their
        // results to the main looper before the next idle runs them.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            shown = texts(root())
            // Returns as soon as every wanted string is on screen. With no wanted strings, all()
            // is true and the first snapshot is returned.
            if (want.all { it in shown }) return shown
        }
        return shown
    }

    @Test
    fun boughtLeadsTabListsTheNotYetContactedLeads() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the first poll.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PaiedTouristsFragment()).commitNow()
        val shown = waitFor({ host.window.decorView }, "138****1234")
        assertTrue(shown.toString(), "138****1234" in shown && "未联系" in shown && "想要两室" in shown)
        // The second masked number is a lead the backend also knows about; it must not appear in
        // this tab.
        assertFalse(shown.toString(), "139****5678" in shown)
    }

    @Test
    fun taskChoiceNamesThePlateWithoutItsSuffix() {
        val intent = Intent(app(), DoTaskActivity::class.java).putExtra("areaName", "陆家嘴板块")
        val a = Robolectric.buildActivity(DoTaskActivity::class.java, intent).setup().get()
        // The heading is built from the areaName extra, so this checks the text before any backend
        // reply is involved.
        val top = a.findViewById<TextView>(R.id.tv_top_des)
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals("我要去做陆家嘴板块的任务", top.text.toString())
    }

    @Test
    fun commissionModeMustBeChosenBeforeSaving() {
        val a = Robolectric.buildActivity(ProfitRateActivity::class.java).setup().get()
        // Waits for the mode list to load, so the rows are present before Save is first pressed
        // with nothing selected.
        waitFor({ a.window.decorView }, "按带看分佣")
        a.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("未选择分佣", ShadowToast.getTextOfLatestToast())
        // An unselected save must only toast; the screen stays open.
        assertFalse(a.isFinishing)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Position 1 is the second mode row. The view holder exists only because waitFor let the
        // RecyclerView lay out, and the non-null assertion throws if the row was not bound.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        a.findViewById<View>(R.id.tvSave).performClick()
        // Gives the save request up to 100 rounds of about 20 ms to finish the activity, and stops
        // idling as soon as it does.
        repeat(100) { if (!a.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(a.isFinishing)
    }

    @Test
    fun visitorTraceShowsTheVisitorAndWhatTheyBrowsed() {
        // Both extras are Strings, including selectIndex, so the screen is expected to read them
        // as strings.
        val intent = Intent(app(), VisitTraceActivity::class.java).putExtra("openId", "o1").putExtra("selectIndex", "1")
        val a = Robolectric.buildActivity(VisitTraceActivity::class.java, intent).setup().get()
        val shown = waitFor({ a.window.decorView }, "访客小周", "整租 世纪公园小区")
        assertTrue(shown.toString(), "7天内累计访问3次" in shown && "整租 世纪公园小区" in shown)
    }

    @Test
    fun dealRecordListsMyClosedDealsWithTheirCount() {
        val a = Robolectric.buildActivity(RenterDealRecordActivity::class.java).setup().get()
        // Waits for the count label and for the last of the two deal rows, then asserts that the
        // first row is there as well.
        val shown = waitFor({ a.window.decorView }, "2单", "139****0002")
        assertTrue(shown.toString(), "2单" in shown && "138****0001" in shown && "139****0002" in shown)
    }

    @Test
    fun agreementListShowsEachAgreementsSignState() {
        val a = Robolectric.buildActivity(TenantAgreementListActivity::class.java).setup().get()
        // Waiting for both sign states means the list has bound at least two agreements in
        // different states.
        val shown = waitFor({ a.window.decorView }, "待甲方签署", "签署完成")
        assertTrue(shown.toString(), "租客信息共享协议（陈女士）" in shown)
    }

    @Test
    fun pushRecordsShowTheApplicationAndTheContactRecords() {
        val r = Robolectric.buildActivity(PushRecordActivity::class.java).setup().get()
        // The record screen's application row must list both plates together once it reaches its
        // review state.
        assertTrue(waitFor({ r.window.decorView }, "审核中").contains("陆家嘴、世纪公园"))
        // The contact-record screen is a second activity, built independently of the first.
        val l = Robolectric.buildActivity(PushLookRecordActivity::class.java).setup().get()
        val shown = waitFor({ l.window.decorView }, "138****8001")
        assertTrue(shown.toString(), "世纪公园地铁站" in shown)
    }

    @Test
    fun expansionShowsMyLevelAndTheUnlockedAndLockedPlates() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ExpandFragment()).commitNow()
        // Waits for the level and for both plates, which covers the unlocked and the locked
        // entries together.
        val shown = waitFor({ host.window.decorView }, "Lv2", "陆家嘴", "世纪公园")
        assertTrue(shown.toString(), "每天可抢线索：5条" in shown && "此板块有效期还剩：3天" in shown && "此板块过去14天，生产12条线索" in shown)
    }

    @Test
    fun itineraryListsTripsAndRefusesActionsOnACancelledOne() {
        val a = Robolectric.buildActivity(ItineraryListActivity::class.java).setup().get()
        val shown = waitFor({ a.window.decorView }, "租客小林", "租客老赵")
        assertTrue(shown.toString(), "看房时间：12月16日 14:00" in shown && "世纪公园小区两室" in shown)
        val rv = a.findViewById<RecyclerView>(R.id.rv_house_viewings)
        // Row 1 is the cancelled trip; pressing its call button must produce the refusal toast
        // instead of any call action.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_call).performClick()
        assertEquals("行程已取消，无法操作", ShadowToast.getTextOfLatestToast())
    }


    @Test
    fun viewingPlanHousesListTheHousesOfThePlan() {
        // pushId is passed as a String extra; the houses listed depend on this id.
        val intent = Intent(app(), RenterViewPlanHouseListActivity::class.java).putExtra("pushId", "801")
        val a = Robolectric.buildActivity(RenterViewPlanHouseListActivity::class.java, intent).setup().get()
        val shown = waitFor({ a.window.decorView }, "世纪公园小区 两室一厅")
        assertTrue(shown.toString(), "6500" in shown && "租客最感兴趣" in shown)
    }

    @Test
    fun partnerPreviewShowsSampleTripsAndAsksToJoinFirst() {
        val a = Robolectric.buildActivity(PushCluesPreviewActivity::class.java).setup().get()
        // A single idle, with no polling, because this screen's sample trips appear without a
        // backend reply.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = a.findViewById<RecyclerView>(R.id.rv_renters)
        // Accepts any item count from 5 to 14 inclusive, so the exact number of samples is not
        // fixed by this test.
        assertTrue(rv.adapter!!.itemCount in 5..14)
        assertTrue(texts(a.window.decorView).any { it.startsWith("【带看时间】") })
        // Tapping a sample before joining must only toast a request to become a partner.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("请先点击下方按钮成为合伙人", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leadPurchasePageOpensTheAreaChoiceWhenAsked() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The boolean argument is set before the fragment is added, so it is already present when
        // the fragment creates its view.
        val page = GetTouristsFragmen().apply { arguments = Bundle().apply { putBoolean("choice_business_district_tag", true) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // lastLoadedUrl comes from the WebView's Robolectric shadow; with the flag set, the page
        // URL ends with the needShowSelect=1 query.
        val url = shadowOf(page.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.endsWith("m/realtorwell/cluehome?needShowSelect=1"))
    }

    @Test
    fun receptionRecordOpensTheLeadPage() {
        val a = Robolectric.buildActivity(GuestRecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the record activity hosts none or more than one lead fragment. The URL
        // it loads has no query, because no flag was passed.
        val page = a.supportFragmentManager.fragments.filterIsInstance<GetTouristsFragmen>().single()
        val url = shadowOf(page.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.endsWith("m/realtorwell/cluehome"))
    }

    @Test
    fun aRentersViewingPlansAreListedByTheirId() {
        // search_text 502 has to narrow the plans to trip 9202; the assertion also requires that
        // trip 9201 is not shown.
        val intent = Intent(app(), com.velnono.tourists.ui.RenterViewingPlanActivity::class.java).putExtra("search_text", "502")
        val a = Robolectric.buildActivity(com.velnono.tourists.ui.RenterViewingPlanActivity::class.java, intent).setup().get()
        val shown = waitFor({ a.window.decorView }, "行程ID：9202")
        assertTrue(shown.toString(), "行程ID：9202" in shown && "成交房源价格：3800元/月" in shown && "行程ID：9201" !in shown)
    }

    @Test
    fun freePlatesArePickedUpToTheOfferedCount() {
        // Sign-in has to happen before the activity is built, because the plate screen sends the
        // stored user with its requests.
        signIn()
        // freeCount 1 caps the selection: the first row click selects, the second is refused with
        // a toast, and confirm then saves only the first plate.
        val intent = Intent(app(), ChoosePlateActivity::class.java).putExtra("freeCount", "1").putExtra("freeDays", "7")
        val a = Robolectric.buildActivity(ChoosePlateActivity::class.java, intent).setup().get()
        waitFor({ a.window.decorView }, "张江")
        a.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing selected only toasts.
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast())
        val rv = a.findViewById<RecyclerView>(R.id.rv_list)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.tv_confirm).performClick()
        repeat(100) { if (!a.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(a.isFinishing)
    }

    @Test
    fun housesSentInAChatMessageAreListed() {
        val intent = Intent(app(), MessageHousesActivity::class.java).putExtra("send_id", "s1")
        val a = Robolectric.buildActivity(MessageHousesActivity::class.java, intent).setup().get()
        val shown = waitFor({ a.window.decorView }, "陆家嘴滨江公寓 一室")
        assertTrue(shown.toString(), "7800" in shown && "距陆家嘴站300米" in shown)
    }

    @Test
    fun recommendingHousesToTheGroupNeedsATickedHouse() {
        val intent = Intent(app(), OnlineHouseRecommendActivity::class.java).putExtra("im_group_id", "g1")
        val a = Robolectric.buildActivity(OnlineHouseRecommendActivity::class.java, intent).setup().get()
        // Waits for a house row, so that select-all has rows to tick.
        waitFor({ a.window.decorView }, "整租·张江汤臣豪园 2室1厅")
        a.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("请勾选房源", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.btn_select_all).performClick()
        a.findViewById<View>(R.id.btn_send).performClick()
        // Sending the ticked houses posts to the backend; the loop idles until the activity
        // finishes, for at most about two seconds.
        repeat(100) { if (!a.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }
}
