/*
 * Follows an agent through the online-viewing renter programme: the grab page, opened by route,
 * finishes and sends an agent who has not joined to the join form, and submitting that form leads
 * back to the grab page listing renters. Each activity is built from the Intent the previous one
 * started, so the chain of Intents is itself under test. shown and row wait with settle before
 * reading, because the texts and list rows arrive from backend replies.
 */
package com.velnono.tourists

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import com.velnono.tourists.ui.elvalio.GrabElvalioRentersActivity
import com.velnono.tourists.ui.elvalio.JoinElvalioActivity
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The online-viewing renter programme, opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class ElvalioProgrammeTest : UserScreenSteps() {
    /**
     * Waits until all wanted texts are on screen, then returns everything shown for further
     * checks.
     */
    private fun shown(a: Activity, vararg want: String): List<String> {
        settle { texts(a.window.decorView).containsAll(want.toList()) }
        return texts(a.window.decorView)
    }

    /**
     * Waits until the row at position i is bound and laid out, because
     * findViewHolderForAdapterPosition returns null before that.
     */
    private fun RecyclerView.row(i: Int): View {
        settle { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Not joined yet, the grab page sends the agent to the join form; once joined it lists the renters to grab. */
    @Test
    fun joinTheProgrammeThenGrabARenter() {
        // login runs before any page opens; the join form below must then come up with the phone
        // field already filled.
        login()
        val host = Robolectric.buildActivity(com.velnono.user.UserScreenSteps.Host::class.java).setup().get()
        router.Router.getInstance().openUrl(host, "realtorwell://startApp/OARRenterSourceModule/checkInBltHomePage")
        val first = Robolectric.buildActivity(GrabElvalioRentersActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits for the grab page to finish, then builds the join form from the Intent it started.
        settle { first.isFinishing }
        val join = Robolectric.buildActivity(JoinElvalioActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()

        val phone = join.findViewById<EditText>(R.id.et_phone_number)
        assertEquals("13800000000", phone.text.toString())
        // A ten-digit number is refused with 请检查手机号 while the rest of the form is still empty.
        phone.setText("2380000000")
        join.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast())
        phone.setText("13800000000")
        join.findViewById<EditText>(R.id.et_nickname).setText("王经纪")
        join.findViewById<View>(R.id.tv_areas).performClick()
        val areas = ShadowDialog.getLatestDialog() as AreaSelectorDialog
        // Picks row 0 in each column: the first district, then the first of its circles, which
        // fill only after the district is chosen.
        areas.findViewById<RecyclerView>(R.id.rv_middle).row(0).performClick()
        areas.findViewById<RecyclerView>(R.id.rv_right).row(0).performClick()
        areas.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(join.findViewById<TextView>(R.id.tv_areas).text.isNotEmpty())
        join.findViewById<View>(R.id.btn_submit).performClick()
        settle { join.isFinishing }
        assertEquals("提交入驻信息完毕！", ShadowToast.getTextOfLatestToast())

        val grab = Robolectric.buildActivity(GrabElvalioRentersActivity::class.java, shadowOf(join).nextStartedActivity).setup().get()
        val s = shown(grab, "租客阿杰", "租客小美")
        assertTrue(s.toString(), "想在陆家嘴附近找一室一厅，预算6000" in s && "抢客" in s && "已抢" in s)
        val list = grab.findViewById<RecyclerView>(R.id.rv_renters)
        // Grabbing the first renter removes that row, so only 租客小美 remains in the list.
        list.row(0).findViewById<View>(R.id.btn_grab).performClick()
        settle { texts(grab.window.decorView).let { "租客小美" in it && "租客阿杰" !in it } }
        assertEquals("抢客成功！", ShadowToast.getTextOfLatestToast())
        val after = texts(grab.window.decorView)
        assertTrue(after.toString(), "租客小美" in after && "租客阿杰" !in after)
    }
}
