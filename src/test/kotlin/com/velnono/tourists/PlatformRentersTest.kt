package com.velnono.tourists

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import house.app.HouseApplication
import org.robolectric.annotation.Config
import server.BackendServer
import com.velnono.tourists.ui.PlatformRentersFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class PlatformRentersTest {
    @Test
    fun platformRentersShowTodaysCallsAndCallBackDials() {
        BackendServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PlatformRentersFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val end = System.currentTimeMillis() + 5000
        while (page.clueData == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals("2", page.requireView().findViewById<TextView>(R.id.tv_today_call_cnt).text.toString())
        assertEquals("服务租客：12", page.requireView().findViewById<TextView>(R.id.tv_server_num).text.toString())
    }
}
