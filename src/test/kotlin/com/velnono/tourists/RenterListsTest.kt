package com.velnono.tourists

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.velnono.tourists.ui.PaiedTouristsFragment
import house.app.HouseApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** The renter-source lists, each opened as the app opens it and fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class RenterListsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    class Host : RxAppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles the main looper until [want] is on screen (the backend answers on its own threads). */
    private fun waitFor(root: () -> View, vararg want: String): List<String> {
        var shown = emptyList<String>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            shown = texts(root())
            if (want.all { it in shown }) return shown
        }
        return shown
    }

    @Test
    fun boughtLeadsTabListsTheNotYetContactedLeads() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PaiedTouristsFragment()).commitNow()
        val shown = waitFor({ host.window.decorView }, "138****1234")
        assertTrue(shown.toString(), "138****1234" in shown && "未联系" in shown && "想要两室" in shown)
        assertFalse(shown.toString(), "139****5678" in shown)
    }
}
