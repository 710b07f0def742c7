/*
 * Robolectric tests that open renter screens with the intent extras and arguments the app passes.
 * They check the texts shown, the toasts, the dialogs and the activities started. Most tests build
 * an activity with Robolectric.buildActivity(...).setup(), which takes it through create, start
 * and resume. They then wait through shown for seeded content tied to ids such as push_id 9101 or
 * 7001. Validation is tested by tapping confirm buttons with fields left empty and reading the
 * latest toast, and navigation by reading the next started intent from the activity's shadow.
 */
package com.velnono.tourists

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velnono.tourists.dialog.SendBillDialog
import com.velnono.tourists.dialog.SignCertificateDialog
import com.velnono.tourists.ui.ChatRecordActivity
import com.velnono.tourists.ui.ClueNavigationActivity
import com.velnono.tourists.ui.CommissionBillActivity
import com.velnono.tourists.ui.ConversationActivity
import com.velnono.tourists.ui.CouponsTaskActivity
import com.velnono.tourists.ui.MyInquiryActivity
import com.velnono.tourists.ui.PushCluesDetailActivity
import com.velnono.tourists.ui.PushDetailActivity
import com.velnono.tourists.ui.SubmitInquiryHouseActivity
import com.velnono.tourists.ui.UploadContractActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.tap
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Renter screens, each opened as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterDealsViewingsAndChatsTest : UserScreenSteps() {
    /**
     * A getter, so the application context is fetched afresh on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Requires every wanted text, then returns all the texts on the decor view, so callers can
     * assert on more than they waited for.
     */
    private fun shown(a: android.app.Activity, vararg want: String): List<String> {
        settle { texts(a.window.decorView).containsAll(want.toList()) }
        return texts(a.window.decorView)
    }

    @Test
    fun commissionBillIsSentBySmsOrWeChat() {
        val a = Robolectric.buildActivity(CommissionBillActivity::class.java).setup().get()
        // Opens the bill-sending dialog, which is found by its tag, send_bill.
        a.findViewById<View>(R.id.tvPay).performClick()
        settle { a.supportFragmentManager.findFragmentByTag("send_bill") != null }
        val dialog = a.supportFragmentManager.findFragmentByTag("send_bill") as SendBillDialog
        // Picks the clWx option before confirming.
        dialog.requireView().findViewById<View>(R.id.clWx).performClick()
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming removes the dialog, and the tag then finds nothing.
        settle { a.supportFragmentManager.findFragmentByTag("send_bill") == null }
        assertTrue(a.supportFragmentManager.findFragmentByTag("send_bill") == null)
    }

    @Test
    fun signedDealNeedsPriceCommissionAndScreenshot() {
        val a = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        // deliverAccount ends up in the payment instruction that is checked at the end of the
        // test.
        val d = SignCertificateDialog().apply { arguments = Bundle().apply { putString("deliverAccount", "pay@x.com"); putString("pushId", "9101") } }
        d.show(a.supportFragmentManager, "sign")
        settle { d.view != null }
        val v = d.requireView()
        // With every field empty, the signing price is the first thing asked for.
        v.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("请填写签约价格", ShadowToast.getTextOfLatestToast())
        // Once the price and both commissions are filled in, the next missing item is the payment
        // screenshot.
        v.findViewById<EditText>(R.id.etSignPrice).setText("6500")
        v.findViewById<EditText>(R.id.etGetLandlordCommission).setText("300")
        v.findViewById<EditText>(R.id.etGetRenterCommission).setText("100")
        v.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("请上传打款截图", ShadowToast.getTextOfLatestToast())
        // contains needs an exact text, so the account is joined into the sentence.
        assertTrue(texts(v).contains("请把款项打到支付宝账号pay@x.com"))
    }

    @Test
    fun grabbedPushShowsItsMeetingAndAsksForTheViewingCode() {
        // The same push_id, 9101, feeds both this screen and PushDetailActivity below.
        val i = Intent(app, ClueNavigationActivity::class.java).putExtra("push_id", "9101")
        val a = Robolectric.buildActivity(ClueNavigationActivity::class.java, i).setup().get()
        val s = shown(a, "联系租客", "约定见面地点：世纪公园地铁站2号口")
        assertTrue(s.toString(), "行程ID：9101" in s && "请输入租客的带看码" in s)
        // Confirming with no code entered gives the toast that asks for it.
        a.findViewById<View>(R.id.tvCodeConfirm).performClick()
        assertEquals("请输入带看码", ShadowToast.getTextOfLatestToast())
        val d = Robolectric.buildActivity(PushDetailActivity::class.java, Intent(app, PushDetailActivity::class.java).putExtra("push_id", "9101")).setup().get()
        val t = shown(d, "租客陈先生", "世纪公园小区")
        // The detail screen shows the profit-share ratio for the deal.
        assertTrue(t.toString(), "成交分润比例：30%" in t)
    }

    /** A push grabbed in the hall is the agent's own trip, not yet checked in; a wrong viewing code is refused. */
    @Test
    fun aGrabbedHallPushAsksToCheckInFirst() {
        // Calls the API directly to grab the push before the screen opens.
        val trips = api.ApiConfig.getClientRetrofit().create(network.TouristsApi::class.java)
        // Code 0 confirms that the grab went through, so the trip exists when the screen loads.
        assertEquals(0, trips.grabPush(mapOf("push_id" to "901")).blockingFirst().code)
        val a = Robolectric.buildActivity(ClueNavigationActivity::class.java, Intent(app, ClueNavigationActivity::class.java).putExtra("push_id", "901")).setup().get()
        val s = shown(a, "已到达 我要打卡")
        assertTrue(s.toString(), "已到达 我要打卡" in s && "行程ID：901" in s)
        // The code "0000" is refused, and the message is read from the response rather than from
        // the screen.
        assertEquals("带看码错误", trips.checkVerificationCode(mapOf("push_id" to "901", "verification_code" to "0000")).blockingFirst().msg)
    }

    @Test
    fun finishedViewingLeadsToTheContractUpload() {
        val i = Intent(app, PushCluesDetailActivity::class.java).putExtra("push_id", "7001")
        val a = Robolectric.buildActivity(PushCluesDetailActivity::class.java, i).setup().get()
        // The header texts are matched whole, including their brackets and dots.
        val s = shown(a, "【带看时间】12月14日 10:00", "整租·张江汤臣豪园 2室1厅")
        assertTrue(s.toString(), "地址：浦东新区碧波路" in s)
        val u = Robolectric.buildActivity(UploadContractActivity::class.java, Intent(app, UploadContractActivity::class.java)
            .putExtra("push_id", "7001").putExtra("house_id", "5002")).setup().get()
        // Uploading with no pages chosen asks for the first contract page.
        u.findViewById<View>(R.id.btnUpload).performClick()
        assertEquals("合同第一页还没有上传哦~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myDemandsAndTheHousesMatchingThem() {
        val a = Robolectric.buildActivity(MyInquiryActivity::class.java).setup().get()
        assertTrue(shown(a, "求租陆家嘴两室").toString(), "求租陆家嘴两室" in texts(a.window.decorView))
        // Taps the filter row at position 1 to list the houses that match the demands.
        a.findViewById<RecyclerView>(R.id.rvFilter).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(shown(a, "仁恒滨江园 2室2厅").contains("仁恒滨江园 2室2厅"))
        // demandId 3302 picks the demand whose matching houses this screen offers.
        val i = Intent(app, SubmitInquiryHouseActivity::class.java).putExtra("demandId", "3302")
        val r = Robolectric.buildActivity(SubmitInquiryHouseActivity::class.java, i).setup().get()
        assertTrue(shown(r, "可议", "仁恒滨江园 2室2厅").contains("浦东-陆家嘴"))
        // Confirming with no house ticked is refused.
        r.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("至少选中一个房源", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun groupChatShowsTheGroupNameAndRecommendsHouses() {
        // The URI's title query parameter is the group name shown on screen, and its targetId
        // becomes the group id passed onward.
        val uri = Uri.parse("rong://com.velnono/conversation/group?targetId=g77&title=看房群")
        // The view intent is pointed at ConversationActivity explicitly with setClass.
        val a = Robolectric.buildActivity(ConversationActivity::class.java, Intent(Intent.ACTION_VIEW, uri).setClass(app, ConversationActivity::class.java)).setup().get()
        assertTrue(shown(a, "看房群", "推荐房源").containsAll(listOf("看房列表", "发送")))
        a.findViewById<View>(R.id.btn_recommend_houses).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals("com.velnono.tourists.ui.elvalio.OnlineHouseRecommendActivity", next.component!!.className)
        // The recommend screen receives the target id as im_group_id.
        assertEquals("g77", next.getStringExtra("im_group_id"))
    }

    @Test
    fun couponTasksListTheTasksAndPickOnlyUsableCoupons() {
        // from_scene "1" opens the screen with coupon picking.
        val i = Intent(app, CouponsTaskActivity::class.java).putExtra("from_scene", "1")
        val a = Robolectric.buildActivity(CouponsTaskActivity::class.java, i).setup().get()
        val s = shown(a, "任务一", "拍摄3套房源视频", "解锁1个新板块")
        assertTrue(s.toString(), "以下优惠券本次不可用" in s)
        val rv = a.findViewById<RecyclerView>(R.id.rvTask)
        // The row at position 2 holds a coupon that cannot be used, and tapping it only shows a
        // toast.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.clContainer).performClick()
        assertEquals("该优惠券暂不可使用", ShadowToast.getTextOfLatestToast())
        // The row at position 1 may not be laid out yet, so its holder is waited for.
        settle { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clContainer).performClick()
        // Picking a usable coupon returns its id in the result intent.
        assertEquals("c1", shadowOf(a).resultIntent.getStringExtra("checkedCouponId"))
    }

    @Test
    fun viewingPlanChatHistoryShowsBothSidesOldestFirst() {
        val i = Intent(app, ChatRecordActivity::class.java).putExtra("planId", "801")
        val a = Robolectric.buildActivity(ChatRecordActivity::class.java, i).setup().get()
        val s = shown(a, "明天下午可以看房吗", "可以，两点在小区门口见")
        // shown has already waited for both texts, so neither indexOf is -1 and the comparison
        // only tests their order.
        assertTrue(s.toString(), s.indexOf("明天下午可以看房吗") < s.indexOf("可以，两点在小区门口见"))
    }

    /** A tapped push with the add-WeChat-servicer link, while main runs, shows the QR dialog there; it can't be cancelled, so its close icon draws and a tap on it closes it. */
    @Test
    fun addWechatDialogClosesOnItsIcon() {
        login() // pushes go to the signed-in agent's alias
        val a = Robolectric.buildActivity(com.velnono.star.main.MainActivity::class.java).setup().get()
        // Delivers a tapped push carrying the router's add-servicer URL.
        tapPush(router.Router.ADD_WECHAT_SERVICER_URL)
        // Looks up the fragment by tag on each call, because it appears only after the push is
        // handled.
        val f = { a.supportFragmentManager.findFragmentByTag("ADD_WECHAT_DIALOG") as androidx.fragment.app.DialogFragment? }
        settle { f()?.dialog?.isShowing == true }
        val dialog = f()!!.requireDialog()
        val qr = dialog.findViewById<android.widget.ImageView>(R.id.iv_wechat_qr_code)
        // The QR image may be set later, so the test waits for a drawable.
        settle { qr.drawable != null }
        val close = dialog.findViewById<View>(R.id.iconClose)
        // The close icon has to be drawn and visible, because the dialog cannot be cancelled any
        // other way.
        assertTrue(qr.drawable != null && "添加客服微信" in texts(dialog.window!!.decorView) && close.background != null && close.isShown)
        tap(close)
        // One tap on the icon is enough to close the dialog.
        assertFalse(dialog.isShowing)
    }
}
