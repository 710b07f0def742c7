/*
 * Robolectric tests of the house module's dialogs and detail screens, run on a 411×891 dp screen
 * against the local test backend. BackendServer.start() also returns the server's base address,
 * which the tests use to build image and upload URLs. Screens are reached through the router with
 * route, through MainActivity's HomeFragment with home and shownDialog, or hosted in
 * UserScreenSteps.Host. Each test then waits with settle or frames, acts on views or on Compose
 * semantics nodes, and checks texts, toasts, dialogs and recorded activity starts.
 */
package com.velnono.homemodule

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.PrefsStore
import app.faceverify.FaceVerifier
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velnono.user.UserScreenSteps.Host
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.homemodule.bean.HomePopupEntity
import com.velnono.homemodule.bean.HouseMediaListResp
import com.velnono.homemodule.dialog.BusinessCardDialog
import com.velnono.homemodule.dialog.CouponDialog
import com.velnono.homemodule.dialog.CustomerServiceSelDialog
import com.velnono.homemodule.dialog.DailiaoAgreeDialog
import com.velnono.homemodule.dialog.LotteryDialog
import com.velnono.homemodule.dialog.LotteryPreDialog
import com.velnono.homemodule.dialog.VipChargeDiscountDialog
import com.velnono.homemodule.dialog.VipLotteryDialog
import com.velnono.homemodule.dialog.VipLotteryRewardDialog
import com.velnono.homemodule.ui.FaceVerifyCallback
import com.velnono.homemodule.ui.HouseForSaleDetailActivity
import com.velnono.homemodule.ui.HouseMapActivity
import com.velnono.homemodule.ui.HouseSurveyActivity
import com.velnono.homemodule.ui.NearbyHouseList2Activity
import com.velnono.homemodule.ui.SaveHousePhotoActivity
import com.velnono.homemodule.bean.QyWecahtBean
import com.velnono.homemodule.dialog.AddQyWechatQrDialog
import com.velnono.homemodule.ui.ShareHousePreviewActivity
import com.velnono.homemodule.view.OrderHouseTipsDialog
import com.velnono.star.main.MainActivity
import com.velnono.tourists.ui.source.CustomerSourceFragment
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import house.app.HouseApplication
import java.io.ByteArrayOutputStream
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.Router
import server.BackendServer

/** House dialogs and detail screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class, qualifiers = "w411dp-h891dp")
class HouseDialogsAndDetailsTest : UserScreenSteps() {
    /**
     * A getter rather than a stored value, so every access reads the current test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun shown(v: View) = texts(v)

    /** Opens [path] through the router with [extras] and builds the screen it starts. */
    private fun <A : android.app.Activity> route(cls: Class<A>, path: String, extras: (android.os.Bundle) -> Unit = {}): A {
        // intent(app) resolves the route without starting anything, so the target class is
        // asserted before the screen is built with those extras.
        val intent = Router.build(path).withExtras(extras).intent(app)
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** On the sale detail, a tap on the map image opens the surroundings map at the house's position. */
    @Test fun saleDetailMapOpensTheSurroundingsMap() {
        // The sale detail route takes the id as house_id.
        val a = route(HouseForSaleDetailActivity::class.java, "/OARHouseModule/sellHouseDetailPage") { it.putString("house_id", "5001") }
        // The subway line text marks that the detail data have been bound.
        settle { "2号线 张江高科站  600米" in shown(a.window.decorView) }
        a.findViewById<View>(R.id.iv_map).performClick()
        val map = shadowOf(a).nextStartedActivity
        assertEquals(HouseMapActivity::class.java.name, map?.component?.className)
        // The coordinates travel as strings under latNew and lonNew.
        assertEquals("31.2035", map.getStringExtra("latNew"))
        assertEquals("121.5907", map.getStringExtra("lonNew"))
        // the map opens on the subway category
        val m = Robolectric.buildActivity(HouseMapActivity::class.java, map).setup().get()
        assertTrue(m.findViewById<View>(R.id.btn_subway).isSelected)
    }

    /** The face check's outcome (the stand-in's device cannot verify) is reported to the server, whose answer is shown. */
    @Test fun faceCheckOutcomeIsReported() {
        val a = route(HouseForSaleDetailActivity::class.java, "/OARHouseModule/sellHouseDetailPage") { it.putString("house_id", "5001") }
        settle { "2号线 张江高科站  600米" in shown(a.window.decorView) }
        // what 打电话 starts when the server asks for a face check (verifyFace, after getSignTencentFaceVerify)
        FaceVerifier.startVerify(a, FaceVerifyInfo().apply { faceId = "f1"; agreementNo = "o1" }, FaceVerifyCallback(a))
        // The callback reports the failed check to the server, and the server's answer 操作成功 is
        // shown as a toast.
        settle { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
    }

    /** With 代聊 on, the agreement is asked before sharing; once agreed, the next share does not ask again. */
    @Test fun agreedDailiaoIsNotAskedAgain() {
        login()
        // The 代聊 switch is kept in PrefsStore, where the preview reads it when it opens.
        PrefsStore.setDailiaoEnabled(true)
        val first = route(ShareHousePreviewActivity::class.java, "/OARHouseModule/shareHouseDetailPage") { it.putString("houseId", "5001") }
        settle { first.supportFragmentManager.fragments.any { it is DailiaoAgreeDialog } }
        val ask = first.supportFragmentManager.fragments.filterIsInstance<DailiaoAgreeDialog>().single()
        // Confirming records the agreement, and the dialog then dismisses itself.
        ask.requireDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // isAdded turns false only after the fragment manager has carried out the dismiss.
        settle { !ask.isAdded }
        assertTrue(!ask.isAdded)
        // A second preview for the same house; the text wait below gives any dialog time to appear
        // before the test checks that none did.
        val second = route(ShareHousePreviewActivity::class.java, "/OARHouseModule/shareHouseDetailPage") { it.putString("houseId", "5001") }
        settle { "张江汤臣豪园2室1厅，6800元/月，近2号线，扫码看房" in shown(second.window.decorView) }
        assertTrue(second.supportFragmentManager.fragments.none { it is DailiaoAgreeDialog })
    }

    /** Recreated (as on rotation), the agent's card shows the same agent again. */
    @Test fun businessCardKeepsItsAgentWhenRecreated() {
        // Host serves as an empty activity to hold the dialog.
        val c = Robolectric.buildActivity(Host::class.java).setup()
        // The agent's name comes in only through the constructor.
        BusinessCardDialog(HouseMediaListResp.CgfUserInfo(real_name = "王经理")).show(c.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // dialog fragment, so the name must come back from the fragment's saved state.
        c.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val card = c.get().supportFragmentManager.fragments.filterIsInstance<BusinessCardDialog>().single()
        assertEquals("王经理", card.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }


    /**
     * Searches every Compose root under [root], with merging on so a clickable row carries its
     * children's texts. It invokes the click action of the first clickable node whose texts
     * include exactly [text], then drains the main looper so posted work and recomposition run
     * before the next check. first() throws if no such node exists.
     */
    private fun tap(root: View, text: String) {
        composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** In 我的客源, a refund applied for shows 退款中 on the bought lead. */
    @Test fun appliedRefundShowsRefundInProgress() {
        // The page is added to the host's content view with commitNow, so its views exist at once.
        val page: Fragment = CustomerSourceFragment()
        val a = Robolectric.buildActivity(Host::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = a.window.decorView
        frames(root) { "我的客源" in shown(root) }
        tap(root, "我的客源")
        // The masked phone number marks the row of the bought lead.
        frames(root) { "138****0101" in shown(root) }
        tap(root, "申请退款")
        // The confirm is a platform dialog found through ShadowDialog, so its own decor view is
        // searched for the question.
        frames(root) { ShadowDialog.getLatestDialog()?.isShowing == true && "您确认申请退款吗？" in shown(ShadowDialog.getLatestDialog().window!!.decorView) }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        frames(root) { "退款中" in shown(root) }
        // The refund request is acknowledged with the toast 已申请.
        assertEquals("已申请", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(root).toString(), "退款中" in shown(root) && "申请退款" !in shown(root))
    }

    /**
     * Waits until MainActivity's HomeFragment has created its view, then returns it; single()
     * fails if there is more than one.
     */
    private fun home(main: MainActivity): HomeFragment {
        settle { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().any { it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Searches the home fragment's child fragments and the activity's fragments, since a popup can
     * be shown through either manager. It polls for the first D whose dialog is showing and passes
     * [which], and throws a named AssertionError if none appears. D is reified so that
     * filterIsInstance and the message can use it.
     */
    private inline fun <reified D : DialogFragment> shownDialog(main: MainActivity, home: HomeFragment, crossinline which: (D) -> Boolean = { true }): D {
        val find = { (home.childFragmentManager.fragments + main.supportFragmentManager.fragments).filterIsInstance<D>().firstOrNull { it.dialog?.isShowing == true && which(it) } }
        settle { find() != null }
        return find() ?: throw AssertionError("no ${D::class.java.simpleName} shown")
    }

    /** The home popup queue shows each typed popup in turn, moving on as each one closes (the new-user coupon too). */
    @Test fun homePopupQueueShowsEachPopupInTurn() {
        // start() returns the server's base address, so the image URL points at the local backend.
        val image = BackendServer.start() + "img/popup.png"
        // Five popups of types 6, 7, 3, 8 and 4; the test expects them in this list order, each
        // one after the previous closes.
        val popups = """{"list": [
            {"popup_type": "6", "title": "抽奖预告", "image_url": "$image", "roll_list": ["张** 抽中一等奖"]},
            {"popup_type": "7", "title": "抽奖"},
            {"popup_type": "3", "is_new_user_pop": "1", "title": "新人优惠券", "content": "首次开通会员可用"},
            {"popup_type": "8", "title": "会员充值优惠", "content": "充值会员立减20元", "image_url": "$image"},
            {"popup_type": "4", "title": "带看提醒", "content": "您预约的带看时间到了", "appointment_id": "9001",
             "house_info": {"house_id": "5001", "house_title": "整租·张江汤臣豪园 2室1厅", "is_first_res": false}}]}"""
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        // Passes the parsed queue to the home page as if the server had sent it.
        home.showHomePopup(Gson().fromJson(popups, HomePopupEntity::class.java))
        // Tapping the teaser's photo ends it, and the queue moves to the lottery.
        shownDialog<LotteryPreDialog>(main, home).requireView().findViewById<View>(R.id.ivPhoto).performClick()
        // Dismissing the lottery directly also advances the queue.
        shownDialog<LotteryDialog>(main, home).dismiss()
        val coupon = shownDialog<CouponDialog>(main, home)
        assertEquals("新人优惠券", coupon.titleView.text.toString())
        // iv_del closes the coupon.
        coupon.requireDialog().findViewById<View>(R.id.iv_del).performClick()
        val discount = shownDialog<VipChargeDiscountDialog>(main, home)
        assertEquals("充值会员立减20元", discount.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // Tapping the discount image ends that popup as well.
        discount.requireView().findViewById<View>(R.id.ivPhoto).performClick()
        // the seeded popups hold a viewing reminder of their own
        val viewing = shownDialog<OrderHouseTipsDialog>(main, home) { "您预约的带看时间到了" in shown(it.requireView()) }
        assertTrue(shown(viewing.requireView()).toString(), "您预约的带看时间到了" in shown(viewing.requireView()))
    }

    /** The lottery teaser downloads its image once and shows it (in the launcher's native graphics). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun lotteryTeaserShowsItsImageOnce() {
        // Encodes a blank 40×20 ARGB bitmap as PNG bytes for the upload.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // A PUT under upload/ stores the bytes; the JSON reply's result.url is the address to
        // download them from.
        val put = OkHttpClient().newCall(Request.Builder().url(BackendServer.start() + "upload/teaser.png").put(png.toRequestBody()).build()).execute()
        val image = JsonParser.parseString(put.body!!.string()).asJsonObject["result"].asJsonObject["url"].asString
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        home.showHomePopup(Gson().fromJson("""{"list": [{"popup_type": "6", "title": "抽奖预告", "image_url": "$image"}]}""", HomePopupEntity::class.java))
        val photo = shownDialog<LotteryPreDialog>(main, home).requireView().findViewById<ImageView>(R.id.ivPhoto)
        // The image arrives after a download, so the test polls until the ImageView has a
        // drawable.
        settle { photo.drawable != null }
        assertTrue(photo.drawable is BitmapDrawable)
        // each download is kept under its own name until the dialog goes
        assertEquals(1, main.cacheDir.listFiles { f -> f.name.endsWith(".jpg") }!!.size)
    }

    /** Signed in, the home float button's dialog offers 电话 and 在线; 在线 opens the online service page the server names. */
    @Test fun customerServiceOffersPhoneAndOnline() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        val button = main.findViewById<View>(R.id.dragFloatButton)
        // The click listener is set only once the home data have loaded, hence the wait.
        settle { button.hasOnClickListeners() }
        button.performClick()
        val dialog = shownDialog<CustomerServiceSelDialog>(main, home).requireDialog()
        assertTrue(shown(dialog.window!!.decorView).containsAll(listOf("电话", "在线")))
        dialog.findViewById<View>(R.id.llOnline).performClick()
        var web: Intent? = null
        // Drains the recorded starts until one carries a url extra, since the click may start
        // other screens first; generateSequence stops at the first null. The match is kept in web.
        settle { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra("url") }?.also { web = it } != null }
        // The address is the one the server names for online service.
        assertEquals("https://m.rooms.example/service/online", web?.getStringExtra("url"))
    }

    /** Signed in, the home page's own data bring up the VIP lottery once its 10 s have passed: its ✕ closes it;
     *  opened again, a tap on 抽奖 draws the reward, whose 去使用 leads to the VIP centre. */
    @Test fun vipLotteryFromHomeDataDrawsTheReward() {
        login()
        // Waits for the home data, advances the main looper's clock by 10 s so the delayed popup
        // fires, and returns the shown VipLotteryDialog.
        fun lottery(main: MainActivity): VipLotteryDialog {
            val home = home(main)
            settle { main.findViewById<View>(R.id.dragFloatButton).hasOnClickListeners() } // the home data have landed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            return shownDialog<VipLotteryDialog>(main, home)
        }
        val closing = lottery(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val close = closing.requireDialog().findViewById<ImageView>(R.id.ivDel)
        // The close icon must be drawn and shown, so the tap hits something a user could see.
        assertTrue(close.drawable != null && close.isShown)
        tap(close)
        assertTrue(!closing.isAdded)
        // After being closed, the lottery shows again on a new MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(shownText(lottery(main).requireDialog().window!!.decorView, "抽奖")!!)
        val go = shownDialog<VipLotteryRewardDialog>(main, home(main)).requireDialog().findViewById<TextView>(R.id.tvGo)
        // A width above 0 checks that the button was laid out, not just created.
        assertTrue(go.text.toString() == "去使用" && go.width > 0 && go.isShown)
        tap(go)
        var vip: Intent? = null
        // Each poll consumes the starts it reads, so a poll that finds no match keeps the earlier
        // one.
        settle { vip = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("VipActivity") == true } ?: vip; vip != null }
        assertEquals("com.velnono.user.ui.VipActivity", vip?.component?.className)
    }

    /** The same-community list of a house lists the other houses there. */
    @Test fun sameCommunityListShowsItsHouses() {
        // The list is opened directly by intent, with the house id and the house_from extra.
        val i = Intent(app, NearbyHouseList2Activity::class.java).putExtra("house_id", "5001").putExtra("house_from", "1")
        val a = Robolectric.buildActivity(NearbyHouseList2Activity::class.java, i).setup().get()
        settle { "整租·世纪公园小区 3室2厅" in shown(a.window.decorView) }
        val t = shown(a.window.decorView)
        assertTrue(t.toString(), "同小区房源" in t && "整租·世纪公园小区 3室2厅" in t)
    }

    /** The survey form's 下一步 shows the photo step; 上一步 goes back to the first. */
    @Test fun surveyFormStepsForwardAndBack() {
        // The survey route takes no extras.
        val a = route(HouseSurveyActivity::class.java, "/OARHouseModule/houseSurveyPage")
        val cancel = a.findViewById<TextView>(R.id.tvCancel)
        val confirm = a.findViewById<TextView>(R.id.tvConfirm)
        // tvConfirm acts as 下一步 on step one and as 提交 on step two, while tvCancel steps back.
        confirm.performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.viewSurveyTwo).visibility)
        assertEquals("提交", confirm.text.toString())
        // The kitchen photo list holds exactly one item before any photo is added.
        assertTrue(a.findViewById<RecyclerView>(R.id.rvKitchenImage).adapter!!.itemCount == 1)
        cancel.performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.viewSurveyOne).visibility)
        assertEquals("下一步", confirm.text.toString())
    }

    /** The save page lists the photos; community photos start unticked, and 保存 with nothing ticked asks to pick some once the server allows saving. */
    @Test fun savingNothingTickedAsksToPick() {
        val photos = arrayListOf(BackendServer.start() + "img/s1.jpg", BackendServer.start() + "img/s2.jpg")
        // Only community photos are passed, and they start unticked, so nothing is ticked when 保存
        // is pressed.
        val i = Intent(app, SaveHousePhotoActivity::class.java).putExtra("houseId", "5001").putStringArrayListExtra("subdistrictPhotos", photos)
        val a = Robolectric.buildActivity(SaveHousePhotoActivity::class.java, i).setup().get()
        // childCount counts laid-out rows; both rows fit on the 891 dp screen.
        settle { a.findViewById<RecyclerView>(R.id.rvPhotos).childCount == 2 }
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rvPhotos).childCount)
        // The toast comes only after the server allows saving, so the test waits for any toast
        // before reading it.
        a.findViewById<View>(R.id.bltSave).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请选择要保存的图片/视频", ShadowToast.getTextOfLatestToast())
    }

    /** The enterprise-WeChat adviser QR the home page gets after sign-in pops up; 保存 saves the QR. */
    @Test fun adviserQrIsSaved() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        // Passes the QR code address as if the server had sent it after sign-in.
        home.showQyWechatInfo(Gson().fromJson("""{"qr_code": "${BackendServer.start()}img/qr.jpg"}""", QyWecahtBean::class.java))
        shownDialog<AddQyWechatQrDialog>(main, home).requireDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Saving downloads the image first, so the test waits for the success toast.
        settle { ShadowToast.getTextOfLatestToast() == "下载成功！" }
        assertEquals("下载成功！", ShadowToast.getTextOfLatestToast())
    }
}
