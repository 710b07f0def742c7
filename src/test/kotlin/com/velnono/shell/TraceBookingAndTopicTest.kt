package com.velnono.shell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.UserInfoUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.BltOperationDialog
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.velnono.topic.ui.MyTopicActivity
import com.velnono.topic.ui.PublishTopicActivity
import com.velnono.topic.ui.SetNameActivity
import com.velnono.topic.entity.TopicInfoBean
import com.velnono.topic.ui.TopicDetailActivity
import com.velnono.trace.R
import com.velnono.trace.ui.FocusLocationEditActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.NavigationHelper
import server.BackendServer
import java.io.File

/** A tap (down, up) in [a]'s window at the middle of the shown text [word]: where a user taps it (a word's container takes it). */
fun tap(a: Activity, word: String) = tap(shownText(a.window.decorView, word) ?: throw AssertionError("no $word shown"))

/** Followed locations, booked viewings, posting a topic and my topics through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class, qualifiers = "h1200dp")
class TraceBookingAndTopicTest : UserScreenSteps() {
    companion object {
        /** Before any app starts, so the app's stored API host is the stand-in's. */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Hands [data] back to [activity] as the result of a request with [code] (a picker's answer). */
    private fun answer(activity: Activity, code: Int, data: Intent) {
        val ask = Intent(activity, Activity::class.java)
        activity.startActivityForResult(ask, code)
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, data)
    }

    private fun photo(name: String) = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
        .apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }

    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 800)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A new followed location (one business area, a rent range) is saved, and its row shows the area. */
    @Test fun followedLocationIsAdded() {
        val a = Robolectric.buildActivity(FocusLocationEditActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tv_save_edit).performClick()
        assertEquals("请输入最低租金", toast())
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // the area tree loads
        a.findViewById<View>(R.id.ll_where_looking_for).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.rv_middle).tap(0)
        dialog.findViewById<RecyclerView>(R.id.rv_right).tap(1)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("浦东新区-陆家嘴", a.findViewById<TextView>(R.id.tv_filter_location).text.toString())
        a.findViewById<EditText>(R.id.et_price_min).setText("3000")
        a.findViewById<EditText>(R.id.et_price_max).setText("6000")
        a.findViewById<View>(R.id.tv_save_edit).performClick()
        settle { a.isFinishing }
        assertEquals("关注成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val list = com.velnono.trace.ui.FocusLocationFragment()
        host(list)
        settle { "陆家嘴" in texts(list.requireView()) }
        assertTrue(texts(list.requireView()).toString(), "陆家嘴" in texts(list.requireView()) && "张江" in texts(list.requireView()))
    }

    /** The Trace tab's booked viewings: punching in confirms, shows the owner's phone (确定 dials it) and empties the list. */
    @Test fun bookedViewingIsPunchedIn() {
        login()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHelper.getFragment(host, "/OARTraceModule/traceFragment")).commitNow()
        host.findViewById<ViewPager2>(R.id.vp_trace).currentItem = 3
        val page = { host.supportFragmentManager.fragments.first { it is com.velnono.trace.TraceFragment }.childFragmentManager.fragments
            .firstOrNull { it is com.velnono.trace.ui.OrderedFragment }?.view ?: View(host) }
        settle { "整租·阳光花园 2室1厅" in texts(page()) }
        page().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tv_order).performClick()
        settle { host.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        assertEquals("打卡成功", toast())
        val owner = host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertTrue(texts(owner.requireView()).toString(), "13700000001" in texts(owner.requireView()))
        owner.confirmButton!!.performClick() // 确定 dials the number shown
        assertEquals("tel:13700000001", shadowOf(host).nextStartedActivity.data.toString())
        settle { "您还没有预约带看哦" in texts(page()) }
    }

    /** A text post with one local photo (添加图片 offers camera or gallery; a second photo is taken off by its
     *  delete mark): the photo is uploaded, the post published, its page opened. */
    @Test fun topicIsPublishedWithPhoto() {
        login()
        val intent = Intent(app(), PublishTopicActivity::class.java).putExtra("type", "1")
        val a = Robolectric.buildActivity(PublishTopicActivity::class.java, intent).setup().get()
        a.findViewById<View>(com.velnono.topic.R.id.tvPublish).performClick()
        assertEquals("文字不能为空", toast())
        tap(a, "添加图片")
        assertTrue(a.supportFragmentManager.fragments.any { "从图库选择" in texts(it.requireView()) })
        val picked = arrayListOf(LocalMedia().apply { path = photo("room.png").path }, LocalMedia().apply { path = photo("wrong.png").path })
        answer(a, PublishTopicActivity.REQUEST_CODE_PICK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        val photos = a.findViewById<RecyclerView>(com.velnono.topic.R.id.rvImages)
        settle { photos.findViewHolderForAdapterPosition(1) != null }
        val del = photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(com.velnono.topic.R.id.ivDel)
        assertTrue(del.isShown && del.drawable != null)
        tap(del)
        assertEquals(2, photos.adapter!!.itemCount) // room.png and the add tile
        a.findViewById<EditText>(com.velnono.topic.R.id.etMsg).setText("张江两居出租")
        a.findViewById<View>(com.velnono.topic.R.id.tvPublish).performClick()
        settle { a.isFinishing }
        assertEquals("发布成功", toast())
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, detail.component!!.className)
        val posts = java.net.URL(System.getProperty("app.baseUrl") + "App402/Post/postList?token=" + UserInfoUtil.getToken(null)).readText()
        assertTrue(posts, posts.contains("张江两居出租") && posts.contains("room.png") && !posts.contains("wrong.png"))
    }

    /** My topics list my stats and posts; 发布 opens the publish page, a post's 编辑 opens it on that post, its
     *  删除 (confirmed) takes it off the list; the nickname page uploads the avatar and saves the nickname. */
    @Test fun myTopicsAndNickname() {
        login()
        val mine = Robolectric.buildActivity(MyTopicActivity::class.java).setup().get()
        settle { "浦东张江本周新上3套整租，欢迎咨询" in texts(mine.window.decorView) }
        assertTrue("王经纪" in texts(mine.window.decorView))
        tap(mine, "发布")
        val publish = shadowOf(mine).nextStartedActivity
        assertEquals(PublishTopicActivity::class.java.name to "1", publish.component!!.className to publish.getStringExtra("type"))
        tap(mine, "编辑") // on the first post, 801
        val edit = shadowOf(mine).nextStartedActivity
        assertEquals(PublishTopicActivity::class.java.name to "801",
            edit.component!!.className to edit.getParcelableExtra<TopicInfoBean>("post_data")!!.post_id)
        tap(mine, "删除")
        mine.supportFragmentManager.fragments.filterIsInstance<BltOperationDialog>().single().confirmButton!!.performClick()
        settle { "浦东张江本周新上3套整租，欢迎咨询" !in texts(mine.window.decorView) }
        val left = texts(mine.window.decorView)
        assertTrue(left.toString(), "浦东张江本周新上3套整租，欢迎咨询" !in left && "徐汇合租房源求推荐靠谱租客" in left)
        val a = Robolectric.buildActivity(SetNameActivity::class.java).setup().get()
        a.findViewById<EditText>(com.velnono.topic.R.id.etNickname).setText("  ")
        a.findViewById<View>(com.velnono.topic.R.id.tvSave).performClick()
        assertEquals("请输入您的昵称", toast())
        answer(a, 21, Intent().setData(Uri.fromFile(photo("face.png"))))
        a.findViewById<EditText>(com.velnono.topic.R.id.etNickname).setText("小李")
        tap(a, "保存")
        settle { shadowOf(a).resultCode == Activity.RESULT_OK }
        assertEquals("小李", UserInfoUtil.getNickname(a))
        assertTrue(UserInfoUtil.getPortrait(a), UserInfoUtil.getPortrait(a).endsWith("face.png"))
    }

    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()

    /** The clear icon tapped as the page opens, before its area and subway lists have loaded, leaves the pick empty. */
    @Test fun locationIsClearedBeforeListsLoad() {
        val a = Robolectric.buildActivity(FocusLocationEditActivity::class.java).create().get() // the lists are still on their way
        a.findViewById<View>(R.id.iv_clear_filter).performClick()
        assertEquals("请选择区域或地铁站", a.findViewById<TextView>(R.id.tv_filter_location).text.toString())
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) } // the lists land before the next test
    }
}
