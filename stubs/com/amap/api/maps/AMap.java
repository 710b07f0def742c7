// Stand-in for AMap maps AMap: camera, overlays and listeners of one MapView (drawn by MapView itself, no tiles).
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    OnCameraChangeListener cameraChangeListener;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnMapLongClickListener mapLongClickListener;
    OnMapTouchListener mapTouchListener;
    OnMapLoadedListener mapLoadedListener;
    InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    private int myLocationType = LOCATION_TYPE_LOCATE;
    Location myLocation;

    AMap(MapView view) { this.view = view; }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }

    public void moveCamera(CameraUpdate update) { setCamera(update.change.apply(camera, view.getWidth(), view.getHeight())); }

    /**
     * Jumps straight to the new camera with no animation, and listeners hear onCameraChange and
     * onCameraChangeFinish at once, where the real AMap animates the move.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    /**
     * durationMs is ignored and onFinish runs before this method returns, while the real AMap
     * animates for that time and calls onFinish at the end, or onCancel if interrupted.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    void setCameraQuietly(CameraPosition p) {
        camera = p;
        view.invalidate();
    }

    void setCamera(CameraPosition p) {
        camera = p;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(p);
            cameraChangeListener.onCameraChangeFinish(p);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, view::invalidate, x -> { markers.remove(x); view.invalidate(); });
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, view::invalidate, x -> { circles.remove(x); view.invalidate(); });
        circles.add(c);
        view.invalidate();
        return c;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options, x -> { polylines.remove(x); view.invalidate(); });
        polylines.add(p);
        view.invalidate();
        return p;
    }

    /**
     * Copies every marker, hidden or off-screen ones included, while the real AMap returns only
     * markers inside the current screen.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
        view.invalidate();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { mapTouchListener = l; }
    public void setOnMapLoadedListener(OnMapLoadedListener l) { mapLoadedListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    /** Turning it on activates the location source, whose fixes move the my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else {
            locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public Location getMyLocation() { return myLocation; }

    public void setMyLocationStyle(MyLocationStyle style) { if (style != null) myLocationStyle = style; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    /**
     * Stored only, and nothing here moves the camera on a fix, whereas the real
     * LOCATION_TYPE_LOCATE centres the map on the first position.
     */
    public void setMyLocationType(int type) { myLocationType = type; }

    public int getMyLocationType() { return myLocationType; }
}
