// Stand-in for AMap maps Marker: a marker held by the map's overlay list.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private static int nextId;
    private final String id = "Marker" + (++nextId);
    private final MarkerOptions options;
    private final Runnable onChange;
    private final java.util.function.Consumer<Marker> onRemove;
    private Object object;
    private Animation animation;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange, java.util.function.Consumer<Marker> onRemove) {
        this.options = options;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng p) { options.position = p; onChange.run(); }
    private android.graphics.Point pixels;
    /** Pins the marker to a screen point (x, y px of the map view) instead of a position. */
    public void setPositionByPixels(int x, int y) { pixels = new android.graphics.Point(x, y); onChange.run(); }
    public android.graphics.Point getPositionByPixels() { return pixels; }
    public BitmapDescriptor getIcon() { return options.icon; }
    public void setIcon(BitmapDescriptor d) { options.icon = d; onChange.run(); }
    public String getTitle() { return options.title; }
    public void setTitle(String t) { options.title = t; }
    public String getSnippet() { return options.snippet; }
    public void setSnippet(String s) { options.snippet = s; }
    public float getZIndex() { return options.zIndex; }
    public void setZIndex(float z) { options.zIndex = z; onChange.run(); }
    public boolean isVisible() { return options.visible; }
    public void setVisible(boolean v) { options.visible = v; onChange.run(); }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
    public void setAnchor(float u, float v) { options.anchorU = u; options.anchorV = v; onChange.run(); }
    public Object getObject() { return object; }
    public void setObject(Object o) { object = o; }
    public void setAnimation(Animation a) { animation = a; }

    /** Runs the set animation's listener; the drawn marker itself does not animate. */
    public boolean startAnimation() {
        if (animation == null) return false;
        animation.run();
        return true;
    }

    /**
     * Only sets a flag that isInfoWindowShown reads; nothing is drawn, unlike AMap, which opens
     * the marker's info window on the map.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public MarkerOptions getOptions() { return options; }
    public void remove() { onRemove.accept(this); }

    @Override
    public boolean equals(Object o) { return o instanceof Marker && ((Marker) o).id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
