// Stand-in for AMap search BusStationSearch: finds stops of the local list by name (with the lines through them).
package com.amap.api.services.busline;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchAsync;
import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) { this.listener = listener; }
    public void setQuery(BusStationQuery query) { this.query = query; }

    /** A stop matches when either name contains the other with any "(...)" suffix dropped. */
    public BusStationResult searchBusStation() throws AMapException {
        if (query == null || query.getQueryString().isEmpty()) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        String q = query.getQueryString().split("\\(")[0];
        List<BusStationItem> found = new ArrayList<>();
        for (BusLineItem line : BusData.lines()) {
            if (!BusData.inCity(line, query.getCity())) continue;
            for (BusStationItem s : line.getBusStations()) {
                String n = s.getBusStationName().split("\\(")[0];
                if ((n.contains(q) || q.contains(n)) && !found.contains(s)) found.add(s);
            }
        }
        // The query's page size and number are never applied and every match comes back, unlike
        // AMap, which returns only the asked page.
        return new BusStationResult(query, found);
    }

    public void searchBusStationAsyn() {
        SearchAsync.post(() -> {
            try {
                BusStationResult r = searchBusStation();
                if (listener != null) listener.onBusStationSearched(r, AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                if (listener != null) listener.onBusStationSearched(null, e.getErrorCode());
            }
        });
    }
}
