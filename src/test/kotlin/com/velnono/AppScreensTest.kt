/*
 * Drives whole app screens under Robolectric with HouseApplication. Each test opens an activity or
 * fragment, acts on its views, then asserts on shown texts, started intents, toasts, result codes
 * or finishing state. The helpers settle, texts and login come from UserScreenSteps. open and
 * homeDialog wrap them so a test first waits for the expected content before asserting. The
 * expected houses, orders and calls come from the backend the client talks to. Some tests first
 * change that data through the client Retrofit API or BackendServer.markPaid.
 */
package com.velnono

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import api.ApiConfig
import app.common.PrefsStore
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.velnono.homemodule.HomeFragment
import com.velnono.homemodule.ui.HouseResActivity
import com.velnono.homemodule.ui.HouseSearchActivity
import com.velnono.message.ConversationListActivity
import com.velnono.star.R
import com.velnono.star.main.MainActivity
import com.velnono.star.main.jpush.OpenClickActivity
import com.velnono.star.main.ui.player.CommonVideoPlayerActivity
import com.velnono.tourists.ui.PayActivity
import com.velnono.tourists.ui.PlatformRentersFragment
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import network.TouristsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import route.Router
import router.NavigationHelper
import server.BackendServer
import wxapi.WxPayEntryActivity

/** Screens in the build, each through its screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class AppScreensTest : UserScreenSteps() {
    /**
     * A getter, so each read fetches the current run's application context rather than one
     * captured when the test object was built.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Opens the screen and waits until each of [want] shows in it. */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null, vararg want: String): A {
        // setup() takes the activity through create, start and resume. With no want strings,
        // containsAll of an empty list is true, so the wait condition holds at once.
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        settle { texts(a.window.decorView).containsAll(want.toList()) }
        return a
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    private fun homeDialog(main: MainActivity, tag: String): DialogFragment {
        // single() fails the test unless MainActivity holds exactly one HomeFragment. The tagged
        // dialog is then looked up in that fragment's child fragment manager, not the activity's.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        settle { home.childFragmentManager.findFragmentByTag(tag) != null }
        // The cast throws if the fragment under tag is not a DialogFragment.
        return home.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The home tab lists the current city's rental houses. */
    @Test fun homeTabListsTheCitysHouses() {
        val t = shown(open(MainActivity::class.java, null, "整租·张江汤臣豪园 2室1厅"))
        // The second check shows the list is filtered: a house known to the data but not expected
        // for the current city must be absent.
        assertTrue(t.toString(), "合租·徐家汇花园 主卧" in t && "整租·望京西园 2室1厅" !in t)
    }

    /** The home popup queue shows the server's demand-match popup. */
    @Test fun homePopupTellsOfMatchingDemands() {
        val popup = homeDialog(open(MainActivity::class.java), "match_demand")
        // Texts are read from the dialog's own window, because a dialog's views are not part of
        // the activity's view tree.
        val t = texts(popup.dialog!!.window!!.decorView)
        assertTrue(t.toString(), "有1位租客的需求与你的房源十分匹配，快把您的房子发给他吧" in t)
    }

    /** Signed in, the home float button offers customer service; 电话 dials the service line. */
    @Test fun floatButtonDialsCustomerService() {
        login()
        val main = open(MainActivity::class.java)
        val button = main.findViewById<View>(R.id.dragFloatButton)
        // Waiting for a click listener keeps the click from landing before the float button is
        // wired, when it would do nothing.
        settle { button.hasOnClickListeners() }
        button.performClick()
        homeDialog(main, "customer_service_select").dialog!!.findViewById<View>(R.id.llPhone).performClick()
        // nextStartedActivity pops one started intent per call and gives null when none remain, so
        // this drains every started intent. The dial intent need not be the first.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.data.toString() }.toList()
        assertTrue(started.toString(), "tel:13800000000" in started)
    }

    /** A searched keyword opens the result list with only the houses matching it. */
    @Test fun searchOpensTheMatchingHouses() {
        val s = Robolectric.buildActivity(HouseSearchActivity::class.java, Intent().putExtra("source", "1")).setup().get()
        s.findViewById<EditText>(R.id.et_house_search).setText("徐家汇")
        s.findViewById<View>(R.id.btnSearch).performClick()
        // The intent the search button started is replayed to build HouseResActivity, so the
        // keyword reaches the result screen exactly as the search screen packed it.
        val t = shown(open(HouseResActivity::class.java, shadowOf(s).nextStartedActivity, "合租·徐家汇花园 主卧"))
        assertTrue(t.toString(), "合租·徐家汇花园 主卧" in t && "整租·静安新城 1室1厅" !in t)
    }

    /** A tapped push opens the main page and the tap page closes. */
    @Test fun tappedPushOpensTheMainPage() {
        val msg = """{"msg_id":"1","n_title":"新消息","n_extras":{"urlScheme":"Realtorwell://startApp/OARMessageModule/messgePage"}}"""
        val a = Robolectric.buildActivity(OpenClickActivity::class.java, Intent().putExtra("JMessageExtra", msg)).setup().get()
        // component!! fails the test if the started intent is implicit. Only the target class is
        // checked, not the page the urlScheme names.
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /** WeChat Pay's answer is told to the user and its callback page closes. */
    @Test fun wechatPayAnswerIsToldAndThePageCloses() {
        val a = Robolectric.buildActivity(WxPayEntryActivity::class.java).setup().get()
        // onResp is called directly with a success PayResp, as the WeChat SDK would call the
        // callback page after a payment.
        a.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "wx1" })
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    /** The video route plays the video it is given. */
    @Test fun videoRoutePlaysTheVideo() {
        val url = BackendServer.start() + "files/v.mp4"
        // The route is turned into an intent and handed to buildActivity, so the test checks the
        // extras the route puts in, not which activity it resolves to.
        val i = Router.build("/PlayerModule/commonWebPlayer").withExtras { it.putString("videoUrl", url) }.intent(app)
        val a = Robolectric.buildActivity(CommonVideoPlayerActivity::class.java, i).setup().get()
        // Idling runs posted work, which must happen before the player's first child is read as a
        // VideoView.
        shadowOf(Looper.getMainLooper()).idle()
        val video = a.findViewById<ViewGroup>(R.id.superPlayerView).getChildAt(0) as VideoView
        // The shadow records the path given to the VideoView, showing the URL passed through
        // unchanged.
        assertEquals(url, shadowOf(video).videoPath)
    }

    /** Signed in, the Trace tab lists my collected houses (one for rent, one for sale); 删除 removes one. */
    @Test fun collectedHouseIsListedAndRemoved() {
        // Storing user_info is enough to count as signed in and to send session headers, as
        // storedLoginSendsSessionHeaders checks, so login() is not needed here.
        PrefsStore.putString("user_info", """{"user_id":"9","token":"t9"}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTraceModule/traceFragment")).commitNow()
        // Passing false turns off smooth scrolling, so the page switches at once instead of
        // through an animation.
        host.findViewById<ViewPager2>(R.id.vp_trace).setCurrentItem(1, false) // the 收藏房源 tab
        settle { "世纪公园小区" in shown(host) }
        assertTrue(shown(host).toString(), "世纪公园小区" in shown(host))
        val list = host.findViewById<RecyclerView>(R.id.rvCollectHouse)
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, and the !! fails
        // the test on it. Deleting first opens a confirmation dialog in the host's fragment
        // manager rather than removing the row at once.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.flDel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one BltMessageDialog. Confirming it is what triggers the
        // removal.
        host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmButton!!.performClick()
        // data is read once and then polled. The test expects the adapter to update that list,
        // going from the two collected houses down to the one with house_id 5001.
        val data = (list.adapter as BaseQuickAdapter<*, *>).data
        settle { data.size == 1 }
        assertEquals(listOf("5001"), data.map { (it as com.velnono.homemodule.bean.HouseResBean).house_id })
    }

    /** The conversation page heads its list with the captured no-photo houses. */
    @Test fun conversationListShowsTheNoPhotoHouses() {
        val t = shown(open(ConversationListActivity::class.java, null, "抓取到1套你的无图房源"))
        assertTrue(t.toString(), "张江汤臣豪园·6500元/月" in t && "群消息里的房源还没有照片" in t)
    }

    /** A bill counts as paid only once the server has the order paid, whatever Alipay answers. */
    @Test fun billIsPaidOnlyWhenTheServerHasItPaid() {
        // A fresh bill is created through the client API so the test knows its order id.
        // blockingFirst waits for the first response.
        val order = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .createCommonPayBill(null, null, "4", 100).blockingFirst().result!!.order_id!!
        val a = open(PayActivity::class.java, Intent(app, PayActivity::class.java).putExtra("orderId", order), "100元", "支付宝")
        // Taps the first payment channel, the Alipay row that the open call waited for. The lambda
        // is reused for the second attempt.
        val alipay = { a.findViewById<RecyclerView>(R.id.rvPayChannels).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        PayTask.setResultStatusForTest("9000")
        // The forced PayTask result status is cleared in finally, so later tests don't inherit it
        // even if an assertion fails.
        try {
            alipay()
            // The order info handed to PayTask must contain this order id, which ties the payment
            // request to this bill.
            settle { PayTask.getLastOrderInfoForTest()?.contains(order) == true }
            // About one second of idling (50 × 20 ms) gives any follow-up handling time to run.
            // The page must still be open, because the server does not yet have the order paid.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertFalse(a.isFinishing)
            BackendServer.markPaid(order)
            // Only after the server marks the order paid does a second, identical Alipay answer
            // finish the page.
            alipay()
            settle { a.isFinishing }
        } finally { PayTask.setResultStatusForTest(null) }
        assertEquals("支付成功，请等待后台审核", ShadowToast.getTextOfLatestToast())
        // RESULT_OK tells the caller that the bill was paid.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** Today's platform calls are listed; 回拨 on the missed one dials the renter. */
    @Test fun missedPlatformCallIsCalledBack() {
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PlatformRentersFragment()).commitNow()
        settle { "王女士" in shown(host) }
        // Position 1 is the missed call in the listed entries. Its callback button should start a
        // dial intent.
        host.findViewById<RecyclerView>(R.id.rv_renters).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.tv_callback).performClick()
        var call: Intent? = null
        // call is assigned inside the condition, so the first non-null started intent is kept once
        // the wait ends.
        settle { call = shadowOf(host).nextStartedActivity; call != null }
        assertEquals("tel:13800001234", call?.data.toString())
    }

    /** With a full first page of collected houses, scrolling to its end loads the next page of them. */
    @Test fun collectedHousesLoadTheirNextPage() {
        PrefsStore.putString("user_info", """{"user_id":"9","token":"t9"}""")
        val collect = ApiConfig.getClientRetrofit().create(api.house.HomeApiService::class.java)
        // Collects ten more houses with ids 610 to 619. Together with the two the account already
        // holds, that gives the 12 the list must reach after its next page loads.
        repeat(10) { collect.collectHouse(mapOf("house_id" to "61$it", "house_status" to "0", "subdistrict_name" to "小区$it")).blockingFirst() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTraceModule/traceFragment")).commitNow()
        host.findViewById<ViewPager2>(R.id.vp_trace).setCurrentItem(1, false) // the 收藏房源 tab
        settle { "世纪公园小区" in shown(host) }
        val list = host.findViewById<RecyclerView>(R.id.rvCollectHouse)
        val data = (list.adapter as BaseQuickAdapter<*, *>).data
        // Scrolling to the last adapter position is what makes the list load its next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { data.size == 12 }
        assertEquals(12, data.size)
    }
}
