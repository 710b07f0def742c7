// Stand-in for AMap search BusLineSearch: finds lines of the local list by name or id.
package com.amap.api.services.busline;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchAsync;
import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) { this.listener = listener; }
    public void setQuery(BusLineQuery query) { this.query = query; }
    public BusLineQuery getQuery() { return query; }

    /**
     * Lines come from the bundled place list through BusData, not from AMap's online search
     * service as in the SDK.
     */
    public BusLineResult searchBusLine() throws AMapException {
        if (query == null || query.getQueryString().isEmpty()) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        List<BusLineItem> found = new ArrayList<>();
        for (BusLineItem line : BusData.lines()) {
            boolean match = query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID
                    ? line.getBusLineId().equals(query.getQueryString())
                    : line.getBusLineName().contains(query.getQueryString());
            if (match && (query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID || BusData.inCity(line, query.getCity()))) found.add(line);
        }
        int from = Math.min(found.size(), query.getPageNumber() * query.getPageSize());
        return new BusLineResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize()))));
    }

    public void searchBusLineAsyn() {
        // The lookup itself also runs on the main thread here, while the SDK makes its request off
        // the main thread.
        SearchAsync.post(() -> {
            try {
                BusLineResult r = searchBusLine();
                if (listener != null) listener.onBusLineSearched(r, AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                if (listener != null) listener.onBusLineSearched(null, e.getErrorCode());
            }
        });
    }
}
