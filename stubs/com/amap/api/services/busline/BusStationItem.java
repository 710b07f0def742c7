// Stand-in for AMap search BusStationItem: a stop and the lines through it.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class BusStationItem {
    private final String busStationId, busStationName, cityCode;
    private final LatLonPoint latLonPoint;
    final List<BusLineItem> busLineItems = new ArrayList<>();

    BusStationItem(String id, String name, LatLonPoint point, String cityCode) {
        this.busStationId = id;
        this.busStationName = name;
        this.latLonPoint = point;
        this.cityCode = cityCode;
    }

    public String getBusStationId() { return busStationId; }
    public String getBusStationName() { return busStationName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getCityCode() { return cityCode; }
    public List<BusLineItem> getBusLineItems() { return busLineItems; }

    @Override
    public String toString() { return busStationName; }
}
