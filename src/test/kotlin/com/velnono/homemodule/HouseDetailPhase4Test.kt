package com.velnono.homemodule

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.homemodule.ui.HouseFaqListActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HouseDetailPhase4Test : UserScreenSteps() {
    companion object {
        /** Before the app starts, so every Retrofit instance it builds points at the stand-in. */
        @BeforeClass @JvmStatic fun startServer() { server.BackendServer.start() }
    }

    /** Job 10: my house questions list with the landlords' answers; × and 确认 delete one. */
    @Test
    fun myHouseQuestionsListAndDelete() {
        val a = Robolectric.buildActivity(HouseFaqListActivity::class.java).setup().get()
        settle { "朝南，采光好" in texts(a.window.decorView) }
        val shown = texts(a.window.decorView)
        assertTrue(shown.toString(), "房子朝南吗？" in shown && "可以短租吗？" in shown && "房东已处理，点击查看房源" in shown)
        val list = a.findViewById<RecyclerView>(R.id.rv)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivClose).performClick()
        settle { a.supportFragmentManager.fragments.any { it is BltMessageDialog } }
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertEquals("确认删除？", dialog.messageView!!.text.toString())
        dialog.confirmButton!!.performClick()
        settle { list.adapter!!.itemCount == 1 }
        assertTrue("房子朝南吗？" !in texts(a.window.decorView))
    }

    /** Job 7: sharing a house makes its Moments record; that house's poster texts show (not another's) and 复制 copies one. */
    @Test
    fun sharePreviewShowsTheMomentsTexts() {
        val intent = android.content.Intent().putExtra("houseId", "5002")
        val a = Robolectric.buildActivity(ShareHousePreviewActivity::class.java, intent).setup().get()
        val text = "徐家汇花园主卧，3500元/月，扫码看房"
        settle { text in texts(a.window.decorView) }
        assertTrue(texts(a.window.decorView).toString(), "本周新上房源，拎包入住" !in texts(a.window.decorView))
        val row = a.findViewById<android.widget.LinearLayout>(R.id.llTextContainer).getChildAt(0)
        row.findViewById<TextView>(R.id.tvCopyText).performClick()
        val clip = a.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(text, clip.toString())
    }

    /** Job 8: the house's media open all ticked; with everything unticked, 发送 asks to pick some. */
    @Test
    fun sendPhotosNeedsAPickedMedia() {
        val intent = android.content.Intent().putExtra("house_id", "5001")
        val a = Robolectric.buildActivity(HouseDetailSendPhotosActivity::class.java, intent).setup().get()
        val vm = androidx.lifecycle.ViewModelProvider(a)[MediaSelectViewModel::class.java]
        settle { vm.mediaList.value?.size == 2 }
        assertEquals(setOf("81"), vm.selectedPhotoIds.value)
        assertEquals(setOf("p1"), vm.selectedPropertyIds.value)
        vm.toggleSelectAll()
        vm.saveHousePackage(a)
        assertEquals("请选择需要发送的图片或视频", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Job 7: 完成 with no house ticked asks to pick one; 全选 ticks the loaded houses and 完成 opens the poster page with their ids. */
    @Test
    fun shareListNeedsTickedHouses() {
        val a = Robolectric.buildActivity(ShareHouseListActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rvHouseList)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        a.findViewById<android.view.View>(R.id.tvComplete).performClick()
        assertEquals("请选择分享房源", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        a.findViewById<android.widget.CheckBox>(R.id.cbCheckAll).isChecked = true
        assertEquals("已选${(list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size}套房源", a.findViewById<TextView>(R.id.tvNumSelHouse).text.toString())
        a.findViewById<android.view.View>(R.id.tvComplete).performClick()
        val next = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals(ShareHousePreviewActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("houseId")!!.isNotEmpty())
    }
}
