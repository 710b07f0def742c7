/*
 * Typed lookups for the locate screen's views, including a map view and a search field, each found
 * by id under the receiver using the home module's ids.
 */
package app.city.locate

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView

import com.amap.api.maps.MapView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.ClearEditText
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

/**
 * Each call repeats the subtree search and caches nothing, and an id missing from the inflated
 * layout gives null.
 */
fun View.findBltTvLocated() = findViewById<BltTextView>(R.id.bltTvLocated)
fun View.findEtSearch() = findViewById<ClearEditText>(R.id.etSearch)
fun View.findLlCity() = findViewById<LinearLayout>(R.id.llCity)
fun View.findListView() = findViewById<ListView>(R.id.mListView)
fun View.findMapView() = findViewById<MapView>(R.id.mapView)
fun View.findToolbar() = findViewById<BltToolbar>(R.id.toolbar)
fun View.findTvCityName() = findViewById<MediumBoldTextView>(R.id.tvCityName)
