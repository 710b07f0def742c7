// Stand-in helper for the AMap stand-ins: the small local place list (places.json on the class path).
package com.amap.api.services.core;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceData {
    private static JSONObject data;

    private PlaceData() {}

    public static synchronized JSONObject get() {
        if (data == null) {
            try (InputStream in = PlaceData.class.getResourceAsStream("/com/amap/api/services/places.json");
                 Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                data = new JSONObject(s.next());
            } catch (Exception e) {
                throw new IllegalStateException("places.json missing from the class path", e);
            }
        }
        return data;
    }

    public static JSONArray places() { return get().optJSONArray("places"); }

    public static JSONArray cities() { return get().optJSONArray("cities"); }

    public static JSONArray busLines() { return get().optJSONArray("buslines"); }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The city of the list whose centre is nearest to the point. */
    public static JSONObject nearestCity(double lat, double lng) {
        JSONArray cities = cities();
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.optJSONObject(i);
            double d = distance(lat, lng, c.optDouble("lat"), c.optDouble("lng"));
            if (d < bestD) { bestD = d; best = c; }
        }
        return best;
    }

    /** The city whose name, code or adcode matches (a name may omit the trailing 市), or null. */
    public static JSONObject city(String key) {
        if (key == null || key.isEmpty()) return null;
        JSONArray cities = cities();
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.optJSONObject(i);
            String name = c.optString("name");
            if (name.equals(key) || name.equals(key + "市") || key.equals(c.optString("citycode")) || key.equals(c.optString("adcode"))) return c;
        }
        return null;
    }

    public static PoiItem toPoi(JSONObject p) {
        JSONObject city = city(p.optString("city"));
        return new PoiItem(String.valueOf(p.optString("name").hashCode()), new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")),
                p.optString("name"), p.optString("street") + p.optString("number"), p.optString("type"), p.optString("city"),
                city == null ? "" : city.optString("citycode"), p.optString("district"), city == null ? "" : city.optString("province"));
    }

    public static JSONObject place(String name) {
        JSONArray places = places();
        for (int i = 0; i < places.length(); i++) {
            if (places.optJSONObject(i).optString("name").equals(name)) return places.optJSONObject(i);
        }
        return null;
    }

    public static String str(JSONObject o, String k) {
        try {
            return o == null || o.isNull(k) ? "" : o.getString(k);
        } catch (JSONException e) {
            return "";
        }
    }
}
