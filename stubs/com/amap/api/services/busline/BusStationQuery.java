// Stand-in for AMap search BusStationQuery: a stop name in a city.
package com.amap.api.services.busline;

public class BusStationQuery {
    private final String queryString, city;
    private int pageSize = 20, pageNumber = 0;

    public BusStationQuery(String query, String city) {
        this.queryString = query == null ? "" : query;
        this.city = city;
    }

    public String getQueryString() { return queryString; }
    public String getCity() { return city; }
    public void setPageSize(int size) { pageSize = size; }
    public void setPageNumber(int n) { pageNumber = n; }
}
