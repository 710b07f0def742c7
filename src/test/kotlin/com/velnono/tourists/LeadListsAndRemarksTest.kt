/*
 * Exercises renter-lead lists, a lead's detail page, received clues and grabbed customers, each
 * fragment placed in a Host activity by host() and filled from backend replies. Row actions go
 * through small popup menus, which menu measures and lays out by hand before clicking an entry,
 * and confirmations appear as DialogFragments fetched by dialog. Most checks settle on visible
 * text or a toast before asserting, and idle flushes the main looper after clicks so the next
 * lookup sees their results. The screen qualifier fixes a phone-sized window for layout.
 */
package com.velnono.tourists

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.user.UserScreenSteps.Host
import com.velnono.tourists.ui.ContactedTouristsFragment
import com.velnono.tourists.ui.GetGuestFragment
import com.velnono.tourists.ui.GrabCustomerFragment
import com.velnono.tourists.ui.NotConnectedTouristFragment
import com.velnono.tourists.ui.NotContactTouristFragment
import com.velnono.tourists.ui.PaiedTouristsFragment
import com.velnono.tourists.ui.ReceiveClueFragment
import com.velnono.tourists.ui.TouristsDetailActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Renter lead lists, lead remarks and grabbed customers, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class, qualifiers = "w411dp-h891dp")
class LeadListsAndRemarksTest : UserScreenSteps() {
    /**
     * The application context, whose shadow records the latest PopupWindow shown by any screen.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every list here uses the same rv_list id.
     */
    private fun rows(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_list)

    /**
     * Null while the row is not yet bound, so callers can use it as a settle condition.
     */
    private fun phone(f: Fragment, row: Int) =
        rows(f).findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.tv_phone_num)?.text?.toString()

    /** Taps [button] on the row and then the popup menu's entry at [index]. */
    private fun menu(f: Fragment, row: Int, button: Int, index: Int) {
        rows(f).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(button).performClick()
        idle()
        // Each call reads the most recent PopupWindow from the application's shadow, so it must
        // follow the button click directly; its content is cast to a RecyclerView.
        val menu = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        // The menu is measured and laid out by hand, 400 pixels wide with unbounded height, so its
        // rows get view holders; otherwise findViewHolderForAdapterPosition(index) can return
        // null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        menu.layout(0, 0, 400, menu.measuredHeight)
        menu.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    private inline fun <reified D : Fragment> dialog(a: Host): D {
        settle { a.supportFragmentManager.fragments.any { it is D && it.view != null } }
        // Returns the last one added, so after an earlier dialog of the same type was dismissed,
        // the newly opened one is found.
        return a.supportFragmentManager.fragments.filterIsInstance<D>().last()
    }

    /** Older hub: 删除客源 on each of the three lists takes the row and its data off, so the next row moves up. */
    @Test
    fun deletingALeadOnEachOlderListTakesItsRowOff() {
        val hub = PaiedTouristsFragment()
        val a = host(hub)
        // All three child lists must have views before their types are picked out below.
        settle { hub.childFragmentManager.fragments.count { it.view != null } == 3 }
        val lists = hub.childFragmentManager.fragments
        val notContacted = lists.filterIsInstance<NotContactTouristFragment>().single()
        // each list is prepared once its tab is shown
        listOf(notContacted to "138****1234", lists.filterIsInstance<NotConnectedTouristFragment>().single() to "139****5678",
            lists.filterIsInstance<ContactedTouristsFragment>().single() to "137****2468").forEachIndexed { tab, (list, lead) ->
            a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_tourists).currentItem = tab
            // A list is prepared only once its tab is shown, so after each pager switch the first
            // row's phone is awaited.
            settle { phone(list, 0) != null }
            assertEquals(lead, phone(list, 0))
            if (tab == 0) assertEquals("136****1357", phone(list, 1))
            // Opens the tv_backup menu on the first row and takes entry 2, the delete entry whose
            // prompt is checked next.
            menu(list, 0, R.id.tv_backup, 2)
            val confirm = dialog<BltMessageDialog>(a)
            assertTrue("是否删除线索？" in texts(confirm.requireView()))
            // Cleared so the settle below waits for this deletion's 删除成功 and not the previous
            // tab's toast.
            ShadowToast.reset()
            confirm.confirmButton!!.performClick()
            settle { ShadowToast.getTextOfLatestToast() == "删除成功" }
            idle()
            assertFalse(texts(list.requireView()).toString(), lead in texts(list.requireView()))
        }
        // the untouched lead of the first list now sits in the deleted one's place
        assertEquals("136****1357", phone(notContacted, 0))
        // The adapter's data holds a single entry, so the deleted row was removed from the data
        // and not just hidden.
        assertEquals(1, rows(notContacted).adapter!!.let { (it as BaseQuickAdapter<*, *>).data.size })
    }

    /** A lead's detail, opened from the list as the app opens it, takes a typed remark. */
    @Test
    fun leadDetailTakesAWrittenRemark() {
        login()
        val hub = PaiedTouristsFragment()
        val a = host(hub)
        settle { hub.childFragmentManager.fragments.filterIsInstance<NotContactTouristFragment>().any { it.view != null && phone(it, 0) != null } }
        val list = hub.childFragmentManager.fragments.filterIsInstance<NotContactTouristFragment>().single()
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row starts TouristsDetailActivity, which is then built from that Intent so
        // it receives the lead's extras.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(TouristsDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(TouristsDetailActivity::class.java, next).setup().get()
        settle { "获客时间：2026-12-14 09:00" in texts(detail.window.decorView) }
        assertTrue(texts(detail.window.decorView).toString(), "138****1234" in texts(detail.window.decorView))

        detail.findViewById<View>(R.id.iv_backup).performClick()
        settle { detail.supportFragmentManager.fragments.any { it is BltInputDialog && it.view != null } }
        val remark = detail.supportFragmentManager.fragments.filterIsInstance<BltInputDialog>().single()
        // Masking with TYPE_MASK_CLASS keeps only the input class, so extra flags do not matter;
        // the remark field must take text, not numbers.
        assertEquals(InputType.TYPE_CLASS_TEXT, remark.editText!!.inputType and InputType.TYPE_MASK_CLASS)
        remark.confirmButton!!.performClick()
        // An empty remark is refused with 请输入备注信息 and the dialog stays open for the next attempt.
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast())
        remark.editText!!.setText("周末看房")
        remark.confirmButton!!.performClick()
        settle { "备注：周末看房" in texts(detail.window.decorView) }
        assertTrue(texts(detail.window.decorView).toString(), "备注：周末看房" in texts(detail.window.decorView))
    }

    /** The received-clue list shows the clue orders the agent received. */
    @Test
    fun receivedCluesAreListed() {
        val page = ReceiveClueFragment()
        host(page)
        settle { "支付金额：30" in texts(page.requireView()) }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "已支付" in shown && "支付时间：2026-12-15 10:00" in shown && "线索进度：已分配" in shown)
    }

    /** A grabbed customer's rename and remark dialogs take words (a name is prefilled). */
    @Test
    fun grabbedCustomerIsRenamedAndRemarkedInWords() {
        val grab = GrabCustomerFragment()
        val a = host(grab)
        a.findViewById<View>(R.id.rb_grabed).performClick()
        // The grabbed-customer list is a child fragment tagged grobedCustomer, shown once
        // rb_grabed is clicked; it is awaited until a customer name appears.
        settle { grab.childFragmentManager.findFragmentByTag("grobedCustomer")?.view?.let { "张先生" in texts(it) } == true }
        val grabbed = grab.childFragmentManager.findFragmentByTag("grobedCustomer")!!

        // Menu entry 0 on the phone field opens the rename dialog, prefilled with the current
        // name; entry 1 below opens the remark dialog.
        menu(grabbed, 0, R.id.tv_phone_num, 0)
        val rename = dialog<BltInputDialog>(a)
        assertEquals("张先生", rename.editText!!.text.toString())
        assertEquals(InputType.TYPE_CLASS_TEXT, rename.editText!!.inputType and InputType.TYPE_MASK_CLASS)
        // The rename dialog is dismissed and the looper flushed before the remark dialog opens, so
        // the next lookup finds the new dialog.
        rename.dismiss()
        idle()

        menu(grabbed, 0, R.id.tv_phone_num, 1)
        val remark = dialog<BltInputDialog>(a)
        assertEquals(InputType.TYPE_CLASS_TEXT, remark.editText!!.inputType and InputType.TYPE_MASK_CLASS)
        remark.confirmButton!!.performClick()
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast())
    }

    /** After a grab on the 抢客 tab, that tab reloads its own customers (not the nearby ones). */
    @Test
    fun afterAGrabTheGrabTabShowsItsOwnCustomersAgain() {
        val a = host(GetGuestFragment())
        val root = a.window.decorView
        settle { "所属板块：陆家嘴板块" in texts(root) }
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("做任务") })
        // ll_right_btn switches to the 抢客 tab, whose rows carry 抢 instead of 做任务 entries.
        a.findViewById<View>(R.id.ll_right_btn).performClick()
        settle { "抢" in texts(root) }
        @Suppress("UNCHECKED_CAST")
        val adapter = a.findViewById<RecyclerView>(R.id.rv_task).adapter as BaseQuickAdapter<Any, *>
        // The first item is kept by identity, so a reload is detected even if the new first item
        // holds equal content.
        val before = adapter.data.first()
        a.findViewById<View>(R.id.tv_confirm).performClick()
        // Waits for both the toast and a new first item, since the reload after the grab can
        // finish after the toast is shown.
        settle { ShadowToast.getTextOfLatestToast() == "抢客成功" && adapter.data.firstOrNull()?.let { it !== before } == true }
        assertEquals("抢客成功", ShadowToast.getTextOfLatestToast())
        assertTrue(adapter.data.firstOrNull() !== before)
        idle()
        val shown = texts(root)
        // No 做任务 row remains, showing the reload filled the tab with its own customers.
        assertTrue(shown.toString(), "抢" in shown && shown.none { it.startsWith("做任务") })
    }
}
