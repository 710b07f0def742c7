// Stand-in for AMap maps CoordinateConverter: converts Baidu (BD-09) and GPS (WGS-84) points to AMap's GCJ-02.
package com.amap.api.maps;

import android.content.Context;
import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0, EE = 0.00669342162296594323;
    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter(Context context) {}

    public CoordinateConverter from(CoordType type) { from = type; return this; }

    public CoordinateConverter coord(LatLng latLng) { coord = latLng; return this; }

    public LatLng convert() {
        if (coord == null) return null;
        switch (from) {
            case BAIDU: {
                double x = coord.longitude - 0.0065, y = coord.latitude - 0.006;
                double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
                double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
                return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
            }
            case GPS: {
                double lat = coord.latitude, lng = coord.longitude;
                double dLat = transformLat(lng - 105.0, lat - 35.0), dLng = transformLng(lng - 105.0, lat - 35.0);
                double radLat = lat / 180.0 * Math.PI, magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat), sqrtMagic = Math.sqrt(magic);
                dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
                dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
                return new LatLng(lat + dLat, lng + dLng);
            }
            // MAPBAR and the other sources fall through here and come back unchanged, while AMap's
            // converter shifts MapBar points by that map's own offset.
            default:
                return coord;
        }
    }

    private static double transformLat(double x, double y) {
        double r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return r;
    }

    private static double transformLng(double x, double y) {
        double r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        r += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return r;
    }
}
