/*
 * Declares the view callbacks for a house map screen, taking coordinates, zoom limits, filter
 * values, a LinearLayout or message text; it extends BaseView and holds no state.
 */
package app.exchange

import android.widget.LinearLayout
import com.amap.api.maps.model.LatLng
import com.velnono.homemodule.bean.HouseFilterEntity as HouseFilter
import mvp.BaseView

interface MapListView: BaseView {

    fun showHouseMarkers(
            type: Int,
            show: String,
            lat: String,
            lng: String,
            filters: MutableMap<String, Any>,
            llOne: LinearLayout
    )

    fun showMessage(message: String)

    fun showError(message: String, desc: String?)

    fun showFilterResult(
            type: Int, show: String, add: String,
            highLight: String, reqFilters: HouseFilter,
            llOne: LinearLayout)

    /**
     * Filters arrive as a HouseFilter here but as a raw map in showMarkersByMap; both corner
     * bounds default to null, so callers may omit them.
     */
    fun showMarkers(
            maxZoom: Double, minZoom: Double, curZoom: Int,
            reqFilters: HouseFilter, northeast: LatLng? = null, southwest: LatLng? = null)

    fun showMarkersByMap(
            maxZoom: Double, minZoom: Double, curZoom: Int,
            filters: MutableMap<String, Any>, northeast: LatLng? = null, southwest: LatLng? = null)
}
