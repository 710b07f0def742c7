/*
 * Tests the login page against BackendServer, which is started once per class and reset before
 * each test. A wrong code shows the server's message and leaves the token empty. The right code
 * stores a token and user id 10001. A page opened for a result finishes with RESULT_OK. Finally,
 * the captcha dialog comes back with its page after recreation. The login helper fills the phone,
 * code and agreement box and taps login, and settle pumps the main looper until the asynchronous
 * answer is visible.
 */
package com.velnono.user

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.common.UserInfoUtil
import com.velnono.user.ui.LoginActivity
import com.velnono.user.widget.LoginVerifyDialog
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class LoginActivityTest {
    companion object {
        /** Before the first Application starts, so ApiConfig's clients read the stand-in's URL (see UserScreenSteps). */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    /**
     * Runs before every test, so each test starts from a freshly reset server.
     */
    @Before fun start() { BackendServer.reset() }

    private fun login(code: String): LoginActivity {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        a.findViewById<EditText>(R.id.et_verify_code).setText(code)
        // The agreement box is ticked before the tap, so the code is the only input that differs
        // between tests.
        a.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        a.findViewById<TextView>(R.id.btn_login).performClick()
        return a
    }

    /**
     * Pumps the main looper every 20 ms until done holds or 5000 ms pass. It never fails on
     * timeout, so the assertion that follows reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test fun wrongCodeShowsServerMessageAndStoresNoSession() {
        login("000000")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", UserInfoUtil.getToken(null))
    }

    @Test fun rightCodeStoresSession() {
        login("123456")
        settle { UserInfoUtil.getToken(null).isNotEmpty() }
        assertTrue(UserInfoUtil.getToken(null).isNotEmpty())
        assertEquals("10001", UserInfoUtil.getUserId(null))
    }

    /** Android hands the caller the result a page holds when its finish() is called; Robolectric's finish() only marks it finished. */
    @Implements(Activity::class)
    class ResultAtFinish : ShadowActivity() {
        /**
         * Records the resultCode held at each finish call before running the normal shadow finish.
         * codes lives in a companion object and is shared by every instance.
         */
        @Implementation override fun finish() { codes.add(resultCode); super.finish() }
        companion object { val codes = ArrayList<Int>() }
    }

    @Config(shadows = [ResultAtFinish::class])
    @Test fun loginOpenedForAResultFinishesWithOk() {
        // codes is static, so clearing it keeps finish calls from earlier tests out of this check.
        ResultAtFinish.codes.clear()
        val a = login("123456")
        settle { a.isFinishing }
        // Exactly one finish carrying RESULT_OK is expected; a second finish or any other code
        // makes the lists differ.
        assertEquals(listOf(Activity.RESULT_OK), ResultAtFinish.codes)
    }

    /** The captcha that the login screen shows before sending a code is recreated with its page when the screen is. */
    @Test fun captchaDialogSurvivesTheLoginScreensRecreation() {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The dialog is shown and the looper idled so its fragment transaction commits before the
        // activity is recreated.
        LoginVerifyDialog("https://captcha.example/verify").show(c.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        c.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if recreation leaves no dialog or two of them.
        val dialog = c.get().supportFragmentManager.fragments.filterIsInstance<LoginVerifyDialog>().single()
        // The first child of the dialog's content view is cast to WebView, and its last loaded URL
        // must equal the one given to the original dialog.
        val page = dialog.requireDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://captcha.example/verify", shadowOf(page).lastLoadedUrl)
    }
}
