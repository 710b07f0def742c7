package com.velnono.homemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.ApiConfig
import api.house.HomeApiService
import app.common.ImManager
import app.permission.AlsaTroDialog
import chat.cards.AlsaTroMessageProvider
import com.elvalio.baseui.dialog.BltMessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.velnono.base.im.custom.AlsaTroMessage
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.homemodule.ui.HouseDetailActivity
import com.velnono.homemodule.ui.ShareHousePreviewActivity
import com.velnono.homemodule.ui.SignContractVerifiedActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import navigation.navigate
import route.Router
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RentalDetailCallTest : UserScreenSteps() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The rental detail as the lists open it: the route with the house's id. */
    private fun openDetail(): HouseDetailActivity {
        Router.build("/OARHouseModule/goToHouseDetail").withExtras { it.putString("house_id", "5001") }.navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(HouseDetailActivity::class.java, intent).setup().get()
        settle { "整租·张江汤臣豪园 2室1厅" in texts(a.window.decorView) }
        return a
    }

    /** The agent has paid the signing deposit: the stand-in then answers the signing status as qualified. */
    private fun payDeposit() {
        val order = ApiConfig.getClientRetrofit().create(HomeApiService::class.java).submitOrder().blockingFirst().result!!.order_id
        BackendServer.markPaid(order)
    }

    /** 打电话, then 我同意 on the usage notice. */
    private fun openCallSheet(a: HouseDetailActivity): BottomSheetDialogFx {
        a.findViewById<View>(R.id.tvCallLandlord).performClick()
        settle { a.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        val notice = a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertEquals("我同意", notice.confirmButton!!.text.toString())
        notice.confirmButton!!.performClick()
        var sheet: BottomSheetDialogFx? = null
        settle { ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialogFx>().lastOrNull()?.also { sheet = it } != null }
        return sheet!!
    }

    private fun nextStarted(a: Activity): Intent? {
        var next: Intent? = null
        settle { next = shadowOf(a).nextStartedActivity; next != null }
        return next
    }

    /** The house-detail route and a house card in chat both open the rental detail with the seeded house. */
    @Test fun rentalDetailOpensFromTheRouteAndTheChatCard() {
        val a = openDetail()
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), "6800" in shown && "元/月" in shown && "2室1厅" in shown && "张江汤臣豪园" in shown)
        AlsaTroMessageProvider().onItemClick(View(a), 0, AlsaTroMessage(houseId = "5001", title = "整租·张江汤臣豪园"), null)
        val card = shadowOf(a).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, card.component!!.className)
        assertEquals("5001", card.getStringExtra("house_id"))
        assertEquals("3", card.getStringExtra("entrance"))
    }

    /** 在线聊 opens the chat screen (by the conversation uri) with the landlord the backend names and the messages kept with them. */
    @Test fun onlineChatOpensTheConversation() {
        ImManager.init(app, false)
        io.rong.imlib.RongIMClient.getInstance().sendMessage(io.rong.imlib.model.Message.obtain("l_20001",
            io.rong.imlib.model.Conversation.ConversationType.PRIVATE, io.rong.message.TextMessage.obtain("房子周末能看吗？")), null, null, null, null)
        val a = openDetail()
        a.findViewById<View>(R.id.tvChatLandlord).performClick()
        val chat = nextStarted(a)!!
        val target = app.packageManager.resolveActivity(chat, 0)!!.activityInfo.name
        assertEquals(com.velnono.tourists.ui.ConversationActivity::class.java.name, target)
        val c = Robolectric.buildActivity(com.velnono.tourists.ui.ConversationActivity::class.java, chat.setClassName(app, target)).setup().get()
        settle { "房子周末能看吗？" in texts(c.window.decorView) }
        assertTrue(texts(c.window.decorView).toString(), texts(c.window.decorView).containsAll(listOf("李房东", "房子周末能看吗？")))
    }

    /** A signed agent with the phone permission: 打电话 → 拨打房东电话 dials the number the backend gives. */
    @Test fun callDialsTheNumberTheBackendGives() {
        login()
        payDeposit()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val a = openDetail()
        val sheet = openCallSheet(a)
        sheet.findViewById<View>(R.id.tv_call_usual)!!.performClick()
        val call = nextStarted(a)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:17100005001", call.data.toString())
        assertTrue(!sheet.isShowing)
    }

    /** Rule: an agent who has not signed up is sent to the signing check (from a house: source "2") instead of the call sheet. */
    @Test fun unsignedAgentIsSentToTheSigningCheck() {
        login()
        val a = openDetail()
        a.findViewById<View>(R.id.tvCallLandlord).performClick()
        val next = nextStarted(a)!!
        assertEquals(SignContractVerifiedActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("source"))
        assertEquals("5001", next.getStringExtra("houseId"))
        assertTrue(ShadowDialog.getShownDialogs().none { it is BottomSheetDialogFx })
    }

    /** Rule: without the phone permission the sheet asks for it; refused, nothing is dialled and the toast says why. */
    @Test fun refusedPhonePermissionDialsNothing() {
        login()
        payDeposit()
        val a = openDetail()
        openCallSheet(a).findViewById<View>(R.id.tv_call_usual)!!.performClick()
        settle { a.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asking = a.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.PermissionsFragment
        asking.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("该功能需要授权后才可拨打电话", ShadowToast.getTextOfLatestToast())
        val started = generateSequence { shadowOf(a).nextStartedActivity }.toList()
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started.map { it.action })
    }

    /** The landlord's phone icon asks for the phone permission; once granted, the landlord's own number is dialled. */
    @Test fun phoneIconDialsTheLandlordOnceGranted() {
        val a = openDetail()
        a.findViewById<View>(R.id.iv_phone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        var call: Intent? = null
        settle { call = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CALL } ?: call; call != null }
        assertEquals("tel:13900005001", call!!.data.toString())
    }

    /** A message received while on a screen shows the sender's card (name from the backend, the text); a tap opens the chat. */
    @Test fun receivedMessageShowsTheSendersCard() {
        ImManager.init(app, false)
        val a = openDetail()
        val message = io.rong.imlib.model.Message.obtain("u8", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
            io.rong.message.TextMessage.obtain("房子还在吗？"))
        message.senderUserId = "u8"
        io.rong.imlib.RongIMClient.getInstance().receiveMessage(message)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var card: AlsaTroDialog? = null
        settle { (ShadowDialog.getLatestDialog() as? AlsaTroDialog)?.takeIf { it.nameView.text.isNotEmpty() }?.also { card = it } != null }
        assertEquals("租客老赵", card!!.nameView.text.toString())
        assertEquals("房子还在吗？", card!!.contentView.text.toString())
        card!!.window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(!card!!.isShowing)
        assertEquals("u8", nextStarted(a)!!.data!!.getQueryParameter("targetId"))
    }

    /** Rule: the first share shows the notice whose 我知道了 only works after the 4 s countdown; after that, sharing opens the poster page. */
    @Test fun shareNoticeUnlocksAfterTheCountdown() {
        val a = openDetail()
        a.findViewById<View>(R.id.tvSendFriendCircle).performClick()
        val notice = ShadowDialog.getLatestDialog()
        val confirm = notice.findViewById<TextView>(R.id.tvConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.text.toString(), confirm.text.startsWith("我知道了 ") && confirm.text.endsWith("S"))
        confirm.performClick()
        assertTrue(notice.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("我知道了", confirm.text.toString())
        confirm.performClick()
        assertTrue(!notice.isShowing)
        a.findViewById<View>(R.id.tvSendFriendCircle).performClick()
        val next = nextStarted(a)!!
        assertEquals(ShareHousePreviewActivity::class.java.name, next.component!!.className)
        assertEquals("5001", next.getStringExtra("houseId"))
    }
}
