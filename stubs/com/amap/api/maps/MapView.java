// Stand-in for AMap maps MapView: draws the AMap's overlays on a plain background and turns taps and drags into map events.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int DEFAULT_MARKER = 0xFFE53935;
    private static final int MY_LOCATION = 0xFF1E88E5;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean dragging;
    private boolean created;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only taps, long presses and one-finger drags are handled, so pinch, double-tap and
        // rotate gestures change neither zoom nor bearing, unlike the real MapView, and the zoom
        // and rotate gesture settings have no effect here.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                if (map.mapLongClickListener != null) map.mapLongClickListener.onMapLongClick(toLatLng(e.getX(), e.getY()));
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!map.getUiSettings().isScrollGesturesEnabled()) return false;
                dragging = true;
                CameraPosition c = map.getCameraPosition();
                LatLng target = toLatLng(getWidth() / 2f + dx, getHeight() / 2f + dy);
                CameraPosition moved = new CameraPosition(target, c.zoom, c.tilt, c.bearing);
                map.setCameraQuietly(moved);
                if (map.cameraChangeListener != null) map.cameraChangeListener.onCameraChange(moved);
                return true;
            }
        });
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) {
        if (created) return;
        created = true;
        post(() -> { if (map.mapLoadedListener != null) map.mapLoadedListener.onMapLoaded(); });
    }

    /**
     * These lifecycle calls are empty, while the real MapView needs onResume, onPause,
     * onSaveInstanceState and onLowMemory to drive and free its map rendering.
     */
    public void onResume() {}

    public void onPause() {}

    /**
     * Only drops the overlays, while the real onDestroy also releases the map's rendering
     * resources.
     */
    public void onDestroy() { map.clear(); }

    public void onSaveInstanceState(Bundle outState) {}

    public void onLowMemory() {}

    private LatLng toLatLng(float x, float y) { return map.getProjection().fromScreenLocation(new Point((int) x, (int) y)); }

    private void tap(float x, float y) {
        List<Marker> hits = new ArrayList<>(map.markers);
        Collections.sort(hits, (a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (Marker m : hits) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point p = map.getProjection().toScreenLocation(m.getPosition());
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            float w = b == null ? 40 : b.getWidth(), h = b == null ? 40 : b.getHeight();
            float left = p.x - w * m.getAnchorU(), top = p.y - h * m.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (map.markerClickListener != null && map.markerClickListener.onMarkerClick(m)) return;
                m.showInfoWindow();
                return;
            }
        }
        if (map.mapClickListener != null) map.mapClickListener.onMapClick(toLatLng(x, y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) map.mapTouchListener.onTouch(event);
        boolean handled = gestures.onTouchEvent(event);
        if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (map.cameraChangeListener != null) map.cameraChangeListener.onCameraChangeFinish(map.getCameraPosition());
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        Projection proj = map.getProjection();
        paint.setStyle(Paint.Style.FILL);
        for (Circle c : map.circles) {
            if (c.getCenter() == null) continue;
            Point p = proj.toScreenLocation(c.getCenter());
            float r = (float) (c.getRadius() / proj.metersPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getOptions().getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.getOptions().getStrokeWidth());
            paint.setColor(c.getOptions().getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline l : map.polylines) {
            paint.setColor(l.getOptions().getColor());
            paint.setStrokeWidth(l.getOptions().getWidth());
            Point prev = null;
            for (LatLng ll : l.getPoints()) {
                Point p = proj.toScreenLocation(ll);
                if (prev != null) canvas.drawLine(prev.x, prev.y, p.x, p.y, paint);
                prev = p;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        List<Marker> ordered = new ArrayList<>(map.markers);
        Collections.sort(ordered, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : ordered) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point p = proj.toScreenLocation(m.getPosition());
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            if (b != null) {
                canvas.drawBitmap(b, p.x - b.getWidth() * m.getAnchorU(), p.y - b.getHeight() * m.getAnchorV(), paint);
            } else {
                paint.setColor(DEFAULT_MARKER);
                canvas.drawCircle(p.x, p.y - 20, 16, paint);
            }
        }
        if (map.myLocation != null) {
            Point p = proj.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(MY_LOCATION);
            canvas.drawCircle(p.x, p.y, 14, paint);
        }
    }
}
