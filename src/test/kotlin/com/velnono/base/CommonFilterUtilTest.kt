package com.velnono.base

import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.velnono.base.utils.filterutil.CommonFilterUtil
import filter.FilterListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonFilterUtilTest {
    @Test
    fun sortChoiceReachesTheScreenAndRentRangeIsOrdered() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val container = FrameLayout(activity)
        var got: Map<String, Any>? = null
        val screen = object : FilterListener {
            override fun onSortResult(params: MutableMap<String, Any>?) { got = params }
        }
        val util = CommonFilterUtil.getInstance()
        util.showSortWayPopup(activity, container, HashMap(), true, screen)
        val list = container.findViewById<ListView>(R.id.lv_filter_rent)
        list.performItemClick(null, 2, 2)
        assertEquals("2", got!!["sort_way"])
        assertEquals(true, got!!["has_filter"])

        val rent = util.buildRentPriceParams(EditText(activity).apply { setText("3000") },
            EditText(activity).apply { setText("2000") }, HashMap(), true)
        assertEquals("2000", rent["start_price"])
        assertEquals("3000", rent["end_price"])
    }
}
