/*
 * Declares the remote map interface: camera movement, creation of map objects, display settings,
 * listener registration and lifecycle forwarding. Camera updates built by
 * CameraUpdateFactoryDelegate arrive as IObjectWrapper values and go to moveCamera, animateCamera
 * or the animate variants that take a callback. Every setOn... registration method accepts a null
 * argument. The add methods that take an options object return types from
 * com.google.android.gms.internal.maps. getMapAsync hands back an IGoogleMapDelegate through
 * OnMapReadyCallback instead of returning it.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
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

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzaf;
import com.google.android.gms.maps.internal.zzah;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzaz;
import com.google.android.gms.maps.internal.zzbb;
import com.google.android.gms.maps.internal.zzbd;
import com.google.android.gms.maps.internal.zzbf;
import com.google.android.gms.maps.internal.zzbh;
import com.google.android.gms.maps.internal.zzbj;
import com.google.android.gms.maps.internal.zzbw;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.internal.zzi;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.internal.zzx;
import com.google.android.gms.maps.internal.zzz;

public interface IGoogleMapDelegate extends IInterface {
    /**
     * Returns an int limited by the MapColorScheme annotation, the same kind of value that
     * setMapColorScheme accepts.
     */
    @MapColorScheme
    int getMapColorScheme() throws RemoteException;

    void setOnPolygonClickListener(@Nullable zzbh listener) throws RemoteException;

    /**
     * Returns nothing; OnMapReadyCallback.onMapReady receives an IGoogleMapDelegate, and
     * OnMapReadyCallbackStub passes null there when the parcel holds no binder.
     */
    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds bounds) throws RemoteException;

    void setOnMarkerClickListener(@Nullable zzav listener) throws RemoteException;

    /**
     * Each add method that takes an options object, such as addCircle, returns its own type rather
     * than one shared wrapper.
     */
    com.google.android.gms.internal.maps.zzl addCircle(CircleOptions options) throws RemoteException;

    /**
     * Takes an IObjectWrapper produced by CameraUpdateFactoryDelegate; null is not allowed here.
     */
    void moveCamera(@NonNull IObjectWrapper update) throws RemoteException;

    /**
     * Takes an update with no NonNull annotation, an int duration and an optional zzd callback;
     * animateCameraWithCallback is the same call without the duration.
     */
    void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, @Nullable zzd callback) throws RemoteException;

    com.google.android.gms.internal.maps.zzs addFeatureLayer(FeatureLayerOptions options) throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable zzad listener) throws RemoteException;

    /**
     * snapshotWithBitmap takes the same zzbw callback type and adds an optional wrapped bitmap.
     */
    void snapshot(zzbw callback) throws RemoteException;

    void setOnCameraMoveListener(@Nullable zzt listener) throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void setOnMyLocationChangeListener(@Nullable zzbb listener) throws RemoteException;

    /**
     * OnCameraIdleListenerStub implements this type and dispatches transaction code 1 to
     * onCameraIdle.
     */
    void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) throws RemoteException;

    com.google.android.gms.internal.maps.zzv addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    /**
     * The four ints are given in left, top, right, bottom order.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * Takes a float, the same type that getMaxZoomLevel returns.
     */
    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setOnIndoorStateChangeListener(@Nullable zzab listener) throws RemoteException;

    com.google.android.gms.internal.maps.zzah addMarker(MarkerOptions options) throws RemoteException;

    void setContentDescription(@Nullable String description) throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable zzah listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setOnCircleClickListener(@Nullable zzx listener) throws RemoteException;

    void setOnMyLocationClickListener(@Nullable zzbd listener) throws RemoteException;

    void snapshotWithBitmap(zzbw callback, @Nullable IObjectWrapper bitmap) throws RemoteException;

    void setOnCameraMoveStartedListener(@Nullable zzv listener) throws RemoteException;

    /**
     * One of only two setters here with a boolean result; setIndoorEnabled is the other.
     */
    boolean setMapStyle(@Nullable MapStyleOptions options) throws RemoteException;

    void animateCameraWithCallback(IObjectWrapper update, @Nullable zzd callback) throws RemoteException;

    void setOnInfoWindowCloseListener(@Nullable zzaf listener) throws RemoteException;

    /**
     * The location source is typed as LiteMapViewDelegate and may be null.
     */
    void setLocationSource(@Nullable LiteMapViewDelegate source) throws RemoteException;

    /**
     * OnCameraMoveCanceledListenerStub implements this type and dispatches transaction code 1 to
     * onCameraMoveCanceled.
     */
    void setOnCameraMoveCanceledListener(@Nullable OnCameraMoveCanceledListener listener) throws RemoteException;

    void setOnPolylineClickListener(@Nullable zzbj listener) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    /**
     * Like moveCamera, requires a non-null update, whereas both callback variants leave the update
     * unannotated.
     */
    void animateCamera(@NonNull IObjectWrapper update) throws RemoteException;

    boolean useViewLifecycleWhenInFragment() throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable zzz listener) throws RemoteException;

    void clear() throws RemoteException;

    com.google.android.gms.internal.maps.zzy getFocusedBuilding() throws RemoteException;

    /**
     * OnMapLoadedCallbackStub implements this type and calls onMapLoaded for transaction code 1.
     */
    void setOnMapLoadedCallback(@Nullable OnMapLoadedCallback callback) throws RemoteException;

    void setOnPoiClickListener(@Nullable zzbf listener) throws RemoteException;

    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    int getMapType() throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    @NonNull
    Location getMyLocation() throws RemoteException;

    /**
     * The returned IProjectionDelegate converts between LatLng and wrapped screen positions and
     * supplies the visible region.
     */
    @NonNull
    IProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    IUiSettingsDelegate getUiSettings() throws RemoteException;

    com.google.android.gms.internal.maps.zzam addPolygon(PolygonOptions options) throws RemoteException;

    /**
     * OnCameraChangeListenerStub implements this type and passes the CameraPosition read from the
     * parcel to onCameraChange.
     */
    void setOnCameraChangeListener(@Nullable OnCameraChangeListener listener) throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    /**
     * OnMapLongClickListenerStub implements this type and passes the LatLng read from the parcel
     * to onMapLongClick.
     */
    void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) throws RemoteException;

    void setWatermarkEnabled(boolean enabled) throws RemoteException;

    void setOnMarkerDragListener(@Nullable zzax listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(@Nullable zzaz listener) throws RemoteException;

    /**
     * removeOnMapCapabilitiesChangedListener takes the same zzal type, to undo this registration.
     */
    void addOnMapCapabilitiesChangedListener(zzal listener) throws RemoteException;

    com.google.android.gms.internal.maps.zzap addPolyline(PolylineOptions options) throws RemoteException;

    /**
     * The lifecycle methods from here to onStop match those of IMapViewDelegate, and every Bundle
     * they take is NonNull.
     */
    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void setMapColorScheme(@MapColorScheme int scheme) throws RemoteException;

    com.google.android.gms.internal.maps.zzau addTileOverlay(TileOverlayOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.zzae getMapCapabilities() throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    /**
     * Returns a boolean, while setTrafficEnabled and setMyLocationEnabled return nothing.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void onFragmentVisible() throws RemoteException;

    void removeOnMapCapabilitiesChangedListener(zzal listener) throws RemoteException;

    void setOnMapClickListener(@Nullable OnMapClickListener listener) throws RemoteException;

    void setInfoWindowAdapter(@Nullable zzi adapter) throws RemoteException;

    /**
     * Takes a NonNull Bundle, as onSaveInstanceState does.
     */
    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;
}
