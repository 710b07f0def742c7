// Stand-in for AMap maps UiSettings: which controls and gestures the map offers.
package com.amap.api.maps;

public class UiSettings {
    /**
     * MapView reads only the scroll flag and draws no zoom buttons, compass, scale bar, logo or
     * my-location button, unlike the real map, which shows these controls as set.
     */
    private boolean zoomControlsEnabled = true, myLocationButtonEnabled, scaleControlsEnabled, compassEnabled;
    private boolean rotateGesturesEnabled = true, tiltGesturesEnabled = true, scrollGesturesEnabled = true, zoomGesturesEnabled = true;
    private int logoPosition;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean v) { zoomControlsEnabled = v; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean v) { myLocationButtonEnabled = v; }
    public boolean isScaleControlsEnabled() { return scaleControlsEnabled; }
    public void setScaleControlsEnabled(boolean v) { scaleControlsEnabled = v; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean v) { compassEnabled = v; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean v) { rotateGesturesEnabled = v; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean v) { tiltGesturesEnabled = v; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean v) { scrollGesturesEnabled = v; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean v) { zoomGesturesEnabled = v; }
    public void setAllGesturesEnabled(boolean v) { rotateGesturesEnabled = tiltGesturesEnabled = scrollGesturesEnabled = zoomGesturesEnabled = v; }
    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int p) { logoPosition = p; }
}
