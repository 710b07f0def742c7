/*
 * Declares remote conversions between LatLng and screen positions, plus the visible region.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Screen positions pass as IObjectWrapper in both directions; LatLng is the map side.
 */
public interface IProjectionDelegate extends IInterface {
    @NonNull
    IObjectWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    LatLng fromScreenLocation(@NonNull IObjectWrapper point) throws RemoteException;

    /**
     * Returns the model VisibleRegion directly, not a wrapper.
     */
    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    /**
     * Like toScreenLocation, takes a LatLng and returns a wrapped point, with an extra float zoom
     * argument.
     */
    @NonNull
    IObjectWrapper toScreenLocationPoint(@NonNull LatLng latLng, float zoom) throws RemoteException;
}
