/*
 * Checks three renter screens that need no backend replies: the grab-rules intro filled from an
 * intent extra, the commission-ratio dialog and the customer-number search with its history.
 * Screens are built directly, with the main looper idled where a dialog or a history list needs
 * it, and their texts are read through UserScreenSteps. The intro test contrasts an intent
 * carrying rules with one that carries none. The search test checks both the result intent it
 * finishes with and that a second instance lists the earlier query.
 */
package com.velnono.tourists

import com.velnono.user.UserScreenSteps
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velnono.tourists.dialog.CommissionChoiceDialog
import androidx.test.core.app.ApplicationProvider
import com.velnono.tourists.entity.AgentGrabInfoResp
import com.velnono.tourists.ui.CustomerNumberSearchActivity
import com.velnono.tourists.ui.GrabbingIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentersScreensTest : UserScreenSteps() {
    private val app: Application = ApplicationProvider.getApplicationContext()


    @Test
    fun grabbingIntroShowsTheRulesTheHallPasses() {
        // A rule with one plain item and one item with a sub-tip; the sub-tip is expected to be
        // shown with an a) marker.
        val rule = AgentGrabInfoResp.AlertRule("带看分佣规则", "请先阅读", listOf(
            AgentGrabInfoResp.Content("1", "违约将扣除押金"),
            AgentGrabInfoResp.Content("0", "到场要求", listOf(AgentGrabInfoResp.Content(tip = "提前十分钟到达")))))
        val intent = Intent(app, GrabbingIntroActivity::class.java).putExtra("data", AgentGrabInfoResp(alertRule = rule))
        val activity = Robolectric.buildActivity(GrabbingIntroActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        listOf("带看分佣规则", "请先阅读", "违约将扣除押金", "到场要求", "a)", "提前十分钟到达").forEach {
            assertTrue("$it in $shown", it in shown)
        }
        // With rules passed in, the screen shows the rules without the 提交 button; built without
        // the data extra it shows that button.
        assertFalse("提交" in shown)
        val bare = Robolectric.buildActivity(GrabbingIntroActivity::class.java, Intent(app, GrabbingIntroActivity::class.java)).setup().get()
        assertTrue("提交" in texts(bare.window.decorView))
    }

    @Test
    fun commissionDialogReportsTheTypedRatioAndNothingWhenEmpty() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val got = mutableListOf<String>()
        // Each call builds a new dialog, records the callbacks into got, shows it, idles so that
        // the dialog view exists, then types the text and confirms.
        fun open(text: String) = CommissionChoiceDialog().apply {
            setListener(object : CommissionChoiceDialog.CommissionChoiceListener {
                override fun onConfirm(commission: String) { got += commission }
                override fun onCancel() { got += "cancel" }
            })
            show(activity.supportFragmentManager, "c")
            shadowOf(Looper.getMainLooper()).idle()
            dialog!!.findViewById<EditText>(R.id.etCommission).setText(text)
            dialog!!.findViewById<View>(R.id.tvConfirm).performClick()
        }
        open("")
        open("5")
        // The empty confirm records nothing, neither a value nor cancel, so only the second
        // confirm's 5 is recorded.
        assertEquals(listOf("5"), got)
    }

    @Test
    fun customerSearchReturnsTheTypedWeChatNameAndKeepsItInHistory() {
        val intent = Intent(app, CustomerNumberSearchActivity::class.java).putExtra("type", 2)
        val search = Robolectric.buildActivity(CustomerNumberSearchActivity::class.java, intent).setup().get()
        // Text made only of spaces, sent with the same editor action, must leave the screen open.
        search.findViewById<EditText>(R.id.etNumber).apply { setText("  ") ; onEditorAction(5) }
        assertFalse(search.isFinishing)
        search.findViewById<EditText>(R.id.etNumber).apply { setText("张三") ; onEditorAction(5) }
        assertTrue(search.isFinishing)
        // The typed name comes back as search_customer on the result intent.
        assertEquals("张三", shadowOf(search).resultIntent.getStringExtra("search_customer"))
        // A new instance built from the same intent must list the earlier query, so the history
        // outlives the finished activity.
        val again = Robolectric.buildActivity(CustomerNumberSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("张三" in texts(again.window.decorView))
    }
}
