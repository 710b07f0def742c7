/*
 * Robolectric tests that drive the house Q&A, sharing and media screens end to end. Each test
 * builds an activity and waits with settle until the backend's data have rendered. It then clicks
 * views or drives a view model, and asserts on shown texts, toasts, dialogs and the intents the
 * screens record as started. The backend starts once, in the companion's class hook, before any
 * screen is built. openDetail opens the rental detail through the router the way the lists do, and
 * started clicks an entry and polls for the screen it starts; the detail tests build on both.
 */
package com.velnono.homemodule

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltMessageDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.velnono.homemodule.dialog.HouseFaqVipDialog
import com.velnono.homemodule.ui.ChoiceSharePicActivity
import com.velnono.homemodule.ui.HouseDetailActivity
import com.velnono.homemodule.ui.HouseFaqListActivity
import com.velnono.homemodule.ui.HousePhotoActivity
import com.velnono.homemodule.ui.HouseQuestionActivity
import com.velnono.homemodule.ui.HouseQuestionDetailActivity
import com.velnono.homemodule.ui.SaveHousePhotoActivity
import com.velnono.homemodule.ui.ShareHouseListActivity
import com.velnono.homemodule.ui.ShareHousePreviewActivity
import com.velnono.homemodule.ui.photo.HouseDetailSendPhotosActivity
import house.media.MediaSelectViewModel
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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

/**
 * HouseApplication is the application class, so each screen sees the same startup setup (router,
 * network clients) it would have in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HouseDetailQuestionsAndMediaTest : UserScreenSteps() {
    companion object {
        /** Before the app starts, so every Retrofit instance it builds points at the stand-in. */
        @BeforeClass @JvmStatic fun startServer() { server.BackendServer.start() }
    }

    /** My house questions list with the landlords' answers; × and 确认 delete one. */
    @Test
    fun myHouseQuestionsListAndDelete() {
        // setup() runs create, start and resume, so the list sends its request; rows arrive later,
        // hence the settle on an answer text before anything is read.
        val a = Robolectric.buildActivity(HouseFaqListActivity::class.java).setup().get()
        settle { "朝南，采光好" in texts(a.window.decorView) }
        val shown = texts(a.window.decorView)
        // Passing the shown texts as the message makes a failure print everything that was on
        // screen.
        assertTrue(shown.toString(), "房子朝南吗？" in shown && "可以短租吗？" in shown && "房东已处理，点击查看房源" in shown)
        val list = a.findViewById<RecyclerView>(R.id.rv)
        // The close icon of row 0 does not delete at once; it raises a BltMessageDialog to
        // confirm.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivClose).performClick()
        settle { a.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        // single() fails the test if the click raised no dialog or more than one.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertEquals("确认删除？", dialog.messageView!!.text.toString())
        // Confirming sends the delete, and the list must shrink from the two shown questions to
        // one; settle waits for the refreshed adapter.
        dialog.confirmButton!!.performClick()
        settle { list.adapter!!.itemCount == 1 }
        // Proves the removed row was position 0, the one holding 房子朝南吗？.
        assertTrue("房子朝南吗？" !in texts(a.window.decorView))
    }

    /** Sharing a house makes its Moments record; that house's poster texts show (not another's) and 复制 copies one. */
    @Test
    fun sharePreviewShowsTheMomentsTexts() {
        // The preview reads its house under the key houseId, unlike the detail screens, which use
        // house_id.
        val intent = android.content.Intent().putExtra("houseId", "5002")
        val a = Robolectric.buildActivity(ShareHousePreviewActivity::class.java, intent).setup().get()
        val text = "徐家汇花园主卧，3500元/月，扫码看房"
        settle { text in texts(a.window.decorView) }
        // Another house's text must not appear, so the poster texts are loaded per house, not
        // shared.
        assertTrue(texts(a.window.decorView).toString(), "本周新上房源，拎包入住" !in texts(a.window.decorView))
        // Each child of llTextContainer is one text row; the first holds the text awaited above.
        val row = a.findViewById<android.widget.LinearLayout>(R.id.llTextContainer).getChildAt(0)
        row.findViewById<TextView>(R.id.tvCopyText).performClick()
        // Robolectric's clipboard service keeps what the copy button stored, so the first item of
        // the primary clip can be compared.
        val clip = a.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(text, clip.toString())
    }

    /** The house's media open all ticked; with everything unticked, 发送 asks to pick some; photo and video ticked, it shares the card. */
    @Test
    fun sendPhotosNeedsAPickedMedia() {
        // This screen takes the id under house_id.
        val intent = android.content.Intent().putExtra("house_id", "5001")
        val a = Robolectric.buildActivity(HouseDetailSendPhotosActivity::class.java, intent).setup().get()
        // ViewModelProvider scoped to the activity returns the same MediaSelectViewModel instance
        // the screen uses, so the test reads and drives its state directly.
        val vm = androidx.lifecycle.ViewModelProvider(a)[MediaSelectViewModel::class.java]
        // House 5001 has two media; once loaded, both start ticked, split into photo id 81 and
        // property id p1.
        settle { vm.mediaList.value?.size == 2 }
        assertEquals(setOf("81"), vm.selectedPhotoIds.value)
        assertEquals(setOf("p1"), vm.selectedPropertyIds.value)
        // Everything starts ticked, so the first toggle clears every tick, and the save must
        // refuse with a toast.
        vm.toggleSelectAll()
        vm.saveHousePackage(a)
        assertEquals("请选择需要发送的图片或视频", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The second toggle ticks both again; saving then builds the card and passes it to the
        // WeChat SDK.
        vm.toggleSelectAll()
        vm.saveHousePackage(a)
        // the card reaches the WeChat SDK's send (which, with no WeChat here, logs its refusal)
        fun sent() = org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") }
        // settle polls the SDK log until the send request shows up; the assert after it gives a
        // clear failure if it never did.
        settle { sent() }
        assertTrue(sent())
    }

    /** 完成 with no house ticked asks to pick one; 全选 ticks the loaded houses and 完成 opens the poster page with their ids. */
    @Test
    fun shareListNeedsTickedHouses() {
        val a = Robolectric.buildActivity(ShareHouseListActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rvHouseList)
        // Waits until the house list has at least one row, so 全选 has something to tick.
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // With nothing ticked, 完成 shows a toast and starts nothing.
        a.findViewById<android.view.View>(R.id.tvComplete).performClick()
        assertEquals("请选择分享房源", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Setting isChecked fires an OnCheckedChangeListener but no click listener, so this step
        // relies on the screen reacting to the checked state; the label must then count the whole
        // loaded list.
        a.findViewById<android.widget.CheckBox>(R.id.cbCheckAll).isChecked = true
        assertEquals("已选${(list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size}套房源", a.findViewById<TextView>(R.id.tvNumSelHouse).text.toString())
        a.findViewById<android.view.View>(R.id.tvComplete).performClick()
        // nextStartedActivity removes the recorded start it returns, so each start can be read
        // only once.
        val next = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals(ShareHousePreviewActivity::class.java.name, next.component!!.className)
        // The ticked houses' ids travel in one houseId string; only that it is non-empty is
        // checked.
        assertTrue(next.getStringExtra("houseId")!!.isNotEmpty())
    }

    /** The rental detail as the lists open it (the route with the house's id), once its Q&A has answered. */
    private fun openDetail(): HouseDetailActivity {
        // Routing with the application context records the start on the application's shadow
        // instead of showing a screen.
        val app = RuntimeEnvironment.getApplication()
        // The recorded intent is then built into the activity, so the detail gets exactly the
        // extras the route produces.
        Router.build("/OARHouseModule/goToHouseDetail").withExtras { it.putString("house_id", "5001") }.navigate(app)
        val a = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // 房源问答(1) appears once the Q&A request has returned its one question; callers wait further
        // for whatever later sections they check.
        settle { "房源问答(1)" in texts(a.window.decorView) }
        return a
    }

    /**
     * Clicks the view with id [view], then polls until the activity records a started intent and
     * returns it, since the start can come after the click. Each call consumes the intent it
     * returns, so successive calls get successive starts.
     */
    private fun started(a: android.app.Activity, view: Int): Intent {
        a.findViewById<View>(view).performClick()
        var next: Intent? = null
        settle { next = shadowOf(a).nextStartedActivity; next != null }
        return next!!
    }

    /** The detail shows the house's photos, its answered question and the landlord's and same-community houses; each opens. */
    @Test
    fun detailShowsPhotosQuestionsAndRelatedHouses() {
        val a = openDetail()
        // The related-house lists load apart from the photos and Q&A, so their titles are awaited
        // too.
        settle { texts(a.window.decorView).containsAll(listOf("整租·世纪公园小区 3室2厅", "合租·徐家汇花园 主卧", "同小区房源")) }
        val shown = texts(a.window.decorView)
        // 1/2 is the photo position label: first of two photos.
        assertTrue(shown.toString(), "1/2" in shown && "可以养猫吗？" in shown && "该房东的其他房间" in shown && "同小区房源" in shown)
        val photos = a.findViewById<RecyclerView>(R.id.rv_photoes)
        assertEquals(2, photos.adapter!!.itemCount)
        // Tapping a photo opens the full-screen viewer with every photo URL, two here.
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = shadowOf(a).nextStartedActivity
        assertEquals(HousePhotoActivity::class.java.name, photo.component!!.className)
        assertEquals(2, photo.getStringArrayListExtra("image_url")!!.size)
        // The first of the landlord's other rooms is house 5002, opened by its id.
        a.findViewById<RecyclerView>(R.id.rvRoomListings).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("5002", shadowOf(a).nextStartedActivity.getStringExtra("house_id"))
    }

    /** 查看小区问答 opens the community's Q&A; its second tab lists the questions, whose "n个回答" opens the answers. */
    @Test
    fun questionEntryOpensTheCommunityQuestions() {
        val a = openDetail()
        // tvFaqExpand is the 查看小区问答 entry; it passes 7001, the community id of house 5001.
        val page = started(a, R.id.tvFaqExpand)
        assertEquals(HouseQuestionActivity::class.java.name, page.component!!.className)
        assertEquals("7001", page.getStringExtra("subdistrict_id"))
        // The recorded intent is replayed to build the page with the same extras.
        val q = Robolectric.buildActivity(HouseQuestionActivity::class.java, page).setup().get()
        // The first tab's review count shows that the page has loaded.
        settle { "1条租客特评" in texts(q.window.decorView) }
        // Child 1 of the tab strip is the second tab, the questions; clicking it switches the
        // list.
        q.findViewById<android.view.ViewGroup>(R.id.tabLayout).getChildAt(1).performClick()
        settle { "小区停车方便吗？" in texts(q.window.decorView) }
        assertTrue(texts(q.window.decorView).toString(), "1条用户提问" in texts(q.window.decorView))
        val list = q.findViewById<RecyclerView>(R.id.rvQuestion)
        // Only the reply-count label opens the answers, and it carries question id 31.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvReplyCount).performClick()
        val detail = shadowOf(q).nextStartedActivity
        assertEquals(HouseQuestionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("31", detail.getStringExtra("question_id"))
    }

    /** 我要提问 shows the notice, then the questions to pick; an empty question is refused, a typed one is sent and 我的提问 lists it. */
    @Test
    fun askingTheLandlordNeedsAQuestion() {
        // Asking needs a signed-in user, so the login happens before the detail opens.
        login()
        val a = openDetail()
        a.findViewById<View>(R.id.tvGoFaq).performClick()
        // The fragment is added before its dialog exists, so the wait covers both.
        settle { a.supportFragmentManager.fragments.any { it is HouseFaqVipDialog && it.dialog != null } }
        val notice = a.supportFragmentManager.fragments.filterIsInstance<HouseFaqVipDialog>().single().requireDialog()
        assertEquals("向房东提问", notice.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Confirming the notice opens the question sheet, a plain Dialog that is found through
        // ShadowDialog.
        notice.findViewById<View>(R.id.tvConfirm).performClick()
        var sheet: android.app.Dialog? = null
        // The latest dialog counts only if it is showing and has the et field, so an older dialog
        // is not taken for the sheet; the match is kept in sheet.
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.et) != null }?.also { sheet = it } != null }
        // With no option picked and the text empty, confirm is refused with a toast and the sheet
        // stays open.
        sheet!!.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请选择或填写问题内容", ShadowToast.getTextOfLatestToast())
        // Typed text alone is enough to send.
        sheet!!.findViewById<EditText>(R.id.et).setText("押金可以分期吗？")
        sheet!!.findViewById<View>(R.id.tvConfirm).performClick()
        // The sheet closes once the question has been accepted.
        settle { !sheet!!.isShowing }
        assertEquals("您的问题待房东回复后，我们会进行展示，请留意", ShadowToast.getTextOfLatestToast())
        // A new list screen fetches again, so the question shows there while it still awaits an
        // answer.
        val mine = Robolectric.buildActivity(HouseFaqListActivity::class.java).setup().get()
        settle { "押金可以分期吗？" in texts(mine.window.decorView) }
        assertTrue(texts(mine.window.decorView).toString(), "押金可以分期吗？" in texts(mine.window.decorView))
    }

    /** The media entries open the pages that pick and send the house's media, or save it. */
    @Test
    fun mediaEntriesOpenThePickSendAndSavePages() {
        login()
        val a = openDetail()
        // Each started() call consumes one recorded start, so the three entries are checked in
        // order without mixing their intents.
        val send = started(a, R.id.tvSendPhotos)
        assertEquals(HouseDetailSendPhotosActivity::class.java.name, send.component!!.className)
        assertEquals("5001", send.getStringExtra("house_id"))
        val pick = started(a, R.id.tvSendImageRender)
        assertEquals(ChoiceSharePicActivity::class.java.name, pick.component!!.className)
        // The picker is built from its intent and must list the house's two photos.
        val picker = Robolectric.buildActivity(ChoiceSharePicActivity::class.java, pick).setup().get()
        settle { (picker.findViewById<RecyclerView>(R.id.rvPic).adapter?.itemCount ?: 0) == 2 }
        // tvSaveAll passes the id as houseId and the photos as housePhotos.
        val save = started(a, R.id.tvSaveAll)
        assertEquals(SaveHousePhotoActivity::class.java.name, save.component!!.className)
        assertEquals("5001", save.getStringExtra("houseId"))
        assertEquals(2, save.getStringArrayListExtra("housePhotos")!!.size)
    }

    /** A landlord's other room with an address shows that address in its area label. */
    @Test
    fun otherRoomShowsItsArea() {
        val a = openDetail()
        val rooms = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRoomListings)
        // Row 0 can lack a bound holder just after the detail settles, so the test waits for it.
        settle { rooms.findViewHolderForAdapterPosition(0) != null }
        val area = rooms.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_area)
        // Pairing visibility with text checks both in a single assert; the area reads district and
        // block joined by a space.
        assertEquals(View.VISIBLE to "徐汇区 徐家汇", area.visibility to area.text.toString())
    }
}
