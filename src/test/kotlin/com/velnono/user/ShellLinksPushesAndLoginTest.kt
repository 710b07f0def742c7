package com.velnono.user

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import app.common.ImManager
import app.common.PrefsStore
import com.elvalio.baseui.dialog.BltInputDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.RefreshOrderBean
import com.velnono.star.main.MainActivity
import com.velnono.star.main.ui.CommonWebActivity
import com.velnono.star.main.ui.EnvActivity
import com.velnono.star.main.ui.PickCityActivity
import com.velnono.star.main.ui.SplashActivity
import com.velnono.topic.ui.MyTopicActivity
import com.velnono.topic.ui.PublishTopicActivity
import com.velnono.topic.ui.TopicDetailActivity
import com.velnono.tourists.ui.ConversationActivity
import com.velnono.tourists.ui.MashanglaikeWrapperFragment
import com.velnono.tourists.ui.MyRenterListActivity
import com.velnono.user.entity.TaskCenterEntity
import com.velnono.user.ui.LoginActivity
import com.velnono.user.ui.ShareWxMomentTaskActivity
import com.velnono.user.ui.TaskCenterActivity
import com.velnono.user.ui.VipActivity
import house.app.HouseApplication
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import router.NavigationHelper

/** Start, shell, login, tasks, trace and topic behaviour, each through the screen the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class, qualifiers = "h1200dp")
class ShellLinksPushesAndLoginTest : UserScreenSteps() {
    /** Signed in with the main page up, taps a push for [urlScheme] and gives what it started. */
    private fun startedByPush(urlScheme: String): List<Intent> {
        login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit // what main opened itself
        tapPush(urlScheme)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun FragmentActivity.show(path: String) = apply {
        supportFragmentManager.beginTransaction().add(android.R.id.content, NavigationHelper.getFragment(this, path)).commitNow()
    }

    /** The shown list row whose texts hold [text], once it shows. */
    private fun row(a: Activity, text: String): View {
        settle { text in texts(a.window.decorView) }
        return lists(a.window.decorView).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.last { text in texts(it) }
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v) + (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The city list cannot be downloaded and nothing is cached: the bundled list is used and main opens once. */
    @Test fun cityListOutOfReachOpensMainOnce() {
        PrefsStore.putBoolean("is_show_private_policy_v1", true)
        val base = System.getProperty("app.baseUrl")
        System.setProperty("app.baseUrl", "http://127.0.0.1:1/") // the CDN file goes to a closed port
        val splash = try {
            Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
                settle { !PrefsStore.getString("city_list_data").isNullOrEmpty() }
            }
        } finally { System.setProperty("app.baseUrl", base) }
        repeat(25) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // the bundled list's answer
        val mains = generateSequence { shadowOf(splash).nextStartedActivity }.count { it.component?.className == MainActivity::class.java.name }
        assertEquals(1, mains)
    }

    /** A message push while main runs shows the 消息 tab, and a page answering OK there keeps it. */
    @Test fun messageEventShowsTheMessageTab() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).menu
        EventBus.getDefault().post(CommonBean("switch_message_fragemnt", "1"))
        settle { "浏览了您的店铺 张江汤臣豪园 2室1厅" in texts(main.window.decorView) }
        assertTrue(tabs.findItem(com.velnono.star.R.id.tab_message).isChecked)
        val ask = Intent(main, PickCityActivity::class.java)
        main.startActivityForResult(ask, 1)
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("city_name", "北京"))
        assertTrue(tabs.findItem(com.velnono.star.R.id.tab_message).isChecked)
    }

    /** After a booking (its event) main shows the 足迹 tab on its booked viewings. */
    @Test fun bookingOpensTheTraceTabOnBookedViewings() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(RefreshOrderBean("switch_trace_fragemnt", "3", 3))
        settle { "整租·阳光花园 2室1厅" in texts(main.window.decorView) }
        assertTrue(main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).menu.findItem(com.velnono.star.R.id.tab_trace).isChecked)
        assertEquals(3, main.findViewById<ViewPager2>(com.velnono.trace.R.id.vp_trace).currentItem)
    }

    /** A web link opens the web page on that address. */
    @Test fun webLinkOpensItsPage() {
        val h = host()
        val url = "https://m.rental.example/m/activity/notice"
        router.Router.getInstance().openUrl(h, url)
        val next = shadowOf(h).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, next).setup().get()
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    /** A share with no web address (or no share at all) opens nothing. */
    @Test fun shareWithoutWebAddressOpensNothing() {
        val h = host()
        router.Router.getInstance().openWebUrl(h, com.velnono.base.entity.ShareInfo())
        router.Router.getInstance().openWebUrl(h, null)
        assertEquals(null, shadowOf(h).nextStartedActivity)
    }

    /** The secret number typed on the login page shows the 切 button, which opens the environment page. */
    @Test fun secretNumberShowsTheEnvironmentButton() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_phone).setText("2253888378")
        assertEquals("右下角出现了新大陆", ShadowToast.getTextOfLatestToast())
        val button = a.window.decorView.findViewById<TextView>(0x1024)
        assertEquals("切", button.text.toString())
        button.performClick()
        assertEquals(EnvActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /** The login button turns red only once both the phone and the code are typed. */
    @Test fun loginButtonTurnsRedWithPhoneAndCode() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = a.findViewById<View>(R.id.btn_login)
        val colour = { (button.background as GradientDrawable).color!!.defaultColor }
        a.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        assertEquals(ContextCompat.getColor(a, R.color.color_80FF3E33), colour())
        a.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        assertEquals(ContextCompat.getColor(a, R.color.red_ff3e33), colour())
    }

    private fun taskAction(center: Activity, title: String, task: (TaskCenterEntity.TaskInfo) -> Unit = {}): Intent {
        val row = row(center, title)
        val list = center.findViewById<RecyclerView>(R.id.rvTask)
        task((list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[list.getChildAdapterPosition(row)] as TaskCenterEntity.TaskInfo)
        row.findViewById<View>(R.id.tv_action).performClick()
        return shadowOf(center).nextStartedActivity
    }

    /** The share task whose notice has a title and a null content (as a server may send it; the stand-in's
     *  Gson drops nulls) opens its page with a task that can cross processes. */
    @Test fun shareTaskWithANoticeTitleOpensItsPage() {
        val center = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val next = taskAction(center, "分享房源到朋友圈") { it.pop_info = TaskCenterEntity.PopInfo().apply { title = "分享说明"; content = null } }
        assertEquals(ShareWxMomentTaskActivity::class.java.name, next.component!!.className)
        val parcel = Parcel.obtain() // what startActivity does with the intent
        try {
            next.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val read = Intent.CREATOR.createFromParcel(parcel)
            read.setExtrasClassLoader(TaskCenterEntity::class.java.classLoader)
            val task = read.getSerializableExtra("task_info") as TaskCenterEntity.TaskInfo
            assertEquals("分享说明", task.pop_info?.title)
        } finally { parcel.recycle() }
    }

    /** 配房打卡 opens the check-in page on the web host of the API host. */
    @Test fun checkInTaskOpensTheWebHostsPage() {
        val center = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val next = taskAction(center, "配房打卡")
        assertEquals(CommonWebActivity::class.java.name, next.component!!.className)
        assertEquals("http://test.rooms.example/m/realtorwell/cluepunch?need_location=1", next.getStringExtra("web_url"))
    }

    /** A locked call record opens the login page for a user without VIP and the VIP center for a VIP. */
    @Test fun lockedCallRecordOpensLoginOrTheVipCenter() {
        login()
        val h = host().show("/OARTraceModule/traceFragment")
        val locked = row(h, "整租·陆家嘴花园 1室0厅").findViewById<View>(com.velnono.trace.R.id.cl_container)
        locked.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(h).nextStartedActivity.component!!.className)
        PrefsStore.putString("user_info", PrefsStore.getString("user_info")!!.replace("\"is_vip\":\"0\"", "\"is_vip\":\"1\""))
        locked.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(h).nextStartedActivity.component!!.className)
    }

    /** A publish-post link opens the publish page and nothing else. */
    @Test fun publishLinkOpensThePublishPage() {
        login()
        val h = host()
        router.Router.getInstance().openUrl(h, "Realtorwell://startApp/OARHouseModule/OARPublishFirendShipPage")
        val next = shadowOf(h).nextStartedActivity
        assertEquals(PublishTopicActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("type"))
        assertEquals(null, shadowOf(h).nextStartedActivity)
        assertNotEquals("未找到对应页面", ShadowToast.getTextOfLatestToast())
    }

    /** Tapping the reply shown on my topics opens that reply's post. */
    @Test fun shownReplyOpensItsPost() {
        login()
        val a = Robolectric.buildActivity(MyTopicActivity::class.java).setup().get()
        settle { "张先生：还有两室的吗？" in texts(a.window.decorView) }
        a.findViewById<View>(com.velnono.topic.R.id.tvRecord).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, next.component!!.className)
        assertEquals("801", next.getStringExtra("topicId"))
    }

    /**
     * 码上来客's 访客消息 page lists the shared-house messages with the captured no-photo houses and the IM
     * conversations: a message from u9 shows as its sender, text and unread count; a tap opens that chat.
     */
    @Test fun visitorMessagesPageListsSharedHousesAndConversations() {
        ImManager.init(ApplicationProvider.getApplicationContext(), false)
        val h = host()
        h.supportFragmentManager.beginTransaction().add(android.R.id.content, MashanglaikeWrapperFragment()).commitNow()
        h.findViewById<View>(com.velnono.tourists.R.id.tvVisitorMessage).performClick()
        settle { "抓取到1套你的无图房源" in texts(h.window.decorView) }
        val shown = texts(h.window.decorView)
        assertTrue(shown.toString(), "抓取到1套你的无图房源" in shown && "张江汤臣豪园·6500元/月" in shown)
        val message = Message.obtain("u9", Conversation.ConversationType.PRIVATE, TextMessage.obtain("这套房还能看吗？"))
        message.senderUserId = "u9"
        RongIMClient.getInstance().receiveMessage(message)
        val list = h.findViewById<View>(com.velnono.message.R.id.imMessageFragment).let { (it as ViewGroup).getChildAt(0) as ListView }
        settle { (0 until list.childCount).any { texts(list.getChildAt(it)) == listOf("租客小林", "这套房还能看吗？", "1") } }
        val row = (0 until list.childCount).first { "这套房还能看吗？" in texts(list.getChildAt(it)) }
        assertEquals(listOf("租客小林", "这套房还能看吗？", "1"), texts(list.getChildAt(row)))
        list.performItemClick(list.getChildAt(row), list.firstVisiblePosition + row, 0)
        val chat = shadowOf(h).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, h.packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
        assertEquals("u9", chat.data!!.getQueryParameter("targetId"))
    }

    /** A tapped push to the tab route, handed over by the push receiver, shows the tab it names. */
    @Test fun tabPushShowsTheTabItNames() {
        val next = startedByPush("xiejuhire:/OARApplicationBaseModule/selectTabbarPage?selectIndex=2").first()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).menu.findItem(com.velnono.star.R.id.tab_message).isChecked)
    }

    /** Renters' list: 输入租客手机号或租客ID opens the search dialog; 确定 searches the stand-in with the typed ID and shows it. */
    @Test fun renterSearchSendsTheTypedValue() {
        val a = Robolectric.buildActivity(MyRenterListActivity::class.java).setup().get()
        settle { "138****0001" in texts(a.window.decorView) }
        a.findViewById<View>(com.velnono.tourists.R.id.tvMobile).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<BltInputDialog>().single()
        assertEquals("输入租客手机号或租客ID", dialog.editText!!.hint.toString())
        dialog.editText!!.setText("502")
        dialog.confirmButton!!.performClick()
        settle { "138****0001" !in texts(a.window.decorView) }
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), "139****0002" in shown && "138****0001" !in shown)
        assertEquals("502", a.findViewById<TextView>(com.velnono.tourists.R.id.tvMobile).text.toString())
        assertTrue(a.supportFragmentManager.fragments.none { it is BltInputDialog })
    }

    /** A tapped push whose extras also carry a nested value (not a string) leaves the app running. */
    @Test fun pushWithANestedExtraLeavesTheAppRunning() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
            .putExtra("extras", """{"n_extras":{"urlScheme":"xiejuhire:/OARApplicationBaseModule/selectTabbarPage?selectIndex=2","post":{"id":"801"}}}"""))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!main.isFinishing)
    }

    /** Renters: a tapped new-trip push brings the main page forward (to its renters tab), not only posting its events. */
    @Test fun newTripPushOpensTheMainPage() {
        val started = startedByPush("Realtorwell://startApp/OARRenterSourceModule/newTripNotification?push_id=1").map { it.component?.className }
        assertTrue(started.toString(), MainActivity::class.java.name in started)
    }

    /** With the 足迹 tab opened before on its first page, a booking's event shows its booked viewings too. */
    @Test fun bookingMovesAnOpenedTraceTabToBookedViewings() {
        login()
        PrefsStore.putBoolean("home_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        tap(main.findViewById(com.velnono.star.R.id.tab_trace))
        val pager = main.findViewById<ViewPager2>(com.velnono.trace.R.id.vp_trace)
        assertEquals(0, pager.currentItem)
        tap(main.findViewById(com.velnono.star.R.id.tab_home))
        EventBus.getDefault().post(RefreshOrderBean("switch_trace_fragemnt", "3", 3))
        settle { pager.currentItem == 3 }
        assertTrue(main.findViewById<BottomNavigationView>(com.velnono.star.R.id.bottom_navigation).menu.findItem(com.velnono.star.R.id.tab_trace).isChecked)
        assertEquals(3, pager.currentItem)
    }

    /** Renters: a tapped share-commission push opens the profit-rate page only, with no second not-found navigation. */
    @Test fun shareCommissionPushOpensOnlyTheProfitRatePage() {
        val started = startedByPush("realtorwell://startApp/OARRenterSourceModule/shareCommissionWayPage").map { it.component?.className }
        assertEquals(listOf(com.velnono.tourists.ui.ProfitRateActivity::class.java.name), started)
        assertTrue(!ShadowToast.showedToast("未找到对应页面"))
    }
}
