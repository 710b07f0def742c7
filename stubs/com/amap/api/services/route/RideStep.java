// Stand-in for AMap search RideStep: one leg of a ride with its polyline.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.List;

public class RideStep {
    private final String instruction;
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    public RideStep(String instruction, float distance, long duration, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
