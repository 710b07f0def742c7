/*
 * Drives house-module screens through Robolectric one activity or dialog at a time, then asserts
 * on what they show, the intent they start or the result they return. A test that crosses screens
 * reads the started intent from shadowOf(...).nextStartedActivity and builds the next activity
 * from that intent, so extras pass along as they would on a device. Waits go through settle from
 * UserScreenSteps and never through fixed sleeps. Before each test, the rapid-click guard in
 * StringUtils2 is pushed far into the past, so the test's first tap is never dropped.
 */
package com.velnono.homemodule

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsStore
import com.velnono.homemodule.ui.AddressChoiceActivity
import com.velnono.homemodule.ui.CommuteFilterDialog
import com.velnono.homemodule.ui.HouseDetailActivity
import com.velnono.homemodule.ui.HouseForSaleDetailActivity
import com.velnono.homemodule.ui.HouseForSaleListingActivity
import com.velnono.homemodule.ui.HouseResActivity
import com.velnono.homemodule.ui.HouseSearchActivity
import com.velnono.homemodule.ui.NearbyHouseListActivity
import com.velnono.homemodule.ui.housemap.ui.HouseMapSearchActivity
import com.velnono.star.main.MainActivity
import com.velnono.user.UserScreenSteps
import com.velnono.user.shownText
import com.velnono.user.tap
import house.app.HouseApplication
import navigation.navigate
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
class HouseSearchMapAndFilterTest : UserScreenSteps() {
    /**
     * Gathers the texts of every view under the activity's decor view, so an assertion can check
     * for a string anywhere on screen without knowing which view holds it.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    /** Each test's first tap is a first tap: the rapid-click guard forgets earlier tests' taps. */
    @Before fun forgetTaps() {
        // Reflection sets the private static lastClick field. Halving Long.MIN_VALUE keeps any
        // positive clock time minus this value inside Long's range, where subtracting
        // Long.MIN_VALUE itself would wrap.
        app.common.StringUtils2::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /** A typed keyword lists matching communities; picking one opens the house list narrowed to it. */
    @Test
    fun searchSuggestionOpensTheMatchingHouses() {
        // Saves a position before the activity exists, so the search has a location from its first
        // query. The first value lies in longitude range and the second in latitude range.
        app.common.CityUtil.saveLocation("121.4737", "31.2304")
        // setup() runs the activity through resume, so the search field and suggestion list exist
        // before text is typed.
        val a = Robolectric.buildActivity(HouseSearchActivity::class.java, Intent().putExtra("source", "1")).setup().get()
        a.findViewById<EditText>(R.id.et_house_search).setText("徐家")
        val list = a.findViewById<ListView>(R.id.lv_associated_list)
        // Waits for the suggestions to arrive. The ?: 0 handles the adapter being null until the
        // first answer is bound.
        settle { (list.adapter?.count ?: 0) > 0 }
        assertEquals(1, list.adapter.count)
        // With a null view, position 0 and id 0, this calls the list's item-click listener just as
        // a tap on the first suggestion would.
        list.performItemClick(null, 0, 0)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(HouseResActivity::class.java.name, next.component!!.className)
        val res = Robolectric.buildActivity(HouseResActivity::class.java, next).setup().get()
        settle { "合租·徐家汇花园 主卧" in shown(res) }
        // Checking that the matching title is present and the other community's title is absent
        // proves the list was narrowed, not merely filled.
        assertTrue(shown(res).toString(), "合租·徐家汇花园 主卧" in shown(res) && "整租·张江汤臣豪园 2室1厅" !in shown(res))
    }

    /** The map's "附近共N套房源": signed in, 地图 on the home page opens the map; a tap on its house count lists the
     *  houses of the communities the map drew, and a tap on a row's words opens that house. */
    @Test
    fun nearbyListShowsTheMapsHousesAndOpensOne() {
        // Stored before MainActivity starts, so no first-run guide covers the 地图 entry.
        PrefsStore.putBoolean("home_guide", true) // the first-run guide already seen
        val ctx = RuntimeEnvironment.getApplication() // location on and allowed
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permission plus an enabled GPS provider on the shadow LocationManager let the map treat
        // location as available.
        shadowOf(ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // shownText returns null until a view reading 地图 is on screen, so the tap below never
        // targets a missing view.
        settle { shownText(main.window.decorView, "地图") != null }
        tap(shownText(main.window.decorView, "地图")!!)
        val map = Robolectric.buildActivity(HouseMapSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        // The count text appears only after the map has drawn its communities, which is why the
        // wait comes before the tap on ll_house_count.
        settle { "附近共2套房源" in shown(map) }
        tap(map.findViewById(R.id.ll_house_count))
        val a = Robolectric.buildActivity(NearbyHouseListActivity::class.java, shadowOf(map).nextStartedActivity).setup().visible().get()
        settle { "合租·徐家汇花园 主卧" in shown(a) }
        // the houses of the map's two communities, not the city's others
        assertTrue(shown(a).toString(), "整租·张江汤臣豪园 2室1厅" in shown(a) && "合租·徐家汇花园 主卧" in shown(a) && "整租·静安新城 1室1厅" !in shown(a))
        // Advances the main looper's clock by a second, so this tap falls outside the rapid-click
        // window opened by the tap on ll_house_count and is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a moment later, so no rapid second tap
        // Taps the title inside the row at adapter position 1, not the whole row. The assertion
        // below expects house 5002 for that row.
        tap(a.findViewById<RecyclerView>(R.id.rv_house_list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_title))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, next.component!!.className)
        assertEquals("5002", next.getStringExtra("house_id"))
    }

    /** The sale-list route lists houses for sale with their prices; a row opens the sale detail. */
    @Test
    fun saleListShowsHousesAndOpensTheDetail() {
        val app = RuntimeEnvironment.getApplication()
        // Navigation goes through the application context, so the started intent is read from the
        // application's shadow rather than an activity's.
        Router.build("/OARHouseModule/sellHouseListPage").navigate(app)
        val a = Robolectric.buildActivity(HouseForSaleListingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The per-square-metre price appears once the rows are bound, so this wait ensures row 0
        // exists before it is clicked.
        settle { "76元/㎡·月" in shown(a) }
        assertTrue(shown(a).toString(), "整租·张江汤臣豪园 2室1厅" in shown(a) && "6800元/月" in shown(a))
        a.findViewById<RecyclerView>(R.id.rvHouses).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(HouseForSaleDetailActivity::class.java.name, next.component!!.className)
        assertEquals("5001", next.getStringExtra("house_id"))
    }

    /** A place searched by name and picked returns its position and name for the company address. */
    @Test
    fun pickedPlaceIsReturnedAsTheCompanyAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The seek_from extra is set to "map" before setup.
        val a = Robolectric.buildActivity(AddressChoiceActivity::class.java, Intent().putExtra("seek_from", "map")).setup().get()
        a.findViewById<EditText>(R.id.etSearch).setText("人民广场")
        val list = a.findViewById<ListView>(R.id.mListView)
        settle { (list.adapter?.count ?: 0) > 0 }
        // Unlike the suggestion tap above, this passes a real row view built by the adapter's
        // getView for position 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("人民广场(地铁站)", shadowOf(a).resultIntent.getStringExtra("comAddress"))
        // Only the prefix of the latitude is checked, so small changes in the returned coordinates
        // still pass.
        assertTrue(shadowOf(a).resultIntent.getStringExtra("lat")!!.startsWith("31.2"))
    }

    /** A rent preset fills both fields, a ticked tag is sent as 1, and a reversed range is swapped. */
    @Test
    fun commuteFilterReturnsRentAndTags() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A plain AppCompatActivity hosts the dialog. The light AppCompat theme is set on it
        // before the dialog is shown.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var got: Map<String, Any?>? = null
        // An empty initParams opens the filter with no preset. The listener stores the map passed
        // on confirm, so later assertions read what was sent.
        val d = CommuteFilterDialog().apply { initParams = emptyMap(); onConfirmListener = { got = it } }
        d.show(host.supportFragmentManager, "commute")
        // show() commits the dialog fragment asynchronously, so its view is awaited before any
        // lookup.
        settle { d.view != null }
        val v = d.requireView()
        // Preset index 3 fills the minimum with 2000. The confirm below shows it also sets the
        // maximum to 3000.
        d.selectRentTag(3)
        assertEquals("2000", v.findViewById<EditText>(R.id.etRentMin).text.toString())
        d.toggleSpecialTag(0)
        v.findViewById<TextView>(R.id.tvConfirm).performClick()
        // Whole-map equality proves only these three keys are sent: the two bounds as strings and
        // the ticked first tag as walking_time 1.
        assertEquals(mapOf("start_price" to "2000", "end_price" to "3000", "walking_time" to 1), got)
        v.findViewById<EditText>(R.id.etRentMin).setText("5000")
        v.findViewById<EditText>(R.id.etRentMax).setText("3000")
        // With min 5000 and max 3000 typed in, the confirm reports them swapped: 3000 as
        // start_price and 5000 as end_price.
        v.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals("3000" to "5000", got!!["start_price"] to got!!["end_price"])
    }

    /** Opened on a preset's rent range, the filter shows that preset selected. */
    @Test
    fun commuteFilterShowsTheGivenRentPreset() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The range 2000–3000 equals preset index 3, so that preset should render as selected.
        val d = CommuteFilterDialog().apply { initParams = mapOf("start_price" to "2000", "end_price" to "3000") }
        d.show(host.supportFragmentManager, "commute")
        settle { d.view != null }
        // Drains posted work so the rent list is laid out and its highlight applied before row 3
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rents = d.requireView().findViewById<RecyclerView>(R.id.rvRentList)
        val tag = rents.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tvTag)
        // The selected preset is recognised by its text colour, color_f7323f, rather than by a
        // selection flag.
        assertEquals(androidx.core.content.ContextCompat.getColor(host, R.color.color_f7323f), tag.currentTextColor)
    }

    /** Recreated (as on rotation), the commute filter opens again on the rent range it was given. */
    @Test
    fun commuteFilterKeepsItsRentWhenRecreated() {
        // The controller is kept, not just the activity, so the activity can be recreated later.
        val c = Robolectric.buildActivity(UserScreenSteps.Host::class.java).setup()
        CommuteFilterDialog().apply { initParams = mapOf("start_price" to "2000", "end_price" to "3000") }
            .show(c.get().supportFragmentManager, "commute")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity. The fragment manager then restores the
        // dialog as a new instance under the same tag.
        c.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val d = c.get().supportFragmentManager.findFragmentByTag("commute") as CommuteFilterDialog
        // The restored instance still shows 2000 in the minimum field, so the rent it was given
        // survives recreation.
        assertEquals("2000", d.requireView().findViewById<EditText>(R.id.etRentMin).text.toString())
    }
}
