/*
 * Checks the city picker end to end. A city list file is written into the cache, and the test
 * waits until the activity's adapter holds the cities. It then lays out the list, taps the second
 * row, and checks the result the picker hands back and the city it stores.
 */
package com.velnono.star

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.common.CityUtil
import com.velnono.star.main.ui.PickCityActivity
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class PickCityTest {
    @Test
    fun listsTheCachedCitiesAndReturnsThePickedOne() {
        // The start caches the city list file; here the bundled list stands in for the download.
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "chugefang_city_list.json").writeText(app.resources.openRawResource(R.raw.chugefang_city_list).reader().readText())
        val activity = Robolectric.buildActivity(PickCityActivity::class.java).setup().get()
        var n = 0
        // Polls at most about 200 rounds of main-looper idling plus a 20 ms real sleep, ending
        // early once the adapter holds data; an empty adapter after that fails the next assert.
        while (activity.adapter.data.isEmpty() && n++ < 200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("上海", "北京", "深圳", "杭州"), activity.adapter.data.map { it.city_name })
        val list = activity.findViewById<RecyclerView>(R.id.rv_city_list)
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout bounds then bind rows, so the
        // row at position 1 has a view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("北京", shadowOf(activity).resultIntent.getStringExtra("city_name"))
        // The tapped row (北京, position 1) must also be stored as the current city id.
        assertEquals("2", CityUtil.getCurrentCityId())
        assertEquals(true, activity.isFinishing)
    }
}
