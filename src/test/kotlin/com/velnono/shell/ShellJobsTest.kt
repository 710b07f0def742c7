package com.velnono.shell

import android.app.Application
import android.widget.FrameLayout
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.velnono.star.main.ui.EnvActivity
import com.velnono.star.main.ui.TouristsGuideView
import config.BaseUrlStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Job 7: the hidden environment page stores the picked host as the base URL. */
    @Test
    fun envPickSetsBaseUrl() {
        val activity = Robolectric.buildActivity(EnvActivity::class.java).setup().get()
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == "测试环境" }
        list.performItemClick(null, index, index.toLong())
        assertEquals("http://apitest.lodging.example/", BaseUrlStore(app).baseUrl)
    }

    /** Job 2: the tourists guide shows two pages and leaves its parent after the second tap. */
    @Test
    fun touristsGuideClosesAfterTwoTaps() {
        val parent = FrameLayout(app)
        val guide = TouristsGuideView(app)
        parent.addView(guide)
        guide.getChildAt(0).performClick()
        assertEquals(1, guide.childCount)
        guide.getChildAt(0).performClick()
        assertEquals(0, parent.childCount)
    }
}
