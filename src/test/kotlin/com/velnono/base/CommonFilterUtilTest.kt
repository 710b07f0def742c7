package com.velnono.base

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.PrefsStore
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.homemodule.ui.HouseResActivity
import com.velnono.homemodule.ui.HouseSearchActivity
import com.velnono.star.main.MainActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import com.velnono.user.touch
import filter.FilterListener
import house.app.HouseApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonFilterUtilTest : UserScreenSteps() {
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

    /**
     * The house list as the user reaches it: the home (first-run guide seen) → 您想住在哪儿？ → [typed] → 搜索, once the
     * filter data the home fetches is [stored] in the background.
     */
    /** The seed's four houses, as the list shows them. */
    private val allHouses = listOf("整租·张江汤臣豪园 2室1厅", "整租·世纪公园小区 3室2厅", "整租·静安新城 1室1厅", "合租·徐家汇花园 主卧")

    /** A list's row takes the tap once the finger's pressed state has shown. */
    private fun tapRow(popup: ViewGroup, word: String) {
        tap(shownText(popup, word)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
    }

    private fun houseListFromHome(typed: String, stored: () -> Boolean): HouseResActivity {
        PrefsStore.putBoolean("home_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle { "整租·张江汤臣豪园 2室1厅" in texts(main.window.decorView) }
        settle(stored)
        touch(shownText(main.window.decorView, "您想住在哪儿？"))
        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        search.findViewById<EditText>(R.id.et_house_search).setText(typed)
        touch(shownText(search.window.decorView, "搜索"))
        return Robolectric.buildActivity(HouseResActivity::class.java, shadowOf(search).nextStartedActivity).setup().visible().get()
    }

    /**
     * Subway, as the user reaches it: the home (which stores the city's lines) → 您想住在哪儿？ → 静安 → 搜索 lists 静安新城 alone;
     * the list's 地铁 tab lists the city's lines; a station + 确定 replaces the search and keeps the houses near it, 清空 +
     * 确定 lists all again.
     */
    @Test @Config(application = HouseApplication::class, qualifiers = "h800dp")
    fun subwayPopupFiltersByAStationAndClears() {
        val res = houseListFromHome("静安") { GreenDaoManager.getInstance().obtainSubSet("fid", "0").isNotEmpty() } // the lines
        val list = res.findViewById<View>(R.id.rvHouseList)
        settle { "整租·静安新城 1室1厅" in texts(list) }
        assertTrue(texts(list).toString(), "整租·静安新城 1室1厅" in texts(list) && "整租·张江汤臣豪园 2室1厅" !in texts(list) && "合租·徐家汇花园 主卧" !in texts(list))
        tap(res.findViewById(R.id.house_filter_metro))
        val popup = res.findViewById<ViewGroup>(R.id.filter_ll)
        assertTrue(words(popup).toString(), words(popup).containsAll(listOf("2号线", "9号线", "清空", "确定")) && "14号线" !in words(popup))
        tapRow(popup, "2号线")
        tapRow(popup, "张江高科")
        tap(shownText(popup, "确定")!!)
        settle { "整租·静安新城 1室1厅" !in texts(list) && texts(list).isNotEmpty() }
        assertEquals("张江高科", res.findViewById<TextView>(R.id.tv_house_filter_metro).text.toString())
        assertTrue(texts(list).toString(), "整租·张江汤臣豪园 2室1厅" in texts(list) && "合租·徐家汇花园 主卧" !in texts(list))

        tap(res.findViewById(R.id.house_filter_metro))
        tap(shownText(popup, "清空")!!)
        tap(shownText(popup, "确定")!!)
        settle { "合租·徐家汇花园 主卧" in texts(list) }
        assertEquals("地铁", res.findViewById<TextView>(R.id.tv_house_filter_metro).text.toString())
        assertTrue(texts(list).toString(), "整租·张江汤臣豪园 2室1厅" in texts(list))
    }

    /**
     * Area, as the user reaches it: the home → 您想住在哪儿？ → 搜索 with nothing typed lists the city's houses; the list's 位置
     * tab: 浦东新区 → 张江 + 确定 keeps the house in 张江, 全浦东新区 + 确定 those in the district, 清空 + 确定 lists all again.
     */
    @Test @Config(application = HouseApplication::class, qualifiers = "h1600dp")
    fun areaPopupFiltersByABusinessAreaOrDistrictAndClears() {
        val res = houseListFromHome("") { GreenDaoManager.getInstance().obtainAreaSet("fid", "101").isNotEmpty() } // the areas
        val list = res.findViewById<View>(R.id.rvHouseList)
        val all = allHouses
        settle { texts(list).containsAll(all) }
        assertEquals(all, all.filter { it in texts(list) })
        val popup = res.findViewById<ViewGroup>(R.id.filter_ll)
        fun choose(vararg words: String) {
            tap(res.findViewById(R.id.house_filter_area))
            words.forEach { word -> settle { shownText(popup, word) != null }; tap(shownText(popup, word)!!) }
        }

        choose("浦东新区", "张江", "确定")
        settle { "合租·徐家汇花园 主卧" !in texts(list) && texts(list).isNotEmpty() }
        assertEquals("张江", res.findViewById<TextView>(R.id.tv_house_filter_area).text.toString())
        assertEquals(listOf(all[0]), all.filter { it in texts(list) })

        choose("全浦东新区", "确定")
        settle { all[1] in texts(list) }
        assertEquals(all.take(2), all.filter { it in texts(list) })

        choose("清空", "确定")
        settle { texts(list).containsAll(all) }
        assertEquals(all, all.filter { it in texts(list) })
        assertEquals("位置", res.findViewById<TextView>(R.id.tv_house_filter_area).text.toString())
    }

    /** Subway: 2号线 → 不限 → 不限 again (unpicked) + 确定 picks nothing: the tab reads 地铁 and every house stays listed. */
    @Test @Config(application = HouseApplication::class, qualifiers = "h1600dp")
    fun subwayNoLimitPickedThenUnpickedFiltersNothing() {
        val res = houseListFromHome("") { GreenDaoManager.getInstance().obtainSubSet("fid", "0").isNotEmpty() } // the lines
        val list = res.findViewById<View>(R.id.rvHouseList)
        val all = allHouses
        settle { texts(list).containsAll(all) }
        tap(res.findViewById(R.id.house_filter_metro))
        val popup = res.findViewById<ViewGroup>(R.id.filter_ll)
        listOf("2号线", "不限", "不限").forEach { tapRow(popup, it) }
        tap(shownText(popup, "确定")!!)
        assertEquals("地铁", res.findViewById<TextView>(R.id.tv_house_filter_metro).text.toString())
        settle { texts(list).containsAll(all) }
        assertEquals(all, all.filter { it in texts(list) })
    }

    /** Subway, as the user reaches it (home → 您想住在哪儿？ → 静安 → 搜索 → 地铁): the line tapped shows picked, white, the others grey. */
    @Test @Config(application = HouseApplication::class, qualifiers = "h800dp")
    fun subwayPopupShowsThePickedLine() {
        val res = houseListFromHome("静安") { GreenDaoManager.getInstance().obtainSubSet("fid", "0").isNotEmpty() } // the lines
        settle { "整租·静安新城 1室1厅" in texts(res.findViewById(R.id.rvHouseList)) }
        tap(res.findViewById(R.id.house_filter_metro))
        val popup = res.findViewById<ViewGroup>(R.id.filter_ll)
        tapRow(popup, "2号线")
        fun color(word: String) = (shownText(popup, word)!!.background as? android.graphics.drawable.ColorDrawable)?.color
        assertEquals(listOf(android.graphics.Color.WHITE, res.getColor(R.color.color_f8f8f8)), listOf(color("2号线"), color("9号线")))
    }
}
