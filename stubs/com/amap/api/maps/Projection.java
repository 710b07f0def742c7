// Stand-in for AMap maps Projection: Web-Mercator pixels (256 px world at zoom 0) around the camera.
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double lng, float zoom) { return (lng + 180) / 360 * 256 * Math.pow(2, zoom); }

    static double worldY(double lat, float zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    /**
     * Bearing and tilt are ignored, so points land as on a flat, north-up map, while the real
     * Projection accounts for camera rotation and tilt.
     */
    public Point toScreenLocation(LatLng p) {
        double x = worldX(p.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom) + width / 2.0;
        double y = worldY(p.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = 256 * Math.pow(2, camera.zoom);
        double wx = worldX(camera.target.longitude, camera.zoom) + p.x - width / 2.0;
        double wy = worldY(camera.target.latitude, camera.zoom) + p.y - height / 2.0;
        double lng = wx / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lng);
    }

    /** Metres per screen pixel at the camera's latitude. */
    public float metersPerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom));
    }
}
