// Stand-in for AMap maps CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition p) { return new CameraUpdate((c, w, h) -> p); }

    public static CameraUpdate newLatLng(LatLng t) { return new CameraUpdate((c, w, h) -> new CameraPosition(t, c.zoom, c.tilt, c.bearing)); }

    public static CameraUpdate newLatLngZoom(LatLng t, float zoom) { return new CameraUpdate((c, w, h) -> new CameraPosition(t, zoom, c.tilt, c.bearing)); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing)); }

    /**
     * No clamping here, so repeated zoomIn or zoomOut, like zoomTo, can pass any level, while the
     * real map keeps zoom between its minimum and maximum levels.
     */
    public static CameraUpdate zoomIn() { return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing)); }

    public static CameraUpdate zoomOut() { return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing)); }

    /** Centres the box and picks the largest zoom at which it fits inside the view less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new CameraUpdate((c, w, h) -> {
            double x0 = Projection.worldX(b.southwest.longitude, 0), x1 = Projection.worldX(b.northeast.longitude, 0);
            double y0 = Projection.worldY(b.northeast.latitude, 0), y1 = Projection.worldY(b.southwest.latitude, 0);
            double availW = Math.max(1, (w > 0 ? w : 1080) - 2 * padding), availH = Math.max(1, (h > 0 ? h : 1920) - 2 * padding);
            double scale = Math.min(availW / Math.max(1e-9, x1 - x0), availH / Math.max(1e-9, y1 - y0));
            float zoom = (float) Math.floor(Math.log(scale) / Math.log(2) * 10) / 10f;
            LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            return new CameraPosition(center, zoom, c.tilt, c.bearing);
        });
    }
}
