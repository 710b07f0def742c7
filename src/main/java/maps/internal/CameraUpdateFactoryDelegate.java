package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import bp.c_2;

/**
 * Each method returns a non-null c_2, the type that moveCamera and animateCamera in
 * IGoogleMapDelegate accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {

    @NonNull
    c_2 zoomTo(float zoom) throws RemoteException;

    @NonNull
    c_2 zoomBy(float amount) throws RemoteException;

    @NonNull
    c_2 newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    c_2 newCameraPosition(@NonNull CameraPosition position) throws RemoteException;

    @NonNull
    c_2 newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    @NonNull
    c_2 newLatLngBounds(@NonNull LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Like newLatLngBounds, but with an explicit width and height.
     */
    @NonNull
    c_2 newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    @NonNull
    c_2 scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull
    c_2 zoomIn() throws RemoteException;

    @NonNull
    c_2 zoomOut() throws RemoteException;

    @NonNull
    c_2 zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;
}
