/*
 * Robolectric tests that drive the purchased-lead screens. They cover the paid-lead hub and its
 * three tab pages, the contact filters of the charged list, the switch between the package page
 * and the lead list inside ChargeToGetCustomersFragment, and the Compose customer-source market.
 * The helpers page, rows and operate reach into a fragment's child fragments, its rv_list and the
 * row popup menu. The main looper is idled after each tap so that posted work has run before
 * anything is checked. EventBus posts of CommonBean carry the refresh and payment signals that the
 * screens react to, and the masked phone numbers are the seeded leads that each list is expected
 * to show.
 */
package com.velnono.tourists

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.velnono.user.UserScreenSteps.Host
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.ui.ChargeToGetCustomersFragment
import com.velnono.tourists.ui.GetTouristsFragmen
import com.velnono.tourists.ui.GuestRecordActivity
import com.velnono.tourists.ui.NewContactedTouristsFragment
import com.velnono.tourists.ui.NewNotConnectedTouristFragment
import com.velnono.tourists.ui.NewNotContactTouristFragment
import com.velnono.tourists.ui.NewPaiedTouristsFragment
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.velnono.tourists.ui.source.CustomerSourceFragment
import api.ApiConfig

/** Working purchased leads, and the lead-purchase switch, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class, qualifiers = "w411dp-h891dp")
class PurchasedLeadsTest : UserScreenSteps() {
    /**
     * Application context; operate reads the latest popup window from its shadow.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()


    /**
     * Takes the hub's only child fragment of type F. The settle condition requires a created view,
     * so requireView works afterwards, and single() fails if the hub holds none or more than one
     * fragment of that type.
     */
    private inline fun <reified F : Fragment> page(hub: Fragment): F {
        settle { hub.childFragmentManager.fragments.any { it is F && it.view != null } }
        return hub.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * requireView throws if the fragment's view has not been created yet.
     */
    private fun rows(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_list)

    /**
     * Runs everything queued on the main looper so that click handlers, popups and dialogs are in
     * place before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the row's 更多 and then the popup's [action] (客源置顶 / 添加备注 / 删除客源). */
    private fun operate(f: Fragment, row: Int, action: String) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails at once on a missing row.
        rows(f).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_backup).performClick()
        idle()
        // The popup's content view is cast to a RecyclerView; any other content makes the cast
        // throw.
        val menu = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        // Measures the menu at exactly 400 px wide with unbounded height and lays it out by hand,
        // so that its rows have view holders to click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        menu.layout(0, 0, 400, menu.measuredHeight)
        // The position follows the menu's fixed order, so 删除客源 gives 2. An unknown action gives
        // -1, which finds no holder and fails at the !! on the next line.
        val index = listOf("客源置顶", "添加备注", "删除客源").indexOf(action)
        menu.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    @Test
    fun hubOpensItsThreeTabsEachWithItsSeededLeadsAndTheReceptionRecord() {
        val hub = NewPaiedTouristsFragment()
        val a = host(hub)
        val all = page<NewNotContactTouristFragment>(hub)
        val grabbed = page<NewNotConnectedTouristFragment>(hub)
        val charged = page<NewContactedTouristsFragment>(hub)
        // The settle condition needs each tab page to show its own seeded lead before any
        // assertion runs.
        settle { "138****1234" in texts(all.requireView()) && "137****2468" in texts(grabbed.requireView()) && "136****1357" in texts(charged.requireView()) }
        // The tab titles are read from the activity's whole decor view, not from a single page.
        assertTrue(texts(a.window.decorView).containsAll(listOf("全部", "抢客", "充值获客")))
        // type 0 / 1 / 2 pick the hub's lists; the charged list starts on 未联系 (is_connect 0)
        assertTrue(texts(all.requireView()).toString(), "138****1234" in texts(all.requireView()) && "137****2468" !in texts(all.requireView()))
        // The grabbed row also shows its remark text, 周末看房.
        assertTrue(texts(grabbed.requireView()).toString(), "137****2468" in texts(grabbed.requireView()) && "周末看房" in texts(grabbed.requireView()))
        val chargedTexts = texts(charged.requireView())
        // Neither the other pages' leads nor 139****5678 appear on the charged list until its
        // filter changes.
        assertTrue(chargedTexts.toString(), "136****1357" in chargedTexts && "139****5678" !in chargedTexts && "137****2468" !in chargedTexts)

        // nextStartedActivity takes the intent that the dragView tap started and removes it from
        // the queue.
        a.findViewById<View>(R.id.dragView).performClick()
        assertEquals(GuestRecordActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingALeadTakesItsRowOffAndTheStandInForgetsIt() {
        val hub = NewPaiedTouristsFragment()
        val a = host(hub)
        val all = page<NewNotContactTouristFragment>(hub)
        settle { "138****1234" in texts(all.requireView()) }
        operate(all, 0, "删除客源")
        // single() also checks that exactly one confirmation dialog opened.
        val confirm = a.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single()
        assertTrue("是否删除线索？" in texts(confirm.requireView()))
        confirm.confirmButton!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // the row and its data go at once (data left behind would make the next tap hit the wrong lead)
        assertFalse(texts(all.requireView()).toString(), "138****1234" in texts(all.requireView()))
        // The next lead now sits at position 0, which shows that the adapter's data shifted and
        // the row was not merely hidden.
        assertEquals("139****5678", rows(all).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_phone_num).text.toString())

        // both lists that showed the lead reload from the stand-in without it (the 抢客 page listens once shown)
        val grabbed = page<NewNotConnectedTouristFragment>(hub)
        // The page switch comes before the post, so the 抢客 page is already shown and listening
        // when the event arrives.
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_tourists).currentItem = 1
        idle()
        // The refresh_get_guest_list event with the value "1" makes the lists reload.
        EventBus.getDefault().post(CommonBean("refresh_get_guest_list", "1"))
        settle { "137****2468" in texts(grabbed.requireView()) && "138****1234" !in texts(grabbed.requireView()) }
        assertFalse(texts(grabbed.requireView()).toString(), "138****1234" in texts(grabbed.requireView()))
    }

    @Test
    fun aRemarkMustBeTypedAndTheGrabbedListTakesWords() {
        val hub = NewPaiedTouristsFragment()
        val a = host(hub)
        val grabbed = page<NewNotConnectedTouristFragment>(hub)
        settle { "137****2468" in texts(grabbed.requireView()) }
        operate(grabbed, 0, "添加备注")
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<BltInputDialog>().single()
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so extra variation or flags do
        // not affect the check that input is text rather than numbers.
        assertEquals(InputType.TYPE_CLASS_TEXT, dialog.editText!!.inputType and InputType.TYPE_MASK_CLASS)
        // Confirms with the field left empty.
        dialog.confirmButton!!.performClick()
        idle()
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast())
        // After the refusal the dialog is still attached, so the typed remark is not lost.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun chargedLeadsFilterByContactAndListReceivedCluesWithoutLeadButtons() {
        // Hosted on its own rather than inside the hub, so its filter buttons can be tested
        // directly.
        val charged = NewContactedTouristsFragment()
        host(charged)
        settle { "136****1357" in texts(charged.requireView()) }
        // rb_type3 swaps the unconnected lead 136 for 139.
        charged.requireView().findViewById<RadioButton>(R.id.rb_type3).isChecked = true
        settle { "139****5678" in texts(charged.requireView()) }
        assertFalse("136****1357" in texts(charged.requireView()))
        // rb_type4 lists received clues, whose rows show an amount, a state and a payment time.
        charged.requireView().findViewById<RadioButton>(R.id.rb_type4).isChecked = true
        settle { "支付金额：30" in texts(charged.requireView()) }
        val row = rows(charged).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), "已支付" in texts(row) && "支付时间：2026-12-15 10:00" in texts(row))
        // The received-clue row layout has no call button.
        assertEquals(null, row.findViewById<View>(R.id.iv_call))
    }

    @Test
    fun onlyAPaidLeadPackageShowsTheLeadsAndCharge_againReturnsToTheLeadPage() {
        // unpaid (the page asks without the session, so no agent's paid order counts): the lead page
        val charge = ChargeToGetCustomersFragment()
        host(charge)
        settle { charge.childFragmentManager.fragments.any { it is GetTouristsFragmen } }
        // single() shows that the package page is the only child, not one of several.
        assertTrue(charge.childFragmentManager.fragments.single() is GetTouristsFragmen)
        // the package page's payment, once the server has it paid, tells the page so
        EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
        settle { charge.childFragmentManager.fragments.any { it is NewContactedTouristsFragment && it.view != null } }
        // The cast fails if the lead list did not replace the package page.
        val leads = charge.childFragmentManager.fragments.single() as NewContactedTouristsFragment
        settle { "136****1357" in texts(leads.requireView()) }
        // The charge-again button is visible on the lead list; tapping it puts the package page
        // back as the only child.
        val button = leads.requireView().findViewById<View>(R.id.blt_charge)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        settle { charge.childFragmentManager.fragments.any { it is GetTouristsFragmen } }
        assertTrue(charge.childFragmentManager.fragments.single() is GetTouristsFragmen)
    }

    /** Taps the clickable compose node that shows [text] under [root]. */
    private fun tap(root: View, text: String) {
        // getAllSemanticsNodes(true) walks the merged semantics tree. first() throws if no node is
        // clickable and carries exactly this text.
        val node = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Calls the node's OnClick action directly instead of sending a touch, then idles so that
        // its effects land.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun customerSourceListsLeadsForSaleAndABoughtLeadMovesToMyCustomers() {
        // Runs the market with a signed-in session.
        login()
        val page = CustomerSourceFragment()
        val a = host(page)
        val root = a.window.decorView
        frames(root) { "135****2001" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), listOf("我的余额", "128.00", "客源广场", "我的客源", "小红书", "预算 6000 · 陆家嘴", "30元解锁").all { it in shown })
        // a lead someone else unlocked is covered
        assertTrue(shown.toString(), "135****2002" in shown && "已被其他人解锁" in shown)

        // a lead dearer than the balance offers a top-up instead
        tap(root, "200元解锁")
        // The dialog check reads the latest dialog's own window, because the dialog is not part of
        // the page's view tree.
        frames(root) { ShadowDialog.getLatestDialog()?.isShowing == true && "余额不足" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).toString(), "余额不足" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Waits until no dialog is showing, so the next check cannot match the dismissed one.
        ShadowDialog.getLatestDialog().dismiss()
        frames(root) { ShadowDialog.getLatestDialog()?.isShowing != true }

        tap(root, "30元解锁")
        frames(root) { ShadowDialog.getLatestDialog()?.isShowing == true && "确认购买" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(confirm).toString(), "购买后可查看租客电话" in texts(confirm))
        // The confirm button is a Compose node inside the dialog's window, so the tap is rooted
        // there.
        tap(confirm, "确定")
        // bought from the balance (128.00 - 30): the page turns to 我的客源, which lists the lead just bought
        frames(root) { "138****0101" in texts(root) && "135****2001" in texts(root) }
        assertTrue(texts(root).toString(), "138****0101" in texts(root) && "135****2001" in texts(root))
        // Reads the sale list through the app's own Retrofit client; blockingFirst waits for the
        // first response.
        val sell = ApiConfig.getClientRetrofit().create(network.TouristsApi::class.java).getClueSellList("", 1, 10).blockingFirst().result!!
        // 128.00 minus 30 leaves 98.00, which the response returns as a two-decimal string.
        assertEquals("98.00", sell.account_balance)
        // The bought clue, s1, is no longer offered for sale.
        assertFalse(sell.list.orEmpty().any { it.clue_id == "s1" })
    }

    /** The package paid while the page is in the background (the pay app in front): back on it, the leads show. */
    @Test
    fun aPackagePaidWhileInTheBackgroundShowsTheLeadsOnReturn() {
        val charge = ChargeToGetCustomersFragment()
        // Built here rather than through host() so that the lifecycle controller is kept for
        // pausing and resuming.
        val c = Robolectric.buildActivity(Host::class.java).setup()
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, charge).commitNow()
        settle { charge.childFragmentManager.fragments.any { it is GetTouristsFragmen } }
        // The event arrives after the state is saved and the activity is stopped, so the page must
        // apply the switch only once it resumes.
        c.pause().saveInstanceState(android.os.Bundle()).stop()
        EventBus.getDefault().post(CommonBean("ali_pay_status", "1"))
        c.start().resume()
        settle { charge.childFragmentManager.fragments.any { it is NewContactedTouristsFragment && it.view != null } }
        // The fragment list is printed on failure, to show which child won.
        assertTrue(charge.childFragmentManager.fragments.toString(), charge.childFragmentManager.fragments.single() is NewContactedTouristsFragment)
    }
}
