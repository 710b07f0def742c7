/*
 * Robolectric tests of the Mine tab, its entry rows, settings, VIP purchase and profile editing,
 * built on the shared steps for logging in, waiting and reading visible text. touch, defined at
 * the end and also used by the account-page tests, lets 500 ms of looper time pass, requires a
 * shown view, scrolls it into view and then taps its centre through the window. The VIP test reads
 * the order that PayTask last received through its test hooks, and it decides with
 * BackendServer.markPaid which orders the server counts as paid. PayTask's result status and
 * PrefsStore live for the whole process, so the VIP test restores the status in a finally block.
 */
package com.velnono.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.alipay.sdk.app.PayTask
import android.graphics.Rect
import com.velnono.star.main.MainActivity
import com.velnono.user.ui.MyInfoActivity
import com.velnono.user.ui.PrivateSettingActivity
import com.velnono.user.ui.SettingActivity
import com.velnono.user.ui.VipActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.common.PrefsStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.UserInfoUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.user.ui.LoginActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class UserScreensTest : UserScreenSteps() {
    @Test fun mineTabShowsTheProfileAndLogsOut() {
        login()
        // A plain FragmentActivity hosts the tab on its own, without the main page around it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        settle { "简介：五年租房经验" in texts(mine.requireView()) }
        val shown = texts(mine.requireView())
        assertTrue(shown.toString(), "职业：经纪人" in shown && "简介：五年租房经验" in shown && "138****0000" in shown)

        // a section row opens its page (taps within 300 ms of start-up are ignored, so the clock moves on first)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val rows = mine.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_section)
        val sections = rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val setting = sections.data.indexOfFirst { (it as com.velnono.user.entity.SectionOfMineEntity).section_name == "设置" }
        // onItemClick is called directly with a null view, so only the position picks the page. A
        // missing 设置 row would give −1.
        mine.onItemClick(sections, null, setting)
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The search is limited to flLogout, so only the logout word inside that container is
        // touched.
        touch(shownText(mine.requireView().findViewById(R.id.flLogout), "退出登录"))
        settle { host.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        dialog.confirmButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the logout is confirmed, the stored user id is empty.
        assertEquals("", UserInfoUtil.getUserId(null))
        assertEquals("登录/注册", mine.requireView().findViewById<TextView>(R.id.tv_phone_num).text.toString())
    }

    /** 我的, opened from the app's start: its entries show their words, and a touch on a word opens that entry's page. */
    @Test fun mineEntriesShowTheirWordsAndOpenTheirPages() {
        PrefsStore.putBoolean("home_guide", true) // the first-run guide already seen
        // Each call builds a new MainActivity and opens its mine tab, so the page reflects the
        // current login state.
        fun mine(): Pair<MainActivity, View> {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(com.velnono.star.R.id.tab_mine).performClick()
            settle { main.supportFragmentManager.findFragmentByTag("mine")?.view?.isShown == true }
            return main to main.supportFragmentManager.findFragmentByTag("mine")!!.requireView()
        }
        // The word is used as the assertion message, so a failure names the entry whose page was
        // wrong.
        fun opens(main: Activity, view: View, word: String, page: String) {
            touch(shownText(view, word))
            assertEquals(word, page, shadowOf(main).nextStartedActivity?.component?.className)
        }
        val (out, outView) = mine() // signed out: 编辑资料 beside 登录/注册, and 分享房源, ask to sign in first
        listOf("编辑资料", "分享房源").forEach { opens(out, outView, it, LoginActivity::class.java.name) }

        login()
        val (main, view) = mine()
        settle { "简介：五年租房经验" in texts(view) }
        // These entries need a login. 房源包 opens MainActivity again rather than a separate page.
        for ((word, page) in listOf("我的话题" to "com.velnono.topic.ui.MyTopicActivity", "我的优惠券和任务" to "com.velnono.tourists.ui.CouponsTaskActivity",
                "我的收益" to "com.velnono.star.main.ui.OpenWechatActivity", "区域排名" to "com.velnono.user.ui.AreaRankingActivity",
                "房源包" to MainActivity::class.java.name, "租客评价" to "com.velnono.user.ui.EvalActivity")) opens(main, view, word, page)
    }

    private fun tapInDialog(id: Int) {
        // This waits for a dialog that is showing and contains the id. Dismissed dialogs stay in
        // the shown list, so last() picks the newest one that matches.
        settle { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opening the VIP purchase leads through three dialogs in turn, and each one must appear
     * before its button can be clicked.
     */
    private fun buyFirstPackage(vip: VipActivity) {
        vip.findViewById<View>(R.id.llOpenVip).performClick()
        tapInDialog(R.id.btn_Sure)      // agreement
        tapInDialog(R.id.btnConfirm)    // price preview
        tapInDialog(R.id.tv_pay)        // channel sheet: Alipay first
        // PayTask keeps the order string it was handed, so the wait ends once the app has reached
        // the payment call.
        settle { PayTask.getLastOrderInfoForTest() != null }
        // A real-time pause followed by idling lets answers arriving outside the looper's own
        // clock post back and then run.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun vipStaysLockedUntilTheOrderIsPaid() {
        login()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // With this package installed, the app finds the Alipay app present and goes on to pay.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val status = { vip.findViewById<TextView>(R.id.tvNoTips).text.toString() }
        settle { status() == "未开通" }
        buyFirstPackage(vip)
        // The order id is the text between order_id= and the next &.
        val order = PayTask.getLastOrderInfoForTest()!!.substringAfter("order_id=").substringBefore('&')
        assertEquals("未开通", status())      // the Alipay stand-in answers unpaid
        // a paid order for something else (the signing deposit) opens no VIP
        BackendServer.markPaid(api.ApiConfig.getClientRetrofit().create(api.house.HomeApiService::class.java).submitOrder().blockingFirst().result!!.order_id!!)
        buyFirstPackage(vip)
        assertEquals("未开通", status())

        // Now the VIP order itself is marked paid, and PayTask is set to report this status.
        BackendServer.markPaid(order); PayTask.setResultStatusForTest("9000")
        // The finally block clears the status even if the wait or purchase throws, so later tests
        // see PayTask's default answer.
        try { buyFirstPackage(vip); settle { status() != "未开通" } } finally { PayTask.setResultStatusForTest(null) }
        assertEquals("会员剩余30天", status())
    }

    @Test fun vipShowsTheActivityTextWithItsHighlight() {
        login()
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        settle { vip.findViewById<TextView>(R.id.tvNoTips).text.toString() == "未开通" }
        // The member data is passed in directly as parsed JSON rather than fetched, so the test
        // decides the activity text and its colour.
        vip.showVipMember(app.common.JsonUtils.getGson().fromJson("""{"user_vip":{"vip_day_cnt":"0","vip_day_str":"未开通"},
            "vip_activity_info":{"content":"首月立减30元","att_contents":"30元","att_color":"FF5500"}}""", com.velnono.user.entity.VipMemberEntity::class.java))
        val shown = shownText(vip.window.decorView, "首月立减30元")!!.text as android.text.Spanned
        val spans = shown.getSpans(0, shown.length, android.text.style.ForegroundColorSpan::class.java)
        // Four characters come before 30元 in 首月立减30元, so the span starts at 4. The FF5500 colour
        // is expected with full alpha added, giving 0xFFFF5500.
        assertTrue(spans.any { it.foregroundColor == 0xFFFF5500.toInt() && shown.getSpanStart(it) == 4 })
    }

    @Test fun editedProfileIsSavedAndReturned() {
        login()
        // The controller is kept so the activity's result code can be read after it finishes.
        val c = Robolectric.buildActivity(MyInfoActivity::class.java).setup()
        val et = c.get().findViewById<EditText>(R.id.et_position)
        settle { et.text.toString() == "经纪人" }
        et.setText("店长")
        c.get().findViewById<View>(R.id.btn_submit).performClick()
        // The page finishes after a successful save. The toast, result and stored position are
        // checked only after that.
        settle { c.get().isFinishing }
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).resultCode)
        // The new position is also saved locally through UserInfoUtil.
        assertEquals("店长", UserInfoUtil.getPosition(c.get()))
        // the profile page reads it back from the server
        val again = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get().findViewById<EditText>(R.id.et_position)
        settle { again.text.toString() == "店长" }
        assertEquals("店长", again.text.toString())
    }

    @Test fun settingsOpenPrivacySettingsWhoseSwitchIsKept() {
        // No login is needed: both settings pages open signed out.
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        s.findViewById<View>(R.id.llPrivateSetting).performClick()
        val next = shadowOf(s).nextStartedActivity
        assertEquals(PrivateSettingActivity::class.java.name, next.component!!.className)
        val p = Robolectric.buildActivity(PrivateSettingActivity::class.java, next).setup().get()
        // The value is read first, so the check passes whatever state earlier tests left the
        // preference in.
        val before = PrefsStore.getBoolean("private_setting_message")
        p.findViewById<View>(R.id.bltSwitchMsg).performClick()
        assertEquals(!before, PrefsStore.getBoolean("private_setting_message"))
    }
}

/** A finger's tap on the middle of [v], scrolled into view: the window hands it to whichever view takes it there. */
internal fun touch(v: View?) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // a moment later: a scroll under way has ended
    // A word that is not shown gives null here and fails with "not shown", before any scrolling or
    // tapping.
    checkNotNull(v) { "not shown" }
    // With immediate set to true, the scrolling parents move the view into sight at once, without
    // animating.
    v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    tap(v)
}
