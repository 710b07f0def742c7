package com.velnono.shell

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.PrefsStore
import app.common.UserInfoUtil
import com.elvalio.baseui.dialog.BltInputDialog
import com.velnono.star.main.BltFragmentManager
import com.velnono.star.main.MainActivity
import com.velnono.trace.ui.FocusLocationDetailActivity
import com.velnono.topic.ui.TopicDetailActivity
import com.velnono.tourists.ui.VisitTraceActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.ui.LoginActivity
import com.velnono.user.ui.ShareWxMomentTaskActivity
import com.velnono.user.ui.TaskCenterActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import route.Router
import router.NavigationHelper

/** The main actions of user and shell screens (topics, sharing, call records, tabs), each against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class TopicShareCallRecordAndTabsTest : UserScreenSteps() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun <A : Activity> open(cls: Class<A>, path: String, extras: (android.os.Bundle) -> Unit = {}): A =
        Robolectric.buildActivity(cls, Router.build(path).withExtras(extras).intent(app)).setup().get()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Under a topic 电话 calls the poster; a comment typed and sent with 发布 is posted: the page says so,
     *  empties the box and lists the comment. */
    @Test @Config(application = HouseApplication::class, qualifiers = "h1200dp")
    fun commentIsPostedUnderATopic() {
        val a = open(TopicDetailActivity::class.java, "/OARTopicModule/topicDetail") { it.putString("topicId", "801") }
        settle { "浦东张江本周新上3套整租，欢迎咨询" in texts(a.window.decorView) }
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        tap(a, "电话")
        settle { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals("tel:13800000801", shadowOf(a).nextStartedActivity?.data.toString())
        val box = a.findViewById<EditText>(com.velnono.topic.R.id.etComment)
        box.setText("两室的还有吗？")
        tap(a, "发布")
        settle { toast() == "评论成功" }
        assertEquals("评论成功", toast())
        assertEquals("", box.text.toString())
        val comments = a.findViewById<RecyclerView>(com.velnono.topic.R.id.rvComment)
        settle { "两室的还有吗？" in texts(comments) }
        assertTrue(texts(comments).toString(), "两室的还有吗？" in texts(comments) && "还有两室的吗？" in texts(comments))
    }

    /** The task center's share task opens its Moments page; 复制 copies the share text, 上传 without a screenshot asks for one. */
    @Test fun shareTaskOpensItsPageWhichCopiesTheText() {
        val center = open(TaskCenterActivity::class.java, "/OARTaskModule/taskCenterListPage")
        settle { "分享房源到朋友圈" in texts(center.window.decorView) }
        val list = center.findViewById<RecyclerView>(com.velnono.user.R.id.rvTask)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "分享房源到朋友圈" in texts(it) }
        row.findViewById<View>(com.velnono.user.R.id.tv_action).performClick()
        val next = shadowOf(center).nextStartedActivity
        assertEquals(ShareWxMomentTaskActivity::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(ShareWxMomentTaskActivity::class.java, next).setup().get()
        assertTrue(texts(a.window.decorView).toString(), "张江好房推荐" in texts(a.window.decorView))
        a.findViewById<View>(com.velnono.user.R.id.tvCopy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("张江好房推荐", clip.getItemAt(0).text.toString())
        a.findViewById<View>(com.velnono.user.R.id.tvUpload).performClick()
        assertEquals("请选择需要上传的图片", toast())
    }

    /** On the Message tab an unread shop visit, tapped, is marked read and opens the visitor's footprints. */
    @Test fun unreadShopVisitIsMarkedReadAndOpensTheVisitor() {
        login()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARMessageModule/messgePage")).commitNow()
        settle { "浏览了您的店铺 张江汤臣豪园 2室1厅" in texts(host.window.decorView) }
        val list = host.findViewById<RecyclerView>(com.velnono.message.R.id.rvMessage)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "浏览了您的店铺 张江汤臣豪园 2室1厅" in texts(it) }.performClick()
        var next: Intent? = null
        settle { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(VisitTraceActivity::class.java.name, next!!.component!!.className)
        assertEquals("o601", next!!.getStringExtra("openId"))
        val records = java.net.URL(System.getProperty("app.baseUrl") + "App402/Shop/shopVisitRecord?token=" + UserInfoUtil.getToken(null)).readText()
        assertTrue(records, records.contains("\"record_id\":\"601\"") && !records.contains("\"is_read\":\"0\""))
    }

    /** On the Trace tab's call records a remark typed for a called house is saved and shows on its row. */
    @Test fun callRecordGetsARemark() {
        PrefsStore.putString("user_info", """{"user_id":"9","token":"t9"}""")
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTraceModule/traceFragment")).commitNow()
        settle { "点击输入备注内容" in texts(host.window.decorView) }
        val list = host.findViewById<RecyclerView>(com.velnono.trace.R.id.rvCallRecord)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.first { "整租·张江汤臣豪园 2室1厅" in texts(it) }
        row().findViewById<View>(com.velnono.trace.R.id.llMark).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<BltInputDialog>().single()
        dialog.editText!!.setText("业主周末可看房")
        dialog.confirmButton!!.performClick()
        settle { "业主周末可看房" in texts(row()) }
        assertTrue(texts(row()).toString(), "业主周末可看房" in texts(row()))
    }

    /** Signed in, a post liked in the topic feed counts one like more and is kept liked on the server. */
    @Test fun topicFeedPostIsLiked() {
        login()
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTopicModule/topicSquare")).commitNow()
        val post = "浦东张江本周新上3套整租，欢迎咨询"
        settle { post in texts(host.window.decorView) }
        fun row() = allRows(host.window.decorView).first { post in texts(it) }
        val like = { row().findViewById<android.widget.TextView>(com.velnono.topic.R.id.tvLike) }
        assertEquals("3", like().text.toString())
        like().performClick()
        settle { like().text.toString() == "4" }
        assertEquals("4", like().text.toString())
        val posts = java.net.URL(System.getProperty("app.baseUrl") + "App402/Post/detail?post_id=801").readText()
        assertTrue(posts, posts.contains("\"is_like\":\"1\""))
    }

    /** The rows of every list shown, pages of a pager and the rows inside them alike, outer ones first. */
    private fun allRows(v: View): List<View> = when (v) {
        is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }.flatMap { listOf(it) + allRows(it) }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allRows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signed in from 我的 (the login page over main), main shows 消息 and 我的 the signed-in number (in view at its top); each tab shows
     *  only its own page; back asks before leaving the app. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun mainTabsSwitchAndBackAsksToLeave() {
        val run = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = run.get()
        val tabs = main.supportFragmentManager
        settle { "整租·张江汤臣豪园 2室1厅" in texts(main.window.decorView) }
        // only [tag]'s page is shown, by the fragments and by their views (a hidden page's view goes GONE once its
        // hide effect has run)
        fun shows(tag: String) = tabs.fragments.filter { it.tag in BltFragmentManager.getInstance().tags }
            .all { it.isHidden == (it.tag != tag) && (it.requireView().visibility == View.VISIBLE) == (it.tag == tag) }
        fun tab(id: Int, tag: String) {
            main.findViewById<View>(id).performClick()
            settle { shows(tag) }
            assertTrue(tag, shows(tag))
        }
        tab(com.velnono.star.R.id.tab_mine, "mine")
        main.findViewById<View>(com.velnono.user.R.id.tv_phone_num).performClick() // 登录/注册
        val ask = shadowOf(main).nextStartedActivityForResult
        run.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, ask.intent).setup().get()
        run.stop()
        login.findViewById<EditText>(com.velnono.user.R.id.et_phone).setText("13712340987")
        login.findViewById<EditText>(com.velnono.user.R.id.et_verify_code).setText("123456")
        login.findViewById<CheckBox>(com.velnono.user.R.id.cbAgree).isChecked = true
        login.findViewById<View>(com.velnono.user.R.id.btn_login).performClick()
        settle { login.isFinishing }
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        run.restart().start().postCreate(null).resume().visible()
        settle { tabs.findFragmentByTag("message")?.view?.let { "浏览了您的店铺 张江汤臣豪园 2室1厅" in texts(it) } == true }
        assertTrue("浏览了您的店铺 张江汤臣豪园 2室1厅" in texts(tabs.findFragmentByTag("message")!!.requireView()))
        // the hidden home page's reload after sign-in shows its content inside the page, not the page
        val content = tabs.findFragmentByTag("home")!!.requireView().findViewById<View>(com.velnono.homemodule.R.id.home_container)
        settle { content.visibility == View.VISIBLE }
        assertTrue(shows("message"))
        for ((id, tag) in listOf(com.velnono.star.R.id.tab_tourists to "tourists", com.velnono.star.R.id.tab_message to "message",
                com.velnono.star.R.id.tab_trace to "trace")) {
            tab(com.velnono.star.R.id.tab_home, "home")
            tab(id, tag)
        }
        tab(com.velnono.star.R.id.tab_mine, "mine")
        val header = texts(tabs.findFragmentByTag("mine")!!.requireView())
        assertTrue(header.toString(), "137****0987" in header && "简介：五年租房经验" in header)
        // the number sits in view at the top of 我的, above the tabs; the edit and star-level buttons have their words
        val mine = tabs.findFragmentByTag("mine")!!.requireView()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // a frame: the header laid out
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val phone = mine.findViewById<View>(com.velnono.user.R.id.tv_phone)
        val tabBar = main.findViewById<View>(com.velnono.star.R.id.bottom_navigation)
        assertTrue("${top(phone)} of ${tabBar.height}-high tabs at ${top(tabBar)}",
            phone.isShown && top(phone) + phone.height <= top(tabBar) && top(phone) < top(tabBar) / 3)
        assertEquals("编辑资料", mine.findViewById<TextView>(com.velnono.user.R.id.tvEditPersonInfor).text.toString())
        assertEquals("星级详情", mine.findViewById<TextView>(com.velnono.user.R.id.tvStarLevelDetail).text.toString())
        main.onBackPressed()
        settle { "是否退出程序？" in texts(main.window.decorView) }
        assertTrue("是否退出程序？" in texts(main.window.decorView))
        assertTrue(!main.isFinishing)
        // a second back while the prompt shows takes the prompt away (and the task to the background)
        main.onBackPressed()
        settle { "是否退出程序？" !in texts(main.window.decorView) }
        assertTrue("是否退出程序？" !in texts(main.window.decorView))
    }

    /** On the Trace tab a followed location opens its houses; 删除 there removes it from the tab's list. */
    @Test fun followedLocationOpensAndIsDeleted() {
        PrefsStore.putString("user_info", """{"user_id":"9","token":"t9"}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTraceModule/traceFragment")).commitNow()
        host.findViewById<androidx.viewpager2.widget.ViewPager2>(com.velnono.trace.R.id.vp_trace).setCurrentItem(2, false)
        val care = "您关注的位置：新上架3套"
        settle { care in texts(host.window.decorView) }
        allRows(host.window.decorView).last { care in texts(it) }.performClick() // the list row inside the pager's page
        val open = shadowOf(host).nextStartedActivityForResult
        assertEquals("701", open.intent.getStringExtra("careId"))
        val detail = Robolectric.buildActivity(FocusLocationDetailActivity::class.java, open.intent).setup().get()
        settle { "整租·张江汤臣豪园 2室1厅" in texts(detail.window.decorView) }
        detail.findViewById<View>(com.velnono.trace.R.id.tv_delete).performClick()
        settle { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        shadowOf(host).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        settle { care !in texts(host.window.decorView) }
        assertTrue(texts(host.window.decorView).toString(), care !in texts(host.window.decorView))
    }
}
