// Stand-in for AMap maps MyLocationStyle: how the my-location dot is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    private BitmapDescriptor icon;
    private int strokeColor, radiusFillColor, type = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor d) { icon = d; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle showMyLocation(boolean s) { showMyLocation = s; return this; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
    public int getStrokeColor() { return strokeColor; }
    public int getRadiusFillColor() { return radiusFillColor; }
    public int getMyLocationType() { return type; }
    public long getInterval() { return interval; }
    public boolean isMyLocationShowing() { return showMyLocation; }
}
