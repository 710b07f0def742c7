package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapColorScheme;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import javax.annotation.Nullable;

import maps.internal.i0_2;
import maps.internal.i2_2;
import maps.internal.j_2;
import maps.internal.k0_2;
import maps.internal.k1_2;
import maps.internal.k2_2;
import maps.internal.m0_2;
import maps.internal.m2_2;
import maps.internal.o2_2;
import maps.internal.o_2;
import maps.internal.p0_2;
import maps.internal.q_2;
import maps.internal.r0_2;
import maps.internal.s1_2;
import maps.internal.s_2;
import maps.internal.t0_2;
import maps.internal.u_2;
import maps.internal.v0_2;
import maps.internal.x0_2;
import maps.internal.x1_2;
import maps.internal.y_2;

/**
 * Remote handle to one map; every call crosses a binder and may throw RemoteException.
 */
public interface IGoogleMapDelegate extends IInterface {
    /**
     * The result is limited to MapColorScheme constants, the same range that setMapColorScheme
     * accepts.
     */
    @MapColorScheme
    int getMapColorScheme() throws RemoteException;

    /**
     * Every listener setter here is marked Nullable, so passing null is allowed.
     */
    void setOnPolygonClickListener(@Nullable v0_2 listener) throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds bounds) throws RemoteException;

    void setOnMarkerClickListener(@Nullable i0_2 listener) throws RemoteException;

    fp.k1_2 addCircle(CircleOptions options) throws RemoteException;

    /**
     * Takes a c_2 produced by CameraUpdateFactoryDelegate; null is not allowed here.
     */
    void moveCamera(@NonNull bp.c_2 update) throws RemoteException;

    /**
     * durationMs is in milliseconds, and the callback may be null.
     */
    void animateCameraWithDurationAndCallback(bp.c_2 update, int durationMs, @Nullable s1_2 callback) throws RemoteException;

    fp.r1_2 addFeatureLayer(FeatureLayerOptions options) throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable q_2 listener) throws RemoteException;

    void snapshot(k1_2 callback) throws RemoteException;

    void setOnCameraMoveListener(@Nullable i2_2 listener) throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void setOnMyLocationChangeListener(@Nullable p0_2 listener) throws RemoteException;

    void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) throws RemoteException;

    fp.u1_2 addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setOnIndoorStateChangeListener(@Nullable o_2 listener) throws RemoteException;

    fp.i_2 addMarker(MarkerOptions options) throws RemoteException;

    void setContentDescription(@Nullable String description) throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable u_2 listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setOnCircleClickListener(@Nullable m2_2 listener) throws RemoteException;

    void setOnMyLocationClickListener(@Nullable r0_2 listener) throws RemoteException;

    /**
     * Same callback type as snapshot, plus a bitmap argument that may be null.
     */
    void snapshotWithBitmap(k1_2 callback, @Nullable bp.c_2 bitmap) throws RemoteException;

    void setOnCameraMoveStartedListener(@Nullable k2_2 listener) throws RemoteException;

    /**
     * Null options are accepted, and the boolean result is returned to the caller unchanged.
     */
    boolean setMapStyle(@Nullable MapStyleOptions options) throws RemoteException;

    void animateCameraWithCallback(bp.c_2 update, @Nullable s1_2 callback) throws RemoteException;

    void setOnInfoWindowCloseListener(@Nullable s_2 listener) throws RemoteException;

    /**
     * Nullable, so a null source is allowed.
     */
    void setLocationSource(@Nullable LiteMapViewDelegate source) throws RemoteException;

    void setOnCameraMoveCanceledListener(@Nullable OnCameraMoveCanceledListener listener) throws RemoteException;

    void setOnPolylineClickListener(@Nullable x0_2 listener) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    /**
     * Unlike the callback variants, this one has no completion callback, and the update must be
     * non-null.
     */
    void animateCamera(@NonNull bp.c_2 update) throws RemoteException;

    boolean useViewLifecycleWhenInFragment() throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable o2_2 listener) throws RemoteException;

    void clear() throws RemoteException;

    fp.f_2 getFocusedBuilding() throws RemoteException;

    void setOnMapLoadedCallback(@Nullable OnMapLoadedCallback callback) throws RemoteException;

    void setOnPoiClickListener(@Nullable t0_2 listener) throws RemoteException;

    /**
     * These getters are marked NonNull: the camera position, location, projection and UI settings
     * are declared never null.
     */
    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    int getMapType() throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    @NonNull
    Location getMyLocation() throws RemoteException;

    @NonNull
    IProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    j_2 getUiSettings() throws RemoteException;

    fp.n_2 addPolygon(PolygonOptions options) throws RemoteException;

    void setOnCameraChangeListener(@Nullable OnCameraChangeListener listener) throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) throws RemoteException;

    void setWatermarkEnabled(boolean enabled) throws RemoteException;

    void setOnMarkerDragListener(@Nullable k0_2 listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(@Nullable m0_2 listener) throws RemoteException;

    /**
     * removeOnMapCapabilitiesChangedListener takes the same y_2 type, to undo this registration.
     */
    void addOnMapCapabilitiesChangedListener(y_2 listener) throws RemoteException;

    fp.q_2 addPolyline(PolylineOptions options) throws RemoteException;

    /**
     * The Bundle is NonNull, so callers must pass an empty Bundle when nothing was saved.
     */
    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    /**
     * outState is NonNull; the caller supplies the Bundle to be filled.
     */
    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * Accepts only MapColorScheme constants, the range getMapColorScheme reports.
     */
    void setMapColorScheme(@MapColorScheme int scheme) throws RemoteException;

    fp.v_2 addTileOverlay(TileOverlayOptions options) throws RemoteException;

    fp.x1_2 getMapCapabilities() throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void onFragmentVisible() throws RemoteException;

    void removeOnMapCapabilitiesChangedListener(y_2 listener) throws RemoteException;

    void setOnMapClickListener(@Nullable OnMapClickListener listener) throws RemoteException;

    void setInfoWindowAdapter(@Nullable x1_2 adapter) throws RemoteException;

    /**
     * NonNull like onCreate: pass an empty Bundle when there is no state.
     */
    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;
}
