// Stand-in for AMap search RidePath: a ride route (metres, seconds, steps).
package com.amap.api.services.route;

import java.util.List;

public class RidePath {
    private final float distance;
    private final long duration;
    private final List<RideStep> steps;

    public RidePath(float distance, long duration, List<RideStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<RideStep> getSteps() { return steps; }
}
