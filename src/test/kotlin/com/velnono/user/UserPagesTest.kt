/*
 * Robolectric tests that build each account page as an activity, let the main looper and Compose
 * settle until an expected text is visible, and then check what the page lists or where a tap
 * leads. The base class resets BackendServer before every test, so each test starts from the
 * server's seeded data, and most tests log in first so the page's requests carry a token. The
 * shows helper combines building the page, waiting for it and collecting its texts. Other tests
 * drive views directly and read results from ShadowToast, from the activity shadow's started
 * intents, and from dialogs found in the fragment manager or through ShadowDialog.
 */
package com.velnono.user

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.UserInfoUtil
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.velnono.user.ui.AreaRankingActivity
import com.velnono.user.ui.EvalActivity
import com.velnono.user.ui.EvalListAdapter
import com.velnono.user.ui.EvaluationListActivity
import com.velnono.user.ui.HousesUnderProtectionActivity
import com.velnono.user.ui.IntegralDetailActivity
import com.velnono.user.ui.InviteFriendHistoryActivity
import com.velnono.user.ui.LoginActivity
import com.velnono.user.ui.MyInfoActivity
import com.velnono.user.ui.TaskCenterActivity
import com.velnono.user.ui.VipUseActivity
import com.velnono.user.ui.WithdrawActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** The account pages reached from the Mine tab, each against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class UserPagesTest : UserScreenSteps() {
    /** Opens the page and returns what it shows once [expected] appears. */
    private fun <A : Activity> shows(cls: Class<A>, expected: String, intent: Intent? = null): List<String> {
        // setup() runs create, start and resume, so the page has already sent its first load
        // before settle starts polling.
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        var shown = emptyList<String>()
        // The predicate saves each snapshot in shown as it goes. If settle gives up after its
        // 5-second limit, the caller still gets the last visible texts, and the assertion message
        // prints them.
        settle { shown = texts(a.window.decorView); shown.any { expected in it } }
        return shown
    }

    @Test fun vipUsageListsTheHousesAQuotaWasUsedOn() {
        val shown = shows(VipUseActivity::class.java, "查看房东电话 张江汤臣豪园")
        assertTrue(shown.toString(), shown.any { "查看房东电话 张江汤臣豪园" in it })
    }

    /** The day picker (type 2: one wheel of dates) delivers the chosen date on confirm. */
    @Test fun dayPickerDeliversTheChosenDate() {
        // No login is needed here: the picker is only shown on top of this page, and the page's
        // own data is not checked.
        val a = Robolectric.buildActivity(VipUseActivity::class.java).setup().get()
        val got = mutableListOf<String>()
        val today = app.common.DateWheelUtil.todayDate()
        app.common.DateWheelUtil.showDatePicker(a, 2, 5, { date, _ -> got += date }, today)
        // The wheel is never scrolled, so confirming delivers the picker's initial selection. The
        // latest dialog is the picker, because it was shown last.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Exactly one callback, carrying today's date, passes. A second delivery, or any other
        // preset date, fails the check.
        assertEquals(listOf(today), got)
    }

    @Test fun protectedHouseCanBeReleased() {
        val a = Robolectric.buildActivity(HousesUnderProtectionActivity::class.java).setup().get()
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHouses)
        settle { "张江汤臣豪园 2室1厅" in texts(list) }
        assertTrue(texts(list).toString(), "张江汤臣豪园 2室1厅" in texts(list))
        // The list is expected to be empty after one release, so its first row is the only house.
        // This clicks that row's cancel control.
        list.getChildAt(0).findViewById<View>(R.id.tvCancel).performClick()
        // Idling lets the confirmation dialog fragment commit before the fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no BltMessageDialog is attached or if more than one is.
        a.supportFragmentManager.fragments.filterIsInstance<com.elvalio.baseui.dialog.BltMessageDialog>().single().confirmButton!!.performClick()
        // This waits on the adapter's data rather than the views, because the row is removed only
        // after the server answers the release.
        settle { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty() }
        assertTrue((list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty())
    }

    @Test fun taskCenterShowsPointsAndTasksAndWithdrawsToTheBoundAccount() {
        login()
        val a = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        settle { texts(a.window.decorView).any { "拍摄房源照片" in it } }
        val shown = texts(a.window.decorView)
        // Both a task row and the 120 figure must be visible. Either one alone fails.
        assertTrue(shown.toString(), shown.any { "拍摄房源照片" in it } && shown.any { "120" in it })
        // the agent's bound Alipay account: 提现 opens the withdraw page
        a.findViewById<View>(R.id.btnWithdraw).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so a later call would not
        // see it again.
        assertEquals("com.velnono.user.ui.WithdrawActivity", shadowOf(a).nextStartedActivity?.component?.className)
    }

    @Test fun pointsHistoryNeedsLoginThenListsTheRecords() {
        login()
        val shown = shows(IntegralDetailActivity::class.java, "完成拍房任务")
        assertTrue(shown.toString(), shown.any { "完成拍房任务" in it })
    }

    /**
     * The page first loads normally while logged in. Only the refresh made after the reset is
     * refused.
     */
    @Test fun pointsHistoryRefreshThatFailsStopsTheSpinner() {
        login()
        val a = Robolectric.buildActivity(IntegralDetailActivity::class.java).setup().get()
        settle { texts(a.window.decorView).any { "完成拍房任务" in it } }
        BackendServer.reset() // the session ends, so the next request is refused
        val srl = a.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srlLayout)
        // Calling the listener directly does not show the spinner, so it is turned on by hand. The
        // test then checks that the failure path turns it off.
        srl.isRefreshing = true // the user pulls to refresh
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reflection calls
        // onRefresh on it, as a finished pull gesture would, without simulating any touches.
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(srl, "mListener").onRefresh()
        // If the failure path never clears the flag, settle runs out its 5 seconds and the
        // assertion below fails.
        settle { !srl.isRefreshing }
        assertTrue(!srl.isRefreshing)
    }

    @Test fun withdrawNeedsABoundAlipayAccountAndLowersWhatCanBeWithdrawn() {
        login()
        val unbound = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        // This page was built without the intent the task center sends, so it has no account to
        // pay out to. The toast is checked without waiting, so it must be shown during the click.
        unbound.findViewById<View>(R.id.tvWithdraw).performClick()
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast())

        // 提现 of the task center, as the app opens it
        fun withdrawPage(): WithdrawActivity {
            val center = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
            settle { texts(center.window.decorView).any { "拍摄房源照片" in it } }
            center.findViewById<View>(R.id.btnWithdraw).performClick()
            return Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()
        }
        val a = withdrawPage()
        assertEquals("最多可提现 ¥12.00", a.findViewById<TextView>(R.id.tvTotalWithdraw).text.toString())
        // Both refusals happen on the same page. An empty amount gives 金额有误, and 20 is above the
        // 12.00 cap, so it gives 可提现金额不足.
        for ((amount, refused) in listOf("" to "金额有误", "20" to "可提现金额不足")) {
            a.findViewById<EditText>(R.id.etPrice).setText(amount)
            a.findViewById<View>(R.id.tvWithdraw).performClick()
            settle { ShadowToast.getTextOfLatestToast() == refused }
            assertEquals(refused, ShadowToast.getTextOfLatestToast())
        }
        // 8.50 is within the 12.00 cap, so this withdrawal should go through.
        a.findViewById<EditText>(R.id.etPrice).setText("8.50")
        // the user finds the button by its word
        val words = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, "提现", View.FIND_VIEWS_WITH_TEXT) }
        words.single { (it as TextView).text == "提现" }.performClick()
        // The page finishes itself once the withdrawal succeeds, so the toast is read only after
        // that.
        settle { a.isFinishing }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        // 12.00 − 8.50 = 3.50. The new page reads this from the server, which shows the balance
        // there was lowered.
        assertEquals("最多可提现 ¥3.50", withdrawPage().findViewById<TextView>(R.id.tvTotalWithdraw).text.toString())
    }

    @Test fun invitedFriendsAreListed() {
        val shown = shows(InviteFriendHistoryActivity::class.java, "周经纪")
        assertTrue(shown.toString(), shown.any { "周经纪" in it })
    }

    @Test fun evaluationsAboutMeAreListed() {
        val shown = shows(EvalActivity::class.java, "带看很准时，房源和描述一致")
        assertTrue(shown.toString(), shown.any { "带看很准时，房源和描述一致" in it })
    }

    /** The next page is asked for by its number (the stand-in's page 2 of two evaluations is empty); a refresh without the loading flag shows no loading dialog. */
    @Test fun evaluationListAsksForTheNextPageAndRefreshesWithoutTheLoadingDialog() {
        val a = Robolectric.buildActivity(EvaluationListActivity::class.java).setup().get()
        val adapter = a.findViewById<RecyclerView>(R.id.rvRecord).adapter as EvalListAdapter
        // This waits until both evaluations are shown and the first load's loading dialog has been
        // dismissed.
        settle { adapter.data.size == 2 && ShadowDialog.getShownDialogs().none { it.isShowing } }
        val first = ShadowDialog.getLatestDialog()
        // pageIndex is set by hand before each load, matching what the page would do itself before
        // asking for that page.
        a.pageIndex = 2
        a.presenter.loadEvalList(2, true)
        // A new dialog that is later dismissed shows that the load with the flag set to true put
        // up its own loading dialog.
        settle { ShadowDialog.getLatestDialog() !== first && !ShadowDialog.getLatestDialog().isShowing }
        // Page 2 is empty, so appending it leaves the two rows unchanged.
        assertEquals(2, adapter.data.size)
        val loading = ShadowDialog.getLatestDialog()
        // The current list object is kept so its identity can be compared after the refresh.
        val before = adapter.data
        a.pageIndex = 1
        a.presenter.loadEvalList(1, false)
        // This is checked right after the call, with no idling: with the flag set to false, no new
        // dialog has been shown.
        assertSame(loading, ShadowDialog.getLatestDialog())
        // A different list object means the page-1 answer replaced the data rather than appending
        // to it.
        settle { adapter.data !== before }
        assertEquals(2, adapter.data.size)
    }

    @Test fun areaRankingShowsMyPlace() {
        // The page reads the area to rank from the areaId extra.
        val i = Intent(ApplicationProvider.getApplicationContext(), AreaRankingActivity::class.java).putExtra("areaId", "101")
        val shown = shows(AreaRankingActivity::class.java, "区域中介排行榜", i)
        // Unlike the other checks, this compares whole texts, so the area name must be part of
        // each line exactly as written.
        assertTrue(shown.toString(), "浦东新区区域中介排行榜" in shown && "你在浦东新区区域排名：第2名" in shown)
    }

    @Test fun bindingAlipayWithoutTheAlipayAppFails() {
        val a = Robolectric.buildActivity(com.velnono.user.ui.BindAliPayActivity::class.java).setup().get()
        // Robolectric's package manager has no Alipay app installed here, unlike in the VIP
        // purchase test, so the bind attempt cannot go through.
        a.findViewById<View>(R.id.btnConfirm).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast())
    }

    /** 我的信息: the photo row, with no photo, reads 请上传头像 and a touch on it offers 拍照 / 从图库选择; one on the name's prompt opens the real-name page. */
    @Test fun myInfoAvatarAndNameRowsOpenWhereTheyShow() {
        login()
        val a = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        // The name appears only after the profile request answers, so the rows checked below are
        // filled in by then.
        settle { a.findViewById<TextView>(R.id.tv_name).text.toString() == "王磊" }
        // touch fails at once if 请上传头像 is not shown, so this also checks the empty-photo prompt.
        touch(shownText(a.window.decorView, "请上传头像"))
        val choice = a.supportFragmentManager.fragments.filterIsInstance<TakePhotoChoiceDialog>().single()
        val offered = texts(choice.requireDialog().window!!.decorView)
        assertTrue(offered.toString(), offered.containsAll(listOf("拍照", "从图库选择")))
        // Cancelling closes the choice sheet, so the next touch reaches the page and not the
        // sheet.
        tap(shownText(choice.requireDialog().window!!.decorView, "取消")!!)
        touch(shownText(a.window.decorView, "修改姓名需重新实名认证 立即修改"))
        // The real-name page belongs to another module, so it is matched by its class name as a
        // string.
        assertEquals("com.velnono.homemodule.ui.SignContractVerifiedActivity", shadowOf(a).nextStartedActivity?.component?.className)
    }

    /** 我的信息: 请上传头像 → 从图库选择: the photo picked in the gallery shows as the avatar, and stays in the user's files. */
    @Test fun myInfoAvatarPickedFromTheGalleryShowsAndKeepsThePhoto() {
        login()
        val a = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        settle { a.findViewById<TextView>(R.id.tv_name).text.toString() == "王磊" }
        // With the permission already granted, choosing the gallery does not stop at a permission
        // request.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        touch(shownText(a.window.decorView, "请上传头像"))
        val choice = a.supportFragmentManager.fragments.filterIsInstance<TakePhotoChoiceDialog>().single()
        tap(shownText(choice.requireDialog().window!!.decorView, "从图库选择")!!)
        settle { a.supportFragmentManager.fragments.none { it is TakePhotoChoiceDialog } }
        // An 8 × 8 JPEG is written to the app's files directory to act as the picked photo.
        val photo = File(a.filesDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // The gallery screen itself never runs. The pick result is handed straight to the static
        // listener that the selector would call.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.absolutePath }))
        // The prompt disappears once an avatar is set, so this waits for it to be gone.
        settle { shownText(a.window.decorView, "请上传头像") == null }
        assertEquals(null, shownText(a.window.decorView, "请上传头像"))
        // The photo file must still exist after the page has used it.
        assertTrue(photo.exists())
    }

    /** 我的信息: back from the real-name page the page reloads, and its area and years labels show once. */
    @Test fun myInfoLabelsShowOnceAfterTheNameIsVerified() {
        login()
        val a = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        settle { a.findViewById<TextView>(R.id.tv_name).text.toString() == "王磊" }
        touch(shownText(a.window.decorView, "修改姓名需重新实名认证 立即修改"))
        // This sends RESULT_OK back for the exact intent the page started for a result, as if the
        // real-name page had just closed.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // The container becomes visible again when the reload answers.
        settle { a.findViewById<View>(R.id.nsv_container).visibility == View.VISIBLE }
        // This is an exact list: labels added a second time by the reload would make four entries
        // and fail.
        assertEquals(listOf("浦东新区", "从业3年"), texts(a.findViewById(R.id.fl_self_label)))
    }
}
