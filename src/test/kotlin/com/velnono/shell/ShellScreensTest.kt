package com.velnono.shell

import com.velnono.user.UserScreenSteps
import android.app.Application
import android.widget.FrameLayout
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.velnono.star.main.ui.EnvActivity
import com.velnono.star.main.ui.TouristsGuideView
import config.BaseUrlStore
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velnono.topic.ui.TopicDetailActivity
import com.velnono.topic.ui.TopicMessageListActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import router.NavigationHelper
import app.router.RouterInitializer
import app.common.PrefsStore
import com.velnono.trace.ui.FocusLocationDetailActivity
import server.BackendServer
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellScreensTest : UserScreenSteps() {

    private val app: Application = ApplicationProvider.getApplicationContext()


    /** Idles the main looper until [text] shows in the activity (the backend answers on its own threads). */
    private fun waitFor(activity: android.app.Activity, text: String): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20)
            shown = texts(activity.window.decorView)
            if (text in shown) break
        }
        return shown + listOfNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Opens the screen of a route path in a plain host activity, as MainActivity's tabs do. */
    private fun openTab(path: String): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterInitializer.init(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NavigationHelper.getFragment(host, path)).commitNow()
        return host
    }

    /** The Message tab lists who visited my shop. */
    @Test @Config(application = HouseApplication::class)
    fun messageTabListsShopVisits() {
        val shown = waitFor(openTab("/OARMessageModule/messgePage"), "浏览了您的店铺 张江汤臣豪园 2室1厅")
        assertTrue(shown.toString(), "浏览了您的店铺 静安新城 1室1厅" in shown)
    }

    /** Once the Message tab's view is gone, its presenter no longer holds the page. */
    @Test @Config(application = HouseApplication::class)
    fun messageTabViewGoneReleasesItsPresenter() {
        val host = openTab("/OARMessageModule/messgePage")
        waitFor(host, "浏览了您的店铺 张江汤臣豪园 2室1厅")
        val page = host.supportFragmentManager.fragments.single() as com.velnono.base.config.BaseFragment<*>
        val presenter = page.mPresenter as mvp.BasePresenter<*>
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        assertEquals(null, presenter.viewOrNull)
    }

    /** The topic feed lists the posts of the first type. */
    @Test @Config(application = HouseApplication::class)
    fun topicFeedListsPosts() {
        val shown = waitFor(openTab("/OARTopicModule/topicSquare"), "浦东张江本周新上3套整租，欢迎咨询")
        assertTrue(shown.toString(), "浦东张江本周新上3套整租，欢迎咨询" in shown)
    }

    /** A topic opens with its text and comments. */
    @Test @Config(application = HouseApplication::class, qualifiers = "h1200dp")
    fun topicDetailShowsPostAndComments() {
        val intent = Intent(app, TopicDetailActivity::class.java).putExtra("topicId", "801")
        val shown = waitFor(Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get(), "还有两室的吗？")
        assertTrue(shown.toString(), "浦东张江本周新上3套整租，欢迎咨询" in shown && "还有两室的吗？" in shown)
    }

    /** Replies to my topics are listed. */
    @Test @Config(application = HouseApplication::class)
    fun topicRepliesListed() {
        val shown = waitFor(Robolectric.buildActivity(TopicMessageListActivity::class.java).setup().get(), "还有两室的吗？")
        assertTrue(shown.toString(), "还有两室的吗？" in shown)
    }

    /** The hidden environment page stores the picked host as the base URL. */
    @Test
    fun envPickSetsBaseUrl() {
        val activity = Robolectric.buildActivity(EnvActivity::class.java).setup().get()
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == "测试环境" }
        list.performItemClick(null, index, index.toLong())
        assertEquals("http://apitest.lodging.example/", BaseUrlStore(app).baseUrl)
    }

    /** The tourists guide shows two pages and leaves its parent after the second tap. */
    @Test
    fun touristsGuideClosesAfterTwoTaps() {
        val parent = FrameLayout(app)
        val guide = TouristsGuideView(app)
        parent.addView(guide)
        guide.getChildAt(0).performClick()
        assertEquals(1, guide.childCount)
        guide.getChildAt(0).performClick()
        assertEquals(0, parent.childCount)
    }

    /** The Trace tab (signed in) shows my call records and my followed locations. */
    @Test @Config(application = HouseApplication::class)
    fun traceTabShowsCallRecordsAndFollowedLocations() {
        PrefsStore.putString("user_info", "{\"user_id\":\"9\",\"token\":\"t9\"}")
        val shown = waitFor(openTab("/OARTraceModule/traceFragment"), "您关注的位置：新上架3套")
        assertTrue(shown.toString(), "整租·张江汤臣豪园 2室1厅" in shown && "您关注的位置：新上架3套" in shown)
    }

    /** A followed location opens with its houses. */
    @Test @Config(application = HouseApplication::class)
    fun followedLocationListsItsHouses() {
        val intent = Intent(app, FocusLocationDetailActivity::class.java).putExtra("careId", "701")
        val shown = waitFor(Robolectric.buildActivity(FocusLocationDetailActivity::class.java, intent).setup().get(), "整租·张江汤臣豪园 2室1厅")
        assertTrue(shown.toString(), "整租·张江汤臣豪园 2室1厅" in shown && "根据你关注的位置，我们为你找到了1套" in shown)
    }
}
