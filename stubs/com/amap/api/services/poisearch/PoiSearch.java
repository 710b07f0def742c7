// Stand-in for AMap search PoiSearch: keyword/type search over the local place list, optionally within a bound.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchAsync;
import java.util.ArrayList;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum = 0;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageSize() { return pageSize; }
        public void setPageNum(int num) { pageNum = num; }
        public int getPageNum() { return pageNum; }
        public void setCityLimit(boolean limit) { cityLimit = limit; }
        public boolean getCityLimit() { return cityLimit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
        public boolean isDistanceSort() { return distanceSort; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setQuery(Query query) { this.query = query; }
    public Query getQuery() { return query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    public PoiResult searchPOI() throws AMapException {
        if (query == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        JSONObject city = PlaceData.city(query.getCity());
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONArray places = PlaceData.places();
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            String name = p.optString("name"), type = p.optString("type");
            String q = query.getQueryString(), c = query.getCategory();
            boolean matches = (q.isEmpty() || name.contains(q) || type.contains(q) || q.contains(type))
                    && (c.isEmpty() || type.contains(c));
            if (!matches) continue;
            // cityLimit is never read: a place outside a found city is always dropped, while the
            // SDK with cityLimit false may also return places of other cities.
            if (bound == null && city != null && !city.optString("name").equals(p.optString("city"))) continue;
            PoiItem item = PlaceData.toPoi(p);
            if (bound != null) {
                double d = PlaceData.distance(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                if (d > bound.getRange()) continue;
                item.setDistance((int) d);
            }
            found.add(item);
        }
        if (bound != null && bound.isDistanceSort()) Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        int from = Math.min(found.size(), query.getPageNum() * query.getPageSize());
        int to = Math.min(found.size(), from + query.getPageSize());
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)));
    }

    public void searchPOIAsyn() {
        SearchAsync.post(() -> {
            try {
                PoiResult r = searchPOI();
                if (listener != null) listener.onPoiSearched(r, AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                if (listener != null) listener.onPoiSearched(null, e.getErrorCode());
            }
        });
    }
}
