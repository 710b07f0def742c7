// Stand-in for AMap maps Circle: a circle held by the map's overlay list.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;
    private final Runnable onChange;
    private final java.util.function.Consumer<Circle> onRemove;

    public Circle(CircleOptions options, Runnable onChange, java.util.function.Consumer<Circle> onRemove) {
        this.options = options;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() { return options.center; }
    public void setCenter(LatLng c) { options.center = c; onChange.run(); }
    public double getRadius() { return options.radius; }
    public void setRadius(double r) { options.radius = r; onChange.run(); }
    public CircleOptions getOptions() { return options; }

    public boolean contains(LatLng p) {
        return com.amap.api.services.core.PlaceData.distance(p.latitude, p.longitude, options.center.latitude, options.center.longitude) <= options.radius;
    }

    public void remove() { onRemove.accept(this); }
}
