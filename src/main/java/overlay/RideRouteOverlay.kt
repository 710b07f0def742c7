/*
 * Turns an AMap ride search result into map objects and tracks them so they can be removed
 * together. Titles must be added before addToMap: the first goes to the start marker and the
 * second to the end marker, and a missing one leaves that title null. Calling addToMap again
 * replaces the earlier drawing.
 */
package overlay

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath

/**
 * Draws a ride route on the map: the line through every step's points, a start and an end marker
 * (titled in the order addMarkerTitle was called), and, when asked, a node marker per step.
 */
class RideRouteOverlay(
    private val context: Context,
    private val map: AMap,
    private val path: RidePath,
    private val start: LatLonPoint,
    private val end: LatLonPoint
) {
    private val titles = mutableListOf<String>()
    private val markers = mutableListOf<Marker>()
    private var line: Polyline? = null

    fun addMarkerTitle(title: String) {
        titles += title
    }

    fun addToMap(showStepNodes: Boolean) {
        removeFromMap()
        val points = mutableListOf(start.toLatLng())
        // The line runs through the start, then each step's points in order, then the end, so a
        // path with no steps draws a straight segment.
        path.steps.forEach { step -> step.polyline.forEach { points += it.toLatLng() } }
        points += end.toLatLng()
        line = map.addPolyline(PolylineOptions().addAll(points).width(18f).color(Color.rgb(0x2B, 0x88, 0xE8)))
        markers += map.addMarker(MarkerOptions().position(start.toLatLng()).title(titles.getOrNull(0)))
        markers += map.addMarker(MarkerOptions().position(end.toLatLng()).title(titles.getOrNull(1)))
        if (showStepNodes) {
            path.steps.forEach { step ->
                step.polyline.firstOrNull()?.let {
                    markers += map.addMarker(
                        MarkerOptions().position(it.toLatLng()).title(step.instruction)
                            .icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 0.5f)
                    )
                }
            }
        }
    }

    /**
     * This can be called repeatedly; it removes what was drawn and leaves an empty overlay.
     */
    fun removeFromMap() {
        line?.remove()
        line = null
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)
}
