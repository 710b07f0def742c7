/*
 * Declares the remote calls that build camera updates, either absolute targets (a zoom level, a
 * LatLng, a CameraPosition, bounds with padding) or relative changes (zoomBy, scrollBy, zoomIn,
 * zoomOut, zoomByWithFocus); each may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Each method returns a non-null IObjectWrapper, the type that moveCamera and animateCamera in
 * IGoogleMapDelegate accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {

    @NonNull
    IObjectWrapper zoomTo(float zoom) throws RemoteException;

    @NonNull
    IObjectWrapper zoomBy(float amount) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    IObjectWrapper newCameraPosition(@NonNull CameraPosition position) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLngBounds(@NonNull LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Adds an explicit integer width and height to the bounds and padding that newLatLngBounds
     * takes.
     */
    @NonNull
    IObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    @NonNull
    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull
    IObjectWrapper zoomIn() throws RemoteException;

    @NonNull
    IObjectWrapper zoomOut() throws RemoteException;

    /**
     * Extends zoomBy with an integer focus point, while scrollBy takes float pixel offsets.
     */
    @NonNull
    IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;
}
