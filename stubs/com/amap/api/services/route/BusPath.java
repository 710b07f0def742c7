// Stand-in for AMap search BusPath: a transit route (metres, seconds).
package com.amap.api.services.route;

public class BusPath {
    private final float distance;
    private final long duration;

    public BusPath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
