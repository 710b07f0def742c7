package com.velnono.tourists

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.tourists.ui.FindOtherHousesActivity
import com.velnono.tourists.ui.HistoryCluesFragment
import com.velnono.tourists.ui.OrderGrabbingHallActivity
import com.velnono.tourists.ui.PayActivity
import com.velnono.tourists.ui.PushCluesDetailActivity
import com.velnono.tourists.ui.SendPhotosMessageListFragment
import com.velnono.tourists.ui.SubmitAnApplicationActivity
import com.velnono.tourists.ui.TouristsHomeActivity
import com.velnono.tourists.ui.UploadContractActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import route.Router
import java.io.File

/** The renter home, the grab hall, the viewing contracts and the order-taking application, each through the screen that opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterHomeGrabHallAndContractTest : UserScreenSteps() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun confirm(a: FragmentActivity, fm: androidx.fragment.app.FragmentManager = a.supportFragmentManager) {
        idle()
        fm.fragments.filterIsInstance<BltMessageDialog>().last().confirmButton!!.performClick()
        idle()
    }

    private fun RecyclerView.row(i: Int): View {
        settle { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The old tab URL (a push or web page) opens the renter home on the page it names. */
    @Test
    fun renterHomeLinkOpensThePageItNames() {
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        router.Router.getInstance().openUrl(host, "xiejuhire:/OARRenterSourceModule/tabbarRenterSourcePage?selected_page=2")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(TouristsHomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(TouristsHomeActivity::class.java, next).setup().get()
        idle()
        assertEquals(2, home.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
        val tabs = home.supportFragmentManager.findFragmentByTag("TouristsFragment")!!.childFragmentManager.fragments
        assertTrue(tabs.toString(), tabs.any { it is SendPhotosMessageListFragment })
    }

    /**
     * The hall's 立即加入 → 同意并开通 → real-name verification, reported done (its face check's stand-in refuses):
     * the hall, the verification it opened and the application it then opened.
     */
    /** In the application's area picker: 朝阳区 → 望京 → 确定. */
    private fun confirmWangjing(a: SubmitAnApplicationActivity) {
        tap(a.findViewById(R.id.tvAreas))
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        settle { shownText(picker, "朝阳区") != null }
        tap(shownText(picker, "朝阳区")!!)
        tap(shownText(picker, "望京")!!)
        tap(shownText(picker, "确定")!!)
    }

    private fun joinFromHall(): Triple<OrderGrabbingHallActivity, Intent, Intent> {
        val a = Robolectric.buildActivity(OrderGrabbingHallActivity::class.java,
            Router.build("/OARRenterSourceModule/robTaskHallPage").intent(app)).setup().get()
        settle { "1000元保证金 立即加入" in texts(a.window.decorView) }
        val hall = a.supportFragmentManager.findFragmentByTag("OrderGrabbingHallFragment")!!
        tap(a.findViewById(R.id.tvGoNextStep))
        confirm(a, hall.childFragmentManager) // 同意并开通
        val verify = shadowOf(a).nextStartedActivity
        assertEquals("3", verify.getStringExtra("source"))
        shadowOf(a).receiveResult(verify, Activity.RESULT_OK, Intent())
        val apply = shadowOf(a).nextStartedActivity
        assertEquals(SubmitAnApplicationActivity::class.java.name, apply.component!!.className)
        return Triple(a, verify, apply)
    }

    /**
     * After the hall reloads while shown, its button acts on the state it then shows. Here the
     * application sent in this session turned the button to 审核中; the reload brings the server's
     * state (the stand-in still offers the application), so 立即加入 starts the application again
     * rather than answering "请耐心等待审核结果".
     */
    @Test
    fun grabHallButtonActsOnTheStateReloadedWhileShown() {
        val (a, verify, apply) = joinFromHall()
        val root = a.window.decorView
        shadowOf(a).receiveResult(apply, Activity.RESULT_OK, null)
        assertTrue(texts(root).toString(), "审核中" in texts(root))

        a.refresh() // what the hall does on return from the signing page
        settle { "1000元保证金 立即加入" in texts(root) }
        a.findViewById<View>(R.id.tvGoNextStep).performClick()
        idle()
        assertNotEquals("请耐心等待审核结果", ShadowToast.getTextOfLatestToast())
        assertEquals(verify.component, shadowOf(a).nextStartedActivity?.component)
    }

    /**
     * The application the hall opens. 提交申请 with no area answers 请选择区域; the city choice, titled 选择城市, lists the cities
     * served, the area picker the chosen city's areas and their circles; a city, a circle and 提交申请 send both and
     * open the 1000元 deposit payment, which stays unpaid.
     */
    @Test
    fun applicationSendsTheCityAndAreaAndOpensTheUnpaidDeposit() {
        val a = Robolectric.buildActivity(SubmitAnApplicationActivity::class.java, joinFromHall().third).setup().get()
        settle { a.findViewById<View>(R.id.flContainer).isShown } // the cities have loaded
        tap(a.findViewById(R.id.tvSubmit))
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast())

        val city = a.findViewById<TextView>(R.id.tvCity)
        tap(city)
        val cities = a.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last().requireView()
        assertEquals(listOf("选择城市", "上海", "北京", "杭州", "取消"), texts(cities))
        tap(shownText(cities, "北京")!!)
        assertEquals("北京", city.text.toString())

        confirmWangjing(a)
        assertEquals("望京", a.findViewById<TextView>(R.id.tvAreas).text.toString())

        tap(a.findViewById(R.id.tvSubmit))
        var next: Intent? = null
        settle { next = shadowOf(a).nextStartedActivity; next != null }
        assertEquals(PayActivity::class.java.name, next!!.component!!.className)
        val pay = Robolectric.buildActivity(PayActivity::class.java, next).setup().get()
        settle { "支付宝" in texts(pay.window.decorView) }
        assertEquals("1000元", pay.findViewById<TextView>(R.id.tvAmount).text.toString()) // the hall's 1000元保证金
        val order = com.google.gson.JsonParser.parseString(java.net.URL(System.getProperty("app.baseUrl") +
            "App402/Pay/getOrderPayStatus?order_id=" + next!!.getStringExtra("orderId")).readText()).asJsonObject["result"].asJsonObject
        assertEquals(listOf("2", "20102", "0"), listOf("agent_city_id", "ids", "pay_status").map { order[it].asString })
        assertFalse(pay.isFinishing)
    }

    /**
     * A past viewing → 收佣 on its house → three contract pages from the album → 上传: the trip
     * gets the uploaded files' addresses (which the server serves back), not paths on the phone.
     */
    @Test
    fun uploadedContractPagesReachTheTripAsServedFiles() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HistoryCluesFragment()).commitNow()
        host.findViewById<RecyclerView>(R.id.rvRenters).row(0).performClick()
        val detail = Robolectric.buildActivity(PushCluesDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        detail.findViewById<RecyclerView>(R.id.rvHouses).row(0).findViewById<View>(R.id.tvGetCommission).performClick()
        confirm(detail) // 去拍照
        val upload = Robolectric.buildActivity(UploadContractActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()

        listOf(R.id.flFirst, R.id.flContent, R.id.flTail).forEachIndexed { i, slot ->
            upload.findViewById<View>(slot).performClick()
            idle()
            clickText(upload.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last().requireView(), "相册"); idle()
            val pick = shadowOf(upload).nextStartedActivity
            assertEquals(Intent.ACTION_PICK, pick.action)
            val page = File(app.cacheDir, "contract$i.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) }
            shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page)))
        }
        upload.findViewById<View>(R.id.btnUpload).performClick()
        settle { upload.isFinishing }
        assertTrue(upload.isFinishing)

        val base = System.getProperty("app.baseUrl")!!
        val trip = com.google.gson.JsonParser.parseString(java.net.URL(base + "App402/DemandPush/getTripHistory?P=1").readText())
            .asJsonObject["result"].asJsonObject["list"].asJsonArray.single { it.asJsonObject["push_id"].asString == "7001" }.asJsonObject
        val pages = com.google.gson.JsonParser.parseString(trip["contract_image_array"].asString).asJsonArray.map { it.asJsonObject }
        assertEquals(pages.toString(), setOf("1", "2", "3"), pages.map { it["type"].asString }.toSet())
        pages.forEach { p ->
            val image = p["image"].asString
            assertTrue(image, image.startsWith("files/"))
            assertEquals(4, java.net.URL(base + image).readBytes().size)
        }
    }

    /** On a viewing's detail, a tap on a house row, as on a row of 去选择其他房源, opens that house. */
    @Test
    fun viewingHouseRowsOpenTheHouse() {
        val detail = Robolectric.buildActivity(PushCluesDetailActivity::class.java,
            Intent(app, PushCluesDetailActivity::class.java).putExtra("push_id", "7001")).setup().get()
        tap(detail.findViewById<RecyclerView>(R.id.rvHouses).row(0).findViewById(R.id.tvTitle))
        assertEquals("5002", shadowOf(detail).nextStartedActivity?.getStringExtra("house_id"))
        detail.findViewById<View>(R.id.tvOtherHouses).performClick()
        val other = Robolectric.buildActivity(FindOtherHousesActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        tap(other.findViewById<RecyclerView>(R.id.rv_houses).row(0).findViewById(R.id.tv_title))
        assertEquals("5001", shadowOf(other).nextStartedActivity?.getStringExtra("house_id"))
    }

    /** The hall's state, arriving while the app is in the background, shows on return without crashing the hall. */
    @Test
    fun grabHallLoadedWhileInTheBackgroundShowsOnReturn() {
        val c = Robolectric.buildActivity(OrderGrabbingHallActivity::class.java,
            Router.build("/OARRenterSourceModule/robTaskHallPage").intent(app)).setup()
        c.pause().saveInstanceState(android.os.Bundle()).stop()
        settle { c.get().supportFragmentManager.findFragmentByTag("OrderGrabbingHallFragment") != null }
        c.start().resume()
        settle { "1000元保证金 立即加入" in texts(c.get().window.decorView) }
        assertTrue(texts(c.get().window.decorView).toString(), "1000元保证金 立即加入" in texts(c.get().window.decorView))
    }

    /** A circle confirmed in 北京 goes neither with 上海 picked afterwards nor on the screen; 提交申请 asks for an area. */
    @Test
    fun applicationDropsTheCirclesOfTheCityLeft() {
        val a = Robolectric.buildActivity(SubmitAnApplicationActivity::class.java, joinFromHall().third).setup().get()
        settle { a.findViewById<View>(R.id.flContainer).isShown }
        val city = a.findViewById<TextView>(R.id.tvCity)
        tap(city)
        tap(shownText(a.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last().requireView(), "北京")!!)
        confirmWangjing(a)

        tap(city)
        tap(shownText(a.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last().requireView(), "上海")!!)
        tap(a.findViewById(R.id.tvSubmit))
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast())
        assertEquals("", a.findViewById<TextView>(R.id.tvAreas).text.toString())
    }

    /** Storage refused for good, then granted from the follow-up dialog: the album opens, not the camera. */
    @Test
    fun albumGrantedFromTheFollowUpDialogOpensTheAlbum() {
        val upload = Robolectric.buildActivity(UploadContractActivity::class.java, Intent(app, UploadContractActivity::class.java)
            .putExtra("push_id", "7001").putExtra("house_id", "5002")).setup().get()
        upload.findViewById<View>(R.id.flFirst).performClick()
        idle()
        clickText(upload.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last().requireView(), "相册"); idle()
        upload.onRequestPermissionsResult(19, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Intent.ACTION_PICK, shadowOf(upload).nextStartedActivity?.action)
    }
}
