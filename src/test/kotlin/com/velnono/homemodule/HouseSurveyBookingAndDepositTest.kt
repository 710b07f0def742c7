/*
 * Walks booked viewings, the survey task flow, the real-name check, the deposit payment and the
 * year-end page through their views, with BackendServer answering the network calls. Three helpers
 * carry most steps: shown reads every on-screen text, dialogOf finds the latest message dialog,
 * and next waits for and takes the next started intent. The survey test goes furthest: it grabs a
 * task, fills the form's photo grids through the picker dialog, submits, and then queries
 * BackendServer over HTTP to check which images were stored for which group.
 */
package com.velnono.homemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsStore
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.base.widget.BottomSheetDialogFx
import com.velnono.base.widget.TakePhotoChoiceMulDialog
import com.velnono.homemodule.ui.HouseSurveyActivity
import com.velnono.homemodule.ui.OrderHouseListActivity
import com.velnono.homemodule.ui.SheetHouseActivity
import com.velnono.homemodule.ui.SignContractActivity
import com.velnono.homemodule.ui.SignContractVerifiedActivity
import com.velnono.homemodule.ui.YearEndActivity
import com.velnono.homemodule.view.SheetHouseListFragment
import com.velnono.homemodule.view.SheetTaskListFragment
import com.google.gson.JsonParser
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import server.BackendServer
import java.io.File
import com.velnono.user.UserScreenSteps
import com.velnono.user.tap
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

/** Booked viewings, house surveys, the deposit with its real-name check and the year-end page through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HouseSurveyBookingAndDepositTest : UserScreenSteps() {
    private fun shown(a: Activity) = texts(a.window.decorView)
    /**
     * Returns the most recently added BltMessageDialog among the activity's fragments, or null
     * while none is attached.
     */
    private fun dialogOf(a: FragmentActivity): BltMessageDialog? =
        a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().lastOrNull()
    /**
     * Waits until the activity has started something and returns that intent. nextStartedActivity
     * removes the intent it returns, so two calls in a row yield two different starts.
     */
    private fun next(a: Activity): Intent? { var i: Intent? = null; settle { shadowOf(a).nextStartedActivity?.also { i = it } != null }; return i }

    /** 全部 lists the booked viewings; a tap on a house opens its detail, on its 预约 the booking. */
    @Test @Config(qualifiers = "w411dp-h891dp") fun bookedViewingsListOpensTheBooking() {
        val a = Robolectric.buildActivity(OrderHouseListActivity::class.java).setup().get()
        // Selects the 全部 tab before waiting, so the rows awaited below are from that tab.
        a.findViewById<View>(R.id.rb_all).performClick()
        val list = a.findViewById<RecyclerView>(R.id.rvHouseList)
        settle { "整租·张江汤臣豪园 2室1厅" in shown(a) }
        assertTrue(shown(a).toString(), "2026-12-16 14:00可带看" in shown(a))
        // Waits until the row at position 1 is laid out and bound with 预约, because RecyclerView
        // may not have created that holder yet.
        settle { list.findViewHolderForAdapterPosition(1)?.itemView?.let { "预约" in texts(it) } == true }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        tap(row.findViewById(R.id.tv_title))
        assertEquals("5003", next(a)!!.getStringExtra("house_id"))
        // The same row's rl_order area opens the booking screen instead of the detail, carrying
        // appointment 9002.
        tap(row.findViewById(R.id.rl_order))
        val open = next(a)!!
        assertEquals("com.velnono.homemodule.ui.OrderLookActivity", open.component!!.className)
        assertEquals("9002", open.getStringExtra("appointment_id"))
    }

    /** The survey page shows the credit and the houses to photograph; an exchange, once confirmed, opens the records. */
    @Test fun surveyPageListsHousesAndExchangesCredit() {
        login()
        val a = Robolectric.buildActivity(SheetHouseActivity::class.java).setup().get()
        settle { "张江汤臣豪园" in shown(a) }
        // Checks the exchange offer, the credit figure 12 and a 待拍 house in one assertion over the
        // page's texts.
        assertTrue(shown(a).toString(), "兑换会员7天" in shown(a) && "12" in shown(a) && "待拍" in shown(a))
        a.findViewById<View>(R.id.blClChangeMember).performClick()
        // Waits for the confirm dialog opened by the exchange button, including its confirm
        // button, before clicking it.
        settle { dialogOf(a)?.confirmButton != null }
        dialogOf(a)!!.confirmButton!!.performClick()
        assertEquals("com.velnono.homemodule.ui.ExchangeRecordActivity", next(a)!!.component!!.className)
    }

    /** 抢单 puts the house under 已抢任务; its 去拍房 form uploads each group's own photos, sends the survey and says so. */
    @Test fun grabbedHouseIsSurveyedWithEachGroupsPhotos() {
        val a = Robolectric.buildActivity(SheetHouseActivity::class.java).setup().get()
        settle { "张江汤臣豪园" in shown(a) }
        // Each list fragment's root view is its RecyclerView. The nullable cast yields null while
        // the fragment or its view does not exist.
        fun rows(f: Fragment?) = f?.view as RecyclerView?
        rows(a.supportFragmentManager.fragments.single { it is SheetHouseListFragment })!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ivGrabOrders).performClick()
        // The grab is confirmed only by the toast, so the test waits on its text before switching
        // tabs.
        settle { ShadowToast.getTextOfLatestToast() == "抢单成功" }
        // Paging to item 1 causes the task-list fragments to be created, which is why the lookup
        // below is repeated.
        a.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // A lambda re-runs the lookup on every call, finding the SheetTaskListFragment whose
        // status argument is 1. It yields null until that fragment and its first row exist.
        val grabbed = { rows(a.supportFragmentManager.fragments.firstOrNull { it is SheetTaskListFragment && it.arguments?.getInt("status") == 1 })?.findViewHolderForAdapterPosition(0)?.itemView }
        settle { grabbed() != null }
        assertTrue(texts(grabbed()!!).toString(), "张江汤臣豪园" in texts(grabbed()!!))
        grabbed()!!.findViewById<View>(R.id.tvGoTask).performClick()
        // The form is built from the intent that 去拍房 started, so it loads the grabbed house.
        val form = Robolectric.buildActivity(HouseSurveyActivity::class.java, next(a)).setup().get()
        // Joining the texts allows the price to match inside a longer label.
        settle { "6800元/月" in shown(form).joinToString() }
        // This first confirm moves the form from its details step to the photo step.
        form.findViewById<View>(R.id.tvConfirm).performClick()
        // 房屋照片 gets one photo, 卫生间照片 two, each through its own grid's add cell
        for ((grid, names) in listOf(R.id.rvHouseImage to listOf("a.jpg"), R.id.rvToiletImage to listOf("b.jpg", "c.jpg"))) {
            val rv = form.findViewById<RecyclerView>(grid)
            settle { rv.findViewHolderForAdapterPosition(0) != null }
            // Position 0 of each grid is its add cell; clicking its image opens the picker dialog.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo_img).performClick()
            settle { form.supportFragmentManager.fragments.any { it is TakePhotoChoiceMulDialog } }
            val picker = form.supportFragmentManager.fragments.filterIsInstance<TakePhotoChoiceMulDialog>().last()
            // Writes real files into cacheDir before handing them to the picker, so the upload has
            // content to read.
            picker.onFilesSelected(names.map { File(form.cacheDir, it).apply { writeText(it) } })
            picker.dismiss()
            // Waits until the picker is gone, so the next grid's lookup with last() finds that
            // grid's own picker.
            settle { form.supportFragmentManager.fragments.none { it is TakePhotoChoiceMulDialog } }
        }
        // The room grid got no photos, so its single item is the add cell alone.
        assertEquals(1, form.findViewById<RecyclerView>(R.id.rvRoomImage).adapter!!.itemCount)
        // The second confirm submits the survey. The form finishing signals that the submission
        // completed.
        form.findViewById<View>(R.id.tvConfirm).performClick()
        settle { form.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Queries BackendServer directly for house 5001's tasks with status 2, to read what the
        // submission stored.
        val sent = OkHttpClient().newCall(Request.Builder().url(BackendServer.start() + "App402/NewSurvey/getSurveyTaskList")
            .post(FormBody.Builder().add("status", "2").add("house_id", "5001").build()).build()).execute().body!!.string()
        // single() also asserts that exactly one such task exists.
        val task = JsonParser.parseString(sent).asJsonObject["result"].asJsonObject["list"].asJsonArray.single().asJsonObject
        // Compares only the name after the last '/', since the stored values are longer paths.
        assertEquals(listOf("a.jpg"), task["house_images"].asString.split(",").map { it.substringAfterLast('/') })
        // Both sides are sorted, so the order in which the two toilet photos were uploaded does
        // not matter.
        assertEquals(listOf("c.jpg", "b.jpg").sorted(), task["toilet_images"].asString.split(",").map { it.substringAfterLast('/') }.sorted())
        // An empty string proves no photo leaked into the room group.
        assertEquals("", task["room_images"].asString)
    }

    /** The real-name check stand-in answers not verified: the form is asked for, checked, sent to the H5 check, and the failure shows again. */
    @Test fun realNameCheckNotPassedShowsTheFailure() {
        val a = Robolectric.buildActivity(SignContractVerifiedActivity::class.java, Intent().putExtra("source", "1")).setup().get()
        settle { dialogOf(a)?.confirmButton != null }
        // Confirming the opening dialog starts the check, which answers not verified and reveals
        // layoutFail.
        dialogOf(a)!!.confirmButton!!.performClick()
        val fail = a.findViewById<View>(R.id.layoutFail)
        settle { fail.visibility == View.VISIBLE }
        // tvConfirmAgain returns to the form. Submitting it with both fields empty only shows the
        // toast and starts nothing.
        a.findViewById<View>(R.id.tvConfirmAgain).performClick()
        a.findViewById<View>(R.id.tvVerified).performClick()
        assertEquals("所填信息不能为空", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.etName).setText("王磊")
        a.findViewById<EditText>(R.id.etCard).setText("310101199001011234")
        a.findViewById<View>(R.id.tvVerified).performClick()
        val web = next(a)!!
        // After both fields are filled, the check opens a web screen whose URL ends with the
        // verified path.
        assertTrue(web.getStringExtra("web_url")!!.endsWith("m/realtorwell/verified"))
        // The failure panel is hidden while the web check is pending.
        assertEquals(View.GONE, fail.visibility)
        // Delivers RESULT_OK as if the web screen returned. The page asks again, gets not
        // verified, and shows the failure without finishing.
        shadowOf(a).receiveResult(web, Activity.RESULT_OK, null)
        settle { fail.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fail.visibility)
        assertTrue(!a.isFinishing)
    }

    /** The deposit paid through WeChat: the prepay sign is read as WeChat's pay fields; the order stays unpaid. */
    @Test fun depositThroughWeChatReadsTheSign() {
        val a = Robolectric.buildActivity(SignContractActivity::class.java).setup().get()
        settle { "一、为什么要合作签单？" in shown(a) }
        // Calls the presenter directly instead of tapping, so the payment sheet opens without the
        // page's button.
        a.presenter.submitOrder()
        var sheet: BottomSheetDialogFx? = null
        // The payment sheet is a plain dialog, not a fragment, so it is found through
        // ShadowDialog's shown dialogs.
        settle { ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialogFx>().lastOrNull()?.also { sheet = it } != null }
        val channels = sheet!!.findViewById<RecyclerView>(R.id.rl_pay_channel)!!
        settle { channels.findViewHolderForAdapterPosition(1) != null }
        // Picks the channel at position 1 before paying. The assertions below expect the WeChat
        // flow for it.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet!!.findViewById<View>(R.id.tv_pay)!!.performClick()
        // Waits for wx_appId to be written to PrefsStore, which happens when the prepay sign is
        // read as pay fields.
        settle { PrefsStore.getString("wx_appId").isNotEmpty() }
        assertEquals("wx_standin", PrefsStore.getString("wx_appId"))
        // The page stays open because the order is not paid.
        assertTrue(!a.isFinishing)
    }

    /** The year-end page lists the landlords; 开红包 without a bound account asks to bind; a landlord's row dials the number given. */
    @Test fun yearEndAsksToBindAndDialsALandlord() {
        login()
        // CALL_PHONE is granted before the page opens, so a row tap can start ACTION_CALL
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val a = Robolectric.buildActivity(YearEndActivity::class.java).setup().get()
        settle { "李房东 拨打" in shown(a) }
        // One assertion checks a dialled landlord, an undialled one and the unlocked red-envelope
        // level.
        assertTrue(shown(a).toString(), "张房东 已拨打" in shown(a) && "已解锁1级红包" in shown(a))
        a.findViewById<View>(R.id.ivRedEnvelope).performClick()
        settle { dialogOf(a)?.confirmButton != null }
        // With no bound account, the red envelope asks to bind: the dialog's confirm button reads
        // 去绑定.
        assertEquals("去绑定", dialogOf(a)!!.confirmButton!!.text.toString())
        // The dialog is dismissed before the row is clicked.
        dialogOf(a)!!.dismissDialog()
        val rows = a.findViewById<android.view.ViewGroup>(R.id.progressView)
        // Child 1 of progressView is a landlord row; its click starts the call to the number
        // checked below.
        rows.getChildAt(1).performClick()
        val call = next(a)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13900006002", call.dataString)
    }

    /** A photo picked on the survey's second step is still there after 上一步 and 下一步. */
    @Test fun surveyPhotosOutliveAStepBack() {
        // Opened with house 5001 directly, skipping the grab flow; tvConfirm moves to the photo
        // step.
        val form = Robolectric.buildActivity(HouseSurveyActivity::class.java, Intent().putExtra("house_id", "5001")).setup().get()
        form.findViewById<View>(R.id.tvConfirm).performClick()
        val rv = form.findViewById<RecyclerView>(R.id.rvHouseImage)
        settle { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.photo_img).performClick()
        settle { form.supportFragmentManager.fragments.any { it is TakePhotoChoiceMulDialog } }
        val picker = form.supportFragmentManager.fragments.filterIsInstance<TakePhotoChoiceMulDialog>().last()
        picker.onFilesSelected(listOf(File(form.cacheDir, "a.jpg").apply { writeText("a") }))
        picker.dismiss()
        // Two items means one picked photo plus the add cell.
        settle { rv.adapter!!.itemCount == 2 }
        // tvCancel steps back and tvConfirm steps forward again, and the grid must still hold both
        // items.
        form.findViewById<View>(R.id.tvCancel).performClick()
        form.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(2, form.findViewById<RecyclerView>(R.id.rvHouseImage).adapter!!.itemCount)
    }

    /** With the deposit paid, the signing page shows it paid, and 去发真房源 opens the publish page. */
    @Test fun paidDepositShowsThePaidStatus() {
        login()
        // Creates an order through the API service and marks it paid in BackendServer before the
        // page opens, so the page loads the paid status.
        BackendServer.markPaid(api.ApiConfig.getClientRetrofit().create(api.house.HomeApiService::class.java).submitOrder().blockingFirst().result!!.order_id!!)
        val a = Robolectric.buildActivity(SignContractActivity::class.java).setup().get()
        settle { "真房保证金已支付" in shown(a) }
        assertTrue(shown(a).toString(), "真房保证金已支付" in shown(a))
        a.findViewById<View>(R.id.tvStatusConfirm).performClick()
        // tvStatusConfirm opens a web page whose URL contains the cluepunch path.
        assertTrue(next(a)!!.getStringExtra("web_url")!!.contains("m/realtorwell/cluepunch"))
    }
}
