// Stand-in for AMap maps Polyline: a line held by the map's overlay list.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final java.util.function.Consumer<Polyline> onRemove;

    public Polyline(PolylineOptions options, java.util.function.Consumer<Polyline> onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() { return options.points; }
    public PolylineOptions getOptions() { return options; }
    public void remove() { onRemove.accept(this); }
}
