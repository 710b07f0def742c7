// Stand-in for AMap search BusLineItem: a line and its stops in order.
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.List;

public class BusLineItem {
    private final String busLineId, busLineName, cityCode;
    final List<BusStationItem> busStations = new ArrayList<>();

    BusLineItem(String id, String name, String cityCode) {
        this.busLineId = id;
        this.busLineName = name;
        this.cityCode = cityCode;
    }

    public String getBusLineId() { return busLineId; }
    public String getBusLineName() { return busLineName; }
    public String getCityCode() { return cityCode; }
    public List<BusStationItem> getBusStations() { return busStations; }

    @Override
    public String toString() { return busLineName; }
}
