package com.velnono.base

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub
import com.velnono.base.utils.filterutil.CommonFilterUtil
import filter.FilterListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
    }
    private val container by lazy { FrameLayout(activity).also { CommonFilterUtil.getInstance().resetViews(); CommonFilterUtil.getInstance().removeFilterPopup(activity, it) } }

    /** The shown words of the popup, and a tap on the view reading [word]. */
    private fun words(v: View = container): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun tap(word: String, v: View = container): Boolean = when {
        v is TextView && v.text.toString() == word -> v.performClick().let { true }
        v is ViewGroup -> (0 until v.childCount).any { tap(word, v.getChildAt(it)) }
        else -> false
    }

    /** Rent: 清空 empties the typed range, 确定 sends what is left and closes. */
    @Test
    fun rentPopupClearsTheTypedRangeAndConfirms() {
        var got: Map<String, Any>? = null
        CommonFilterUtil.getInstance().showRentPopupDefault(activity, container, HashMap(), object : FilterListener {
            override fun onRentResult(params: MutableMap<String, Any>?) { got = params }
        })
        assertTrue(words().toString(), words().containsAll(listOf("清空", "确定")))
        container.findViewById<EditText>(R.id.etRentMin).setText("1500")
        container.findViewById<EditText>(R.id.etRentMax).setText("2000")
        tap("清空")
        tap("确定")
        assertEquals(listOf("0", "", false), listOf("start_price", "end_price", "has_filter").map { got!![it] })
        assertEquals(0, container.childCount)
    }

    /** More: 清空 drops the picked feature, 确定 sends the defaults and closes. */
    @Test
    fun morePopupClearsThePicksAndConfirms() {
        var got: Map<String, Any>? = null
        CommonFilterUtil.getInstance().showMoreFilterDefault(activity, container, hashMapOf<String, Any>("ind_bathroom" to "1"), object : FilterListener {
            override fun onFilterResult(params: MutableMap<String, Any>?) { got = params }
        })
        assertTrue(words().toString(), words().containsAll(listOf("清空", "确定")))
        tap("清空")
        tap("确定")
        assertEquals(listOf("0", false), listOf("ind_bathroom", "has_filter").map { got!![it] })
        assertEquals(0, container.childCount)
    }

    /** Subway (lines as the popup reads them, under fid 0): a picked station is dropped by 清空; 确定 sends none and closes. */
    @Test
    fun subwayPopupClearsThePickedStationAndConfirms() {
        GreenDaoManager.getInstance().insert(Sub().apply { id = "s2"; fid = "0"; name = "2号线" })
        GreenDaoManager.getInstance().insert(Sub().apply { id = "s201"; fid = "s2"; name = "张江高科" })
        var got: Map<String, Any>? = null
        CommonFilterUtil.getInstance().showSubwayFilterPopup(activity, container, HashMap(), object : FilterListener {
            override fun onMetroResult(params: MutableMap<String, Any>?) { got = params }
        })
        container.findViewById<ListView>(R.id.lv_level_two).performItemClick(null, 0, 0)
        container.findViewById<ListView>(R.id.lv_level_three).performItemClick(null, 1, 1)
        assertTrue(words().toString(), words().containsAll(listOf("清空", "确定")))
        tap("清空")
        tap("确定")
        assertEquals("", got!!["subway_ids"])
        assertEquals(0, container.childCount)
    }

    /** Area: 清空 drops the chosen business area, 确定 sends no area and closes. */
    @Test
    fun areaPopupClearsTheChosenAreaAndConfirms() {
        var got: Map<String, Any>? = null
        CommonFilterUtil.getInstance().showAreaOrderlyFilterPopup(activity, container, hashMapOf<String, Any>("area_ids" to "10101"), object : FilterListener {
            override fun onAreaResult(params: MutableMap<String, Any>?) { got = params }
        })
        assertTrue(words().toString(), words().containsAll(listOf("清空", "确定")))
        tap("清空")
        tap("确定")
        assertEquals(false, got!!["has_filter"])
        assertEquals(0, container.childCount)
    }
}
