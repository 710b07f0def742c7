package com.velnono.homemodule

import com.velnono.user.UserScreenSteps
import com.velnono.user.tap
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.ui.ChoiceSharePicActivity
import com.velnono.homemodule.ui.ExchangeRecordActivity
import com.velnono.homemodule.ui.FreeMembershipCollectionActivity
import com.velnono.homemodule.ui.Grab58PortsActivity
import com.velnono.homemodule.ui.HouseQuestionActivity
import com.velnono.homemodule.ui.HouseQuestionDetailActivity
import com.velnono.homemodule.ui.LandlordAnsweringRecordActivity
import com.velnono.homemodule.ui.WeiXinNoteActivity
import com.velnono.homemodule.ui.HouseForSaleDetailActivity
import com.velnono.homemodule.ui.OrderLookActivity
import com.velnono.homemodule.ui.RemindUpdateActivity
import com.velnono.homemodule.ui.SubdistrictSearchActivity
import house.app.HouseApplication
import navigation.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import route.Router
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HousesScreensTest : UserScreenSteps() {


    /** Idles the main looper until [done] holds (results from the backend stand-in land) or 4 s pass. */
    private fun settle(a: Activity, done: (List<String>) -> Boolean): List<String> {
        var shown = texts(a.window.decorView)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            shown = texts(a.window.decorView)
            if (done(shown)) return shown
        }
        return shown
    }

    /** The sale-detail route opens the detail page with the house's facts; 关注 follows it. */
    @Test
    fun detailRouteShowsTheHouseAndFollowsIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        Router.build("/OARHouseModule/sellHouseDetailPage").withExtras { it.putString("house_id", "5001") }.navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        val a = Robolectric.buildActivity(HouseForSaleDetailActivity::class.java, intent).setup().get()
        val shown = settle(a) { "2号线 张江高科站  600米" in it }
        assertTrue(shown.toString(), "整租·张江汤臣豪园 2室1厅" in shown && "6800元/月" in shown && "2号线 张江高科站  600米" in shown)
        // the facts block's first fact: its label 总价 sits beside its value on one line, not drawn over it
        val fact = a.findViewById<RecyclerView>(R.id.rvHouseInfo).getChildAt(0)
        val label = fact.findViewById<TextView>(R.id.tv_orientation_title)
        val value = fact.findViewById<TextView>(R.id.tv_orientation)
        assertEquals(listOf("总价", "6800元/月"), listOf(label.text.toString(), value.text.toString()))
        assertTrue("${label.right} < ${value.left}", label.right < value.left && label.top == value.top)
        a.findViewById<TextView>(R.id.tvCollect).performClick()
        assertTrue(settle(a) { "取消关注" in it }.toString(), "取消关注" in texts(a.window.decorView))
    }

    /** Typing a community name lists the matches; picking one returns its id and name. */
    @Test
    fun communitySearchReturnsThePickedCommunity() {
        val a = Robolectric.buildActivity(SubdistrictSearchActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_house_search).setText("徐家汇")
        val shown = settle(a) { "徐家汇花园" in it }
        assertTrue(shown.toString(), "张江汤臣豪园" !in shown)
        val list = a.findViewById<RecyclerView>(R.id.rvList)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("7002", shadowOf(a).resultIntent.getStringExtra("subdistrict_id"))
        assertEquals("徐家汇花园", shadowOf(a).resultIntent.getStringExtra("subdistrict_name"))
    }

    /** The 58-port page shows who grabbed a port; a grab reloads it at the next step (set the house). */
    @Test
    fun grab58PortPageShowsTheGrabbers() {
        login()
        val a = Robolectric.buildActivity(Grab58PortsActivity::class.java).setup().get()
        val shown = settle(a) { "张先生 抢到了58免费端口" in it }
        assertTrue(shown.toString(), "张先生 抢到了58免费端口" in shown)
        assertEquals(View.GONE, a.findViewById<View>(R.id.llSetHouseInfo).visibility)
        a.findViewById<View>(R.id.ivButton).performClick()
        settle(a) { a.findViewById<View>(R.id.llSetHouseInfo).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.llSetHouseInfo).visibility)
    }

    /** A booked viewing shows the house and time; 预约 books it and returns to the main page. */
    @Test
    fun bookedViewingIsConfirmed() {
        val intent = android.content.Intent().putExtra("appointment_id", "9001")
        val a = Robolectric.buildActivity(OrderLookActivity::class.java, intent).setup().get()
        val shown = settle(a) { "2026-12-16 14:00" in it }
        assertTrue(shown.toString(), "整租·张江汤臣豪园 2室1厅" in shown && "2026-12-16 14:00" in shown)
        // the main page's screen stands outside this test: the route only has to lead there
        Router.init(a, app.router.RouterInitializer.ROUTES + ("/OARAPPModule/mainPage" to "android.app.Activity"))
        a.findViewById<View>(R.id.tv_order).performClick()
        var next: android.content.Intent? = null
        repeat(200) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); next = shadowOf(a).nextStartedActivity } }
        assertEquals("android.app.Activity", next!!.component!!.className)
    }

    /** Ticked facts and the own note are copied as the listing text. */
    @Test
    fun weixinNoteCopiesTheTickedFacts() {
        val intent = android.content.Intent().putExtra("house_id", "5001")
        val a = Robolectric.buildActivity(WeiXinNoteActivity::class.java, intent).setup().get()
        settle(a) { "户型" in it }
        val grid = a.findViewById<RecyclerView>(R.id.glCheckItem)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llWeixinGrid).performClick()
        a.findViewById<EditText>(R.id.etSelfNote).setText("周末可看")
        a.findViewById<View>(R.id.tvCopyContext).performClick()
        val clip = a.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("户型:2室1厅\n补充内容：周末可看", clip.toString())
    }

    /** The owner's call transcripts are listed. */
    @Test
    fun landlordCallTranscriptsAreListed() {
        val intent = android.content.Intent().putExtra("house_id", "5001")
        val a = Robolectric.buildActivity(LandlordAnsweringRecordActivity::class.java, intent).setup().get()
        val shown = settle(a) { "房东：房子还在，随时可以看。" in it }
        assertTrue(shown.toString(), "通话记录1" in shown && "房东：房子还在，随时可以看。" in shown)
    }

    /** The survey-credit exchange records are listed. */
    @Test
    fun exchangeRecordsAreListed() {
        val a = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        val shown = settle(a) { "兑换会员7天" in it }
        assertTrue(shown.toString(), "兑换会员7天" in shown && "已到账" in shown)
    }

    /** A question opens with its answers. */
    @Test
    fun questionDetailShowsTheAnswers() {
        val intent = android.content.Intent().putExtra("question_id", "31")
        val a = Robolectric.buildActivity(HouseQuestionDetailActivity::class.java, intent).setup().get()
        val shown = settle(a) { "地下车库充足，月租300元。" in it }
        assertTrue(shown.toString(), "小区停车方便吗？" in shown && "共1个回答" in shown && "地下车库充足，月租300元。" in shown)
    }

    /** The free-membership page lists its ways to earn VIP; 做任务 opens the entrust-chat page. */
    @Test
    fun freeMembershipListsTheWays() {
        val a = Robolectric.buildActivity(FreeMembershipCollectionActivity::class.java).setup().get()
        val shown = settle(a) { "邀请好友送会员" in it }
        assertTrue(shown.toString(), "做任务领会员" in shown && "发房源领会员" in shown && "会员天数可叠加" in shown)
        a.findViewById<View>(R.id.btTask).performClick()
        assertEquals("com.velnono.tourists.ui.MyRenterListActivity", shadowOf(a).nextStartedActivity.component!!.className)
    }

    /** A community's Q&A page opens on the renters' special reviews. */
    @Test
    fun communityQuestionPageShowsTheReviews() {
        val intent = android.content.Intent().putExtra("subdistrict_id", "7001")
        val a = Robolectric.buildActivity(HouseQuestionActivity::class.java, intent).setup().get()
        val shown = settle(a) { "1条租客特评" in it }
        assertTrue(shown.toString(), "张江汤臣豪园" in shown && "1条租客特评" in shown && shown.any { "步行到2号线8分钟" in it })
    }

    /** When the last check found no newer version (type 0), 检查更新 says the app is up to date. */
    @Test
    fun updateCheckWithoutNewVersionSaysUpToDate() {
        utils.SpUtil.saveUpdateType(0)
        val a = Robolectric.buildActivity(RemindUpdateActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已是最新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The house's photos open all ticked; unticking them all and sending asks to pick one. */
    @Test
    fun sharePhotosNeedAPickedPhoto() {
        val intent = android.content.Intent().putExtra("house_id", "5001")
        val a = Robolectric.buildActivity(ChoiceSharePicActivity::class.java, intent).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rvPic)
        repeat(200) { if (list.adapter!!.itemCount < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(2, list.adapter!!.itemCount)
        a.findViewById<View>(R.id.ctvAll).performClick()
        a.findViewById<View>(R.id.bltSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * Home page: the bottom banner the stand-in's popup answer brings shows its words, a tap on it opens its page, and its
     * drawn close icon hides it.
     */
    @Test
    fun homeBottomBannerShowsWhatToTap() {
        app.common.PrefsStore.putBoolean("home_guide", true) // the first-run guide already seen
        val main = Robolectric.buildActivity(com.velnono.star.main.MainActivity::class.java).setup().get()
        settle(main) { "整租·张江汤臣豪园 2室1厅" in it }
        // the bottom banner comes with the app's own popup answer (the stand-in's seed)
        val banner = main.findViewById<View>(R.id.flBottomBanner)
        val close = main.findViewById<View>(R.id.ivBottomBannerClose)
        assertTrue(settle(main) { "做任务、发房源，免费领会员" in it }.toString(), close.background != null && close.isShown)
        tap(banner)
        assertEquals(FreeMembershipCollectionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        tap(close)
        assertEquals(View.GONE, banner.visibility)
    }

    /** Before any version check has saved an update type, 检查更新 says the app is up to date. */
    @Test
    fun updateCheckBeforeAnyVersionCheckSaysUpToDate() {
        val a = Robolectric.buildActivity(RemindUpdateActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tvUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已是最新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
