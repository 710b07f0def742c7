/*
 * Drives MyRenterListActivity under Robolectric against the backend. One test waits for the renter
 * list to fill, then checks its rows and commission texts. The other hands the screen a top image
 * while its window is stopped and checks that the image shows once the screen comes back. Both
 * poll by idling the main looper with short sleeps until the expected texts or drawable appear.
 */
package com.velnono.tourists

import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.tourists.entity.MyRenterListResp
import com.velnono.tourists.ui.MyRenterListActivity
import com.velnono.tourists.ui.MyRenterListChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class MyRenterListTest : UserScreenSteps() {


    @Test
    fun opensAndListsTheRentersFromTheBackend() {
        val activity = Robolectric.buildActivity(MyRenterListActivity::class.java).setup().get()
        var shown = emptyList<String>()
        // At most 200 rounds of an idle plus a 20 ms sleep, so the wait is bounded at roughly four
        // seconds plus idle time.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            shown = texts(activity.window.decorView)
            if ("12.50" in shown && "138****0001" in shown) return@repeat
        }
        // single() throws unless the activity holds exactly one MyRenterListChatFragment; that
        // fragment's root view is the RecyclerView itself.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MyRenterListChatFragment>().single().view as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(shown.toString(), "138****0001" in shown)
        assertTrue(shown.toString(), "12.50" in shown && "当前分佣模式：按成交" in shown)
    }

    @Test
    fun showsTheTopImageThatCameWhileTheScreenWasStopped() {
        val controller = Robolectric.buildActivity(MyRenterListActivity::class.java).setup()
        val activity = controller.get()
        // The renter data must have arrived before the screen is stopped, so the later image is
        // the only pending change.
        settle { "12.50" in texts(activity.window.decorView) }
        val top = activity.findViewById<ImageView>(R.id.ivTopImg)
        // The user has left the screen: the system stops its window (Robolectric's stop() alone does not), so nothing
        // is laid out there until the user comes back.
        val token = activity.window.attributes.token
        controller.pause().stop()
        // Marks the window's view root stopped through the token read above, so nothing is laid
        // out until it is cleared.
        WindowManagerGlobal.getInstance().setStoppedState(token, true)
        // The image URL is built from the app.baseUrl system property, so it points at the same
        // backend as the list.
        activity.showRenterData(MyRenterListResp().apply { topImgUrl = System.getProperty("app.baseUrl") + "files/h1.png" })
        // Ten idles of about 20 ms each give the image request time to run while the window cannot
        // lay out.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The stopped state is cleared before restart() and resume(), so the resumed window lays
        // out again.
        WindowManagerGlobal.getInstance().setStoppedState(token, false)
        controller.restart().resume()
        // Checks the ImageView found before the stop, so the test reads the view that received the
        // load.
        settle { top.drawable != null }
        assertTrue(top.drawable != null)
    }
}
