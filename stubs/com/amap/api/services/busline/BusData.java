// Stand-in helper for the AMap bus search stand-ins: lines and stops built from the local place list.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class BusData {
    private BusData() {}

    /** Every line of the list with its stops; stops shared by lines are one item. */
    static List<BusLineItem> lines() {
        Map<String, BusStationItem> stations = new LinkedHashMap<>();
        List<BusLineItem> lines = new ArrayList<>();
        JSONArray arr = PlaceData.busLines();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject l = arr.optJSONObject(i);
            JSONObject city = PlaceData.city(l.optString("city"));
            String cityCode = PlaceData.str(city, "citycode");
            BusLineItem line = new BusLineItem(l.optString("id"), l.optString("name"), cityCode);
            JSONArray names = l.optJSONArray("stations");
            for (int j = 0; names != null && j < names.length(); j++) {
                String name = names.optString(j);
                BusStationItem s = stations.get(name);
                if (s == null) {
                    JSONObject p = PlaceData.place(name);
                    if (p == null) continue;
                    s = new BusStationItem(String.valueOf(name.hashCode()), name, new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")), cityCode);
                    stations.put(name, s);
                }
                s.busLineItems.add(line);
                line.busStations.add(s);
            }
            lines.add(line);
        }
        return lines;
    }

    static boolean inCity(BusLineItem line, String city) {
        if (city == null || city.isEmpty()) return true;
        JSONObject c = PlaceData.city(city);
        return c == null || c.optString("citycode").equals(line.getCityCode());
    }
}
