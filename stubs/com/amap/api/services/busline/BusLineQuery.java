// Stand-in for AMap search BusLineQuery: a line name or id in a city.
package com.amap.api.services.busline;

public class BusLineQuery {
    public enum SearchType { BY_LINE_ID, BY_LINE_NAME }

    private final String queryString, city;
    private final SearchType category;
    private int pageSize = 20, pageNumber = 0;

    public BusLineQuery(String query, SearchType category, String city) {
        this.queryString = query == null ? "" : query;
        this.category = category;
        this.city = city;
    }

    public String getQueryString() { return queryString; }
    public SearchType getCategory() { return category; }
    public String getCity() { return city; }
    public void setPageSize(int size) { pageSize = size; }
    public int getPageSize() { return pageSize; }
    public void setPageNumber(int n) { pageNumber = n; }
    public int getPageNumber() { return pageNumber; }
}
