package com.velnono.homemodule

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.amap.api.maps.model.Marker
import com.velnono.homemodule.ui.HouseResActivity
import com.velnono.homemodule.ui.HouseSearchActivity
import com.velnono.homemodule.ui.housemap.bean.MarkListBean
import com.velnono.homemodule.ui.housemap.ui.HouseMapSearchActivity
import com.velnono.homemodule.ui.housemap.ui.HouseMapSearchHouseListDialog
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import navigation.navigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import route.Router

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class HouseMapSearchTest : UserScreenSteps() {

    /** Located in Xujiahui, with location on and allowed; each test's first tap is a first tap. */
    @Before fun locateInXujiahui() {
        System.setProperty("app.location", "31.1955,121.4365,上海市")
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.common.StringUtils2::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    @After fun forgetLocation() { System.clearProperty("app.location") }

    /** The home's map icon opens this route (logged in). */
    private fun openMapSearch(source: String? = null): HouseMapSearchActivity {
        login()
        val app = RuntimeEnvironment.getApplication()
        Router.build("/OARHouseModule/searchHouseMapPage").navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HouseMapSearchActivity::class.java.name, intent.component!!.className)
        source?.let { intent.putExtra("module_source", it) }
        return Robolectric.buildActivity(HouseMapSearchActivity::class.java, intent).setup().visible().get()
    }

    private fun communityMarkers(a: HouseMapSearchActivity): List<Marker> =
        a.aMap.mapScreenMarkers.filter { it.getObject() is MarkListBean }

    private fun tapMarker(a: HouseMapSearchActivity, marker: Marker) {
        val p = a.aMap.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        a.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 2f, 0))
        a.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 2f, 0))
    }

    /**
     * The map centres on the located point, draws the communities with rentals around it and their total;
     * tapping a community opens the sheet with that community's houses only.
     */
    @Test
    fun tappedCommunityListsItsHousesInTheSheet() {
        val a = openMapSearch()
        settle { communityMarkers(a).size == 2 }
        assertEquals(listOf("徐家汇花园", "张江汤臣豪园"), communityMarkers(a).map { (it.getObject() as MarkListBean).zone })
        assertEquals("附近共2套房源", a.findViewById<TextView>(R.id.ftv_house_count).text.toString())
        assertEquals("徐家汇·点我找房", a.findViewById<TextView>(R.id.tv_name).text.toString())

        tapMarker(a, communityMarkers(a).first { (it.getObject() as MarkListBean).zone == "徐家汇花园" })
        var sheet: HouseMapSearchHouseListDialog? = null
        settle {
            sheet = a.supportFragmentManager.findFragmentByTag("HouseMapSearchHouseListDialog") as HouseMapSearchHouseListDialog?
            sheet?.dialog?.window?.decorView?.let { "合租·徐家汇花园 主卧" in texts(it) } == true
        }
        val shown = texts(sheet!!.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "徐家汇花园" in shown && " · 1在租" in shown && "合租·徐家汇花园 主卧" in shown)
        assertTrue(shown.toString(), "整租·张江汤臣豪园 2室1厅" !in shown)
        // The tapped community is asked for its houses ten a page, as a normal (not hot) community; reaching the end of
        // its one house asks for page 2, which adds nothing.
        settle { a.queryParams["P"] == 2 }
        assertEquals(listOf("7002", 2, "10", "0"), listOf("subdistrict_id", "P", "S", "is_hot").map { a.queryParams[it] })
        assertEquals(1, texts(sheet!!.dialog!!.window!!.decorView).count { it == "合租·徐家汇花园 主卧" })
    }

    /** The search is sent from the screen that opened the map (entrance 39 from the house map), in a 1 km circle. */
    @Test
    fun searchCarriesTheEntranceAndTheCircle() {
        val a = openMapSearch("house_map")
        settle { communityMarkers(a).isNotEmpty() }
        assertEquals("39", a.queryParams["entrance"])
        assertEquals("31.1955,121.4365", a.queryParams["center_point"])
        // The box sent is 0.7 of the radius each way: 1000 m gives about 0.0063 degrees of latitude.
        val (swLat, _) = (a.queryParams["southwest"] as String).split(",").map { it.toDouble() }
        val (neLat, _) = (a.queryParams["northeast"] as String).split(",").map { it.toDouble() }
        assertEquals(0.0126, neLat - swLat, 0.0002)
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row of a filter list showing [text]. */
    private fun pick(panel: View, text: String) {
        var v: View = find(panel, text) ?: throw AssertionError("no \"$text\" in ${texts(panel)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    /**
     * The rent dropdown: its buttons read 重置 and 确定; a range is sent as start_price/end_price and shown on the tab;
     * 重置 drops the range (the tab shows 租金 again); 不限 (0-99999) shows 租金. Each choice searches the circle again.
     */
    @Test
    fun rentChoiceIsSentAsPriceBounds() {
        val a = openMapSearch()
        settle { communityMarkers(a).size == 2 }
        val panel = a.findViewById<ViewGroup>(R.id.house_filter_pop_ll)
        a.findViewById<View>(R.id.house_filter_rent).performClick()
        settle { find(panel, "1500-2000") != null }
        pick(panel, "1500-2000")
        assertTrue(texts(panel).toString(), texts(panel).containsAll(listOf("重置", "确定")))
        clickText(panel, "确定")
        assertEquals("1500" to "2000", a.queryParams["start_price"] to a.queryParams["end_price"])
        assertEquals("1500-2000", a.findViewById<TextView>(R.id.tv_house_filter_rent).text.toString())
        assertEquals(0, panel.childCount)

        app.common.StringUtils2::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        a.findViewById<View>(R.id.house_filter_rent).performClick()
        settle { find(panel, "重置") != null }
        clickText(panel, "重置")
        clickText(panel, "确定")
        assertEquals("租金", a.findViewById<TextView>(R.id.tv_house_filter_rent).text.toString())

        app.common.StringUtils2::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        a.findViewById<View>(R.id.house_filter_rent).performClick()
        settle { find(panel, "不限") != null }
        pick(panel, "不限")
        clickText(panel, "确定")
        assertEquals("0" to "99999", a.queryParams["start_price"] to a.queryParams["end_price"])
        assertEquals("租金", a.findViewById<TextView>(R.id.tv_house_filter_rent).text.toString())
    }

    /**
     * The house list the map switches with (route goToHouseList): its search bar reads 搜索小区、地铁、商圈 and opens the
     * search; a filter tab opens its popup below the tabs, which stay.
     */
    @Test
    fun houseListSearchBarReadsItsHintAndOpensTheSearch() {
        val list = Robolectric.buildActivity(HouseResActivity::class.java,
            Router.build("/OARHouseModule/goToHouseList").intent(RuntimeEnvironment.getApplication())).setup().get()
        val bar = list.findViewById<TextView>(R.id.house_search)
        assertEquals("" to "搜索小区、地铁、商圈", bar.text.toString() to bar.hint.toString())
        bar.performClick()
        assertEquals(HouseSearchActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.findViewById<View>(R.id.house_filter_rent).performClick()
        settle { "清空" in texts(list.window.decorView) }
        assertTrue(list.findViewById<View>(R.id.house_filter_more).isShown)
    }

    /** A commute mode turns minutes into a radius by its speed: cycling (4) 30 minutes is 6 km, walking (5) 2.75 km. */
    @Test
    fun commuteMinutesBecomeTheSearchRadius() {
        val a = openMapSearch()
        a.updateDistanceLabels("4")
        assertEquals(6000, a.searchRadius)
        assertEquals("30分钟", a.findViewById<TextView>(R.id.tv_three_km).text.toString())
        a.updateRadius("5", 30.0)
        assertEquals(2750, a.searchRadius)
        a.updateDistanceLabels("1")
        assertEquals(1000, a.searchRadius)
    }
}
