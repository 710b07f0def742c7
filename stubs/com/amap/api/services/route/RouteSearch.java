// Stand-in for AMap search RouteSearch: ride and bus routes estimated locally (straight line x road factor, typical speeds).
package com.amap.api.services.route;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Roads are longer than the straight line by about this factor. */
    static final double ROAD_FACTOR = 1.3;
    static final double RIDE_SPEED_MPS = 15 / 3.6;
    static final double BUS_SPEED_MPS = 20 / 3.6;
    static final long BUS_WAIT_S = 300;

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode, nightFlag;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public String getCity() { return city; }
        public int getNightFlag() { return nightFlag; }
    }

    public RouteSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
    }

    private static float roadDistance(FromAndTo ft) throws AMapException {
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        return (float) (ROAD_FACTOR * PlaceData.distance(ft.getFrom().getLatitude(), ft.getFrom().getLongitude(),
                ft.getTo().getLatitude(), ft.getTo().getLongitude()));
    }

    public RideRouteResult calculateRideRoute(RideRouteQuery query) throws AMapException {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        float distance = roadDistance(ft);
        long duration = Math.round(distance / RIDE_SPEED_MPS);
        List<LatLonPoint> line = new ArrayList<>();
        line.add(ft.getFrom());
        line.add(ft.getTo());
        RideStep step = new RideStep("骑行" + Math.round(distance) + "米到达终点", distance, duration, line);
        RidePath path = new RidePath(distance, duration, Collections.singletonList(step));
        return new RideRouteResult(ft.getFrom(), ft.getTo(), Collections.singletonList(path));
    }

    public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        float distance = roadDistance(ft);
        // The query's mode, city and nightFlag are ignored, so only the distance shapes the
        // result; the SDK plans transit lines by them.
        long duration = BUS_WAIT_S + Math.round(distance / BUS_SPEED_MPS);
        return new BusRouteResult(ft.getFrom(), ft.getTo(), Collections.singletonList(new BusPath(distance, duration)));
    }
}
