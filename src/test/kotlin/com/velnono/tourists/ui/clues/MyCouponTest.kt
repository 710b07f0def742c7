/*
 * Walks a signed-in user through the coupon route. The coupon list loads, a draw in the lottery
 * dialog awards a coupon, and confirming that award puts the coupon in the list. After that, the
 * spent draw count makes another draw show a refusal toast. Between asynchronous steps the test
 * pumps the main looper and finds each dialog by its fragment tag.
 */
package com.velnono.tourists.ui.clues

import com.velnono.user.UserScreenSteps
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.velnono.tourists.R
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.router.RouterInitializer
import route.Router

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class MyCouponTest : UserScreenSteps() {


    /**
     * Checks up to 200 times, idling the main looper and sleeping 20 ms between tries, for about 4
     * s at most. Because repeat is inline, return leaves waitFor as soon as the check holds. On
     * timeout it simply ends, leaving the next assertion to fail.
     */
    private fun waitFor(what: () -> Boolean) = repeat(200) {
        if (what()) return
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
    }

    @Test
    fun couponRouteListsTheCouponsAndADrawUsesUpTheDrawsLeft() {
        login()
        val app = ApplicationProvider.getApplicationContext<Application>()
        RouterInitializer.init(app)
        val intent = Router.build("/OARRenterSourceModule/myCoupon").intent(app)
        val activity = Robolectric.buildActivity(MyCouponActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { "20" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), "20" in shown && "10" in shown && "有效期至 2027-01-31" in shown && "1" in shown)

        activity.findViewById<View>(R.id.tv_use_coupon).performClick()
        // Idling lets the click's fragment transaction commit, so the coupon_lottery dialog can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val lottery = activity.supportFragmentManager.findFragmentByTag("coupon_lottery") as DialogFragment
        lottery.dialog!!.findViewById<View>(R.id.iv_start).performClick()
        // The draw's result arrives asynchronously, so the test waits for the success dialog's tag
        // before reading its message.
        waitFor { activity.supportFragmentManager.findFragmentByTag("coupon_lottery_success") != null }
        val success = activity.supportFragmentManager.findFragmentByTag("coupon_lottery_success") as DialogFragment
        val message = texts(success.dialog!!.window!!.decorView)
        assertTrue(message.toString(), "获得15元优惠券" in message)
        (success.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the award is confirmed, the new 15 coupon with its own expiry date must appear in
        // the list.
        waitFor { "15" in texts(root) }
        assertTrue(texts(root).toString(), "15" in texts(root) && "有效期至 2027-02-28" in texts(root))
        // the one draw is used up: the count reads 0 and another draw is refused
        waitFor { activity.findViewById<TextView>(R.id.tv_title_count).text.toString() == "0" }
        activity.findViewById<View>(R.id.tv_use_coupon).performClick()
        // The toast is read straight after the click with no idling, so the click itself must show
        // the refusal.
        assertEquals("无抽奖次数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
