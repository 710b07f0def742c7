// Stand-in for AMap search GeocodeSearch: (reverse) geocoding against the local place list.
package com.amap.api.services.geocoder;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchAsync;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * The nearest listed place within the radius names the building and street; without one the
     * address is only the nearest listed city.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        // The query's coordinate type (GPS or AMAP) is ignored, so a GPS point is matched as it
        // is; the SDK converts GPS coordinates before looking them up.
        double lat = query.getPoint().getLatitude(), lng = query.getPoint().getLongitude();
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        List<PoiItem> pois = new ArrayList<>();
        JSONArray places = PlaceData.places();
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            double d = PlaceData.distance(lat, lng, p.optDouble("lat"), p.optDouble("lng"));
            if (d > query.getRadius()) continue;
            PoiItem item = PlaceData.toPoi(p);
            item.setDistance((int) d);
            pois.add(item);
            if (d < best) { best = d; nearest = p; }
        }
        JSONObject city = nearest != null ? PlaceData.city(nearest.optString("city")) : PlaceData.nearestCity(lat, lng);
        String province = PlaceData.str(city, "province"), cityName = PlaceData.str(city, "name");
        String district = PlaceData.str(nearest, "district"), township = PlaceData.str(nearest, "township");
        String street = PlaceData.str(nearest, "street"), number = PlaceData.str(nearest, "number");
        String building = PlaceData.str(nearest, "name");
        String neighborhood = nearest != null && "住宅区".equals(nearest.optString("type")) ? building : "";
        String format = (province.equals(cityName) ? "" : province) + cityName + district + township + street + number + building;
        return new RegeocodeAddress(format, province, cityName, PlaceData.str(city, "citycode"), PlaceData.str(city, "adcode"),
                district, township, neighborhood, building, new StreetNumber(street, number), pois);
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        SearchAsync.post(() -> {
            try {
                RegeocodeAddress a = getFromLocation(query);
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, a), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                if (listener != null) listener.onRegeocodeSearched(null, e.getErrorCode());
            }
        });
    }

    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        if (query == null || query.getLocationName() == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        List<GeocodeAddress> out = new ArrayList<>();
        JSONArray places = PlaceData.places();
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            // query.getCity() is not read here: places of every city are matched, while the SDK
            // searches within the city given in the query.
            String text = p.optString("city") + p.optString("district") + p.optString("street") + p.optString("number") + p.optString("name");
            if (text.contains(query.getLocationName())) {
                out.add(new GeocodeAddress(text, p.optString("city"), p.optString("district"), new LatLonPoint(p.optDouble("lat"), p.optDouble("lng"))));
            }
        }
        return out;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        SearchAsync.post(() -> {
            try {
                List<GeocodeAddress> list = getFromLocationName(query);
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, list), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                if (listener != null) listener.onGeocodeSearched(null, e.getErrorCode());
            }
        });
    }
}
