/*
 * Checks two parts of the shared UI kit under Robolectric. The first test shows a two-button
 * message dialog, sends its confirm press to the listener, and checks that the dialog is gone from
 * the fragment manager once the listener dismisses it. The second test checks that the toast
 * helper shows text but skips a blank error, and that the custom toolbar's back view finishes its
 * activity.
 */
package com.elvalio.baseui

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.widget.BltToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat widgets the dialog and
            // toolbar inflate find an AppCompat theme from the start.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun messageDialogButtonsReachListenerAndCallerDismisses() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val pressed = mutableListOf<Int>()
        val dialog = BltMessageDialog().setTitle("提示").setMessage("确定取消保护该房源吗？").setButtonCount(2)
        dialog.setOnButtonClickListener { d, which -> pressed += which; d.dismissDialog() }
        dialog.showDialog(activity.supportFragmentManager)
        // Idling the main looper lets the pending fragment work run, so the dialog's views exist
        // before messageView is read.
        ShadowLooper.idleMainLooper()
        assertEquals("确定取消保护该房源吗？", dialog.messageView!!.text.toString())
        dialog.confirmButton!!.performClick()
        ShadowLooper.idleMainLooper()
        // The confirm button reports index 0. The listener, not the dialog, does the dismissal
        // that the tag lookup then checks.
        assertEquals(listOf(0), pressed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("BltMessageDialog"))
    }

    @Test
    fun toastShowsTextAndSkipsBlankAndToolbarBackFinishes() {
        ToastUtil.init(ApplicationProvider.getApplicationContext())
        ToastUtil.show("复制成功")
        ToastUtil.showError("  ")
        // The blank error adds no toast, so the latest text is still the first one and the shown
        // count stays at 1.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(ApplicationProvider.getApplicationContext<Application>()).shownToasts.size)

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val toolbar = BltToolbar(activity)
        toolbar.setCustomTitle("公司地址")
        assertEquals(View.VISIBLE, toolbar.backView.visibility)
        toolbar.backView.performClick()
        assertEquals(true, activity.isFinishing)
    }
}
