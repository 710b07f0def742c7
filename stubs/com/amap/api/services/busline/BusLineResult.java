// Stand-in for AMap search BusLineResult.
package com.amap.api.services.busline;

import java.util.List;

public class BusLineResult {
    private final BusLineQuery query;
    private final List<BusLineItem> busLines;

    BusLineResult(BusLineQuery query, List<BusLineItem> lines) {
        this.query = query;
        this.busLines = lines;
    }

    public BusLineQuery getQuery() { return query; }
    public List<BusLineItem> getBusLines() { return busLines; }
    /**
     * At most 1 here; AMap counts all pages.
     */
    public int getPageCount() { return busLines.isEmpty() ? 0 : 1; }
}
