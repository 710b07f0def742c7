package com.velnono.tourists

import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            shown = texts(activity.window.decorView)
            if ("12.50" in shown && "138****0001" in shown) return@repeat
        }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MyRenterListChatFragment>().single().view as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(shown.toString(), "138****0001" in shown)
        assertTrue(shown.toString(), "12.50" in shown && "当前分佣模式：按成交" in shown)
    }
}
