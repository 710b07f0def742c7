// Stand-in for AMap search BusStationResult.
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {
    private final BusStationQuery query;
    private final List<BusStationItem> busStations;

    BusStationResult(BusStationQuery query, List<BusStationItem> stations) {
        this.query = query;
        this.busStations = stations;
    }

    public BusStationQuery getQuery() { return query; }
    public List<BusStationItem> getBusStations() { return busStations; }
    /**
     * At most 1 here; AMap counts all result pages.
     */
    public int getPageCount() { return busStations.isEmpty() ? 0 : 1; }
}
